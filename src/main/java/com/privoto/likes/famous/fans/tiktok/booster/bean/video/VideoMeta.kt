/*
 * Holds a video's duration, height, ratio and width as four immutable integers.
 */
package com.privoto.likes.famous.fans.tiktok.booster.bean.video

data class VideoMeta(
    val duration: Int,
    val height: Int,
    val ratio: Int,
    val width: Int,

)
