package com.privoto.likes.famous.fans.tiktok.booster.views

suspend fun earnTask(): Any? {
    // Returns getTask's result unchanged, typed as Any?.
    return TikTokLikeApi.getTask()
}
