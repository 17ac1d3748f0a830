package com.privoto.likes.famous.fans.tiktok.booster.bean.video

import com.privoto.likes.famous.fans.tiktok.booster.bean.video.props.Props
import com.privoto.likes.famous.fans.tiktok.booster.bean.video.shareVIdeo.SharingVideoModule
import com.privoto.likes.famous.fans.tiktok.booster.bean.video.vid.VId
import com.privoto.likes.famous.fans.tiktok.booster.views.JsonName

/**
 * The annotated keys are route patterns, and two of them map to the same ShareVideoId type. Every
 * field is nullable, so any key can be missing.
 */
data class VideoInfoJson(
    @JsonName("/i18n/share/video/:id")
    val shareVideoId_1: ShareVideoId?,
    @JsonName("/@:uniqueId/video/:id")
    val shareVideoId_2: ShareVideoId?,
    val props: Props?,
    @JsonName("/v/:id")
    val vid: VId?,
    @JsonName("SharingVideoModule")
    val sharingVideoModule: SharingVideoModule?
)
