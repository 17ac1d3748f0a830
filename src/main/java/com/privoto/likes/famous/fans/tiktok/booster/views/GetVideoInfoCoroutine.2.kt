package com.privoto.likes.famous.fans.tiktok.booster.views

class GetVideoInfoCoroutine(
    private val videoId: String
){
    suspend operator fun invoke() = PostRepository.instance.getVideo2(videoId)
}
