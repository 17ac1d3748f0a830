/*
 * Holds one video record as an immutable value with twelve non-null properties. shareCover is its
 * only list property, and list order counts in equality.
 */
package com.privoto.likes.famous.fans.tiktok.booster.bean.common

data class Video(
    val cover: String,
    val downloadAddr: String,
    val duration: Int,
    val dynamicCover: String,
    val height: Int,
    val id: String,
    val originCover: String,
    val playAddr: String,
    val ratio: String,
    val reflowCover: String,
    val shareCover: List<String>,
    val width: Int
)
