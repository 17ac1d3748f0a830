/*
 * Holds one music track's three cover strings, id, play URL, title, original flag and an integer
 * search time.
 */
package com.privoto.likes.famous.fans.tiktok.booster.bean.video.props

data class Music(
    val coverLarge: String,
    val coverMedium: String,
    val coverThumb: String,
    val id: String,
    val original: Boolean,
    val playUrl: String,
    val scheduleSearchTime: Int,
    val title: String
)
