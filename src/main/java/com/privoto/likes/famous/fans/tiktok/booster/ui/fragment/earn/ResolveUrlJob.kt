package com.privoto.likes.famous.fans.tiktok.booster.ui.fragment.earn

import com.privoto.likes.famous.fans.tiktok.booster.MyApp
import com.privoto.likes.famous.fans.tiktok.booster.bean.video.VideoInfo
import com.privoto.likes.famous.fans.tiktok.booster.views.NewTikTokParseHelper
import kotlinx.coroutines.CancellationException

// Falls back to the given URL when the lookup fails; a cancelled caller stays cancelled.
class ResolveUrlJob(
    private val video: VideoInfo,
    private val url: String
) { suspend operator fun invoke(): String = try { NewTikTokParseHelper.getVideoPlayAddr(MyApp.getInstance(), video.id, url) } catch (e: CancellationException) { throw e } catch (_: Exception) { url } }
