/*
 * Pairs a response status code with an optional list of video details, which may be null.
 */
package com.privoto.likes.famous.fans.tiktok.booster.bean.api.videoinfo

data class VideoDiggedJson(
    val aweme_details: List<AwemeDetail>?,
    val status_code: Int
)
