/*
 * Pairs a list of URL strings with the video's VideoMeta.
 */
package com.privoto.likes.famous.fans.tiktok.booster.bean.video

data class Video(
    val urls: List<String>,
    val videoMeta: VideoMeta
)
