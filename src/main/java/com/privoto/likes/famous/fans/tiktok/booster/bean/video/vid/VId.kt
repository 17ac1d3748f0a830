/*
 * Pairs an integer status code with one non-null VideoData payload.
 */
package com.privoto.likes.famous.fans.tiktok.booster.bean.video.vid

data class VId(
    val statusCode: Int,
    val videoData: VideoData
)
