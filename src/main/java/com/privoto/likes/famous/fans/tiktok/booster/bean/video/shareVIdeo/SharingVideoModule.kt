/*
 * Pairs a direct-jump flag and page status string with video data, which may be null.
 */
package com.privoto.likes.famous.fans.tiktok.booster.bean.video.shareVIdeo

data class SharingVideoModule(
    val isDirectJump: Boolean,
    val videoData: VideoData?,
    val videoPageStatus: String
)
