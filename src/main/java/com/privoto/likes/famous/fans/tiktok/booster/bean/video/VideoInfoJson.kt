/*
 * Maps a Gson-parsed object whose top-level keys are route patterns or module names, each to a
 * nullable section, so only the sections present end up set.
 */
package com.privoto.likes.famous.fans.tiktok.booster.bean.video

import com.privoto.likes.famous.fans.tiktok.booster.bean.video.props.Props
import com.privoto.likes.famous.fans.tiktok.booster.bean.video.shareVIdeo.SharingVideoModule
import com.privoto.likes.famous.fans.tiktok.booster.bean.video.vid.VId
import com.google.gson.annotations.SerializedName

/**
 * Both routes parse into ShareVideoId, so callers may check either.
 */
data class VideoInfoJson(
    @SerializedName("/i18n/share/video/:id")
    val shareVideo: ShareVideoId?,
    @SerializedName("/@:uniqueId/video/:id")
    val userVideo: ShareVideoId?,
    val props: Props?,
    @SerializedName("/v/:id")
    val vid: VId?,
    @SerializedName("SharingVideoModule")
    val sharingVideoModule: SharingVideoModule?
)
