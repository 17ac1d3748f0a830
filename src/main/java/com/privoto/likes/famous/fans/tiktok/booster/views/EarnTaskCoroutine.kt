package com.privoto.likes.famous.fans.tiktok.booster.views

suspend fun earnTask(): Any? {
    // Returns dispenceTask's result unchanged, typed as Any?.
    return ServerApi.dispenceTask()
}
