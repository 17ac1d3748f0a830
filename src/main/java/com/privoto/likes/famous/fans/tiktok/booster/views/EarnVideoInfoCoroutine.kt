package com.privoto.likes.famous.fans.tiktok.booster.views

suspend fun earnVideoInfo(videoUrl: String): Any? {
    // Returns TikParse.fetchVideo's result unchanged, typed as Any?.
    return TikParse.fetchVideo(videoUrl)
}
