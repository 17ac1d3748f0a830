/*
 * Describes one video's cover and address strings, size and duration. Here ratio is a String, and
 * dynamicCover and shareCover may be null.
 */
package com.privoto.likes.famous.fans.tiktok.booster.bean.video.props

data class Video(
    val cover: String,
    val downloadAddr: String,
    val dynamicCover: String?,
    val duration: Int,
    val height: Int,
    val id: String,
    val originCover: String,
    val playAddr: String,
    val ratio: String,
    val shareCover: List<String>?,
    val width: Int
)
