/*
 * Holds a video's length, frame size, aspect ratio text, watermark flag and optional play address.
 */
package com.privoto.likes.famous.fans.tiktok.booster.bean.api.videoinfo

data class Video(
    val duration: Int,
    val has_watermark: Boolean,
    val height: Int,
    val ratio: String,
    val width: Int,
    val play_addr: PlayAddr?
)
