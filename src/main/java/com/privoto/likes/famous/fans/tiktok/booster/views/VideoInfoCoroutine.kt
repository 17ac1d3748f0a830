/*
 * Fetches a video's details on the IO dispatcher and publishes them to the view model. It
 * publishes null instead when the result is missing, has no uid, or carries one of four listed
 * codes.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views

import com.privoto.likes.famous.fans.tiktok.booster.bean.video.VideoInfo
import com.privoto.likes.famous.fans.tiktok.booster.ui.activity.hearts.HeartsGetViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun fetchVideoInfo(viewModel: HeartsGetViewModel, videoUrl: String) {
    val videoInfo: VideoInfo? = withContext(Dispatchers.IO) {
        NewTikTokParseHelper.fetchVideo(videoUrl)
    }

    // These error codes or a missing uid mean the video could not be loaded
    if (videoInfo?.code == 10215 ||
        videoInfo?.code == 2053 ||
        videoInfo?.code == 10204 ||
        videoInfo?.code == 10216 ||
        videoInfo?.uid == null
    ) {
        // A null fetch result also ends up here, because videoInfo?.uid is then null.
        viewModel.videoInfo.value = null
    } else {
        // Only reached with a non-null result whose uid is set.
        viewModel.videoInfo.value = videoInfo
    }
}
