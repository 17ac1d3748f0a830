package com.privoto.likes.famous.fans.tiktok.booster.ui.fragment.earn

import com.privoto.likes.famous.fans.tiktok.booster.MyApp
import com.privoto.likes.famous.fans.tiktok.booster.bean.video.VideoInfo
import com.privoto.likes.famous.fans.tiktok.booster.views.NewTikTokParseHelper

// Falls back to the given URL when the lookup fails.
class ResolveUrlJob(
    private val video: VideoInfo,
    private val url: String
) { suspend operator fun invoke(): String = try { NewTikTokParseHelper.getVideoPlayAddr(MyApp.getInstance(), video.id, url) } catch (_: Exception) { url } }
