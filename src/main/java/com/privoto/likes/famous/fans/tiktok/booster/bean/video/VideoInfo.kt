/*
 * Holds a code, an id and optional covers, urls and uid.
 */
package com.privoto.likes.famous.fans.tiktok.booster.bean.video

data class VideoInfo(
    val code: Int,
    val id: String,
    val covers: List<String>?,
    val urls: List<String>?,
    val uid: String?
) {
    /**
     * Quotes id; null values print as null.
     */
    override fun toString(): String =
        "VideoInfo(code=$code, id='$id', covers=$covers, urls=$urls, uid=$uid)"
}
