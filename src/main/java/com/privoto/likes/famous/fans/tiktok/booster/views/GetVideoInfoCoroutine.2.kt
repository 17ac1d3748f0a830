package com.privoto.likes.famous.fans.tiktok.booster.views

class GetVideoInfoCoroutine(
    private val videoId: String
){
    suspend operator fun invoke() = NewTikTokParseHelper.instance.fetchVideo(videoId)
}
