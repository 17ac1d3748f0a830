package com.privoto.likes.famous.fans.tiktok.booster.views

suspend fun earnVideoInfo(videoUrl: String): Any? {
    // Returns NewTikTokParseHelper.fetchVideo's result unchanged, typed as Any?.
    return NewTikTokParseHelper.fetchVideo(videoUrl)
}
