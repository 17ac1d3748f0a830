/*
 * Fetches a video's info off the main thread, publishes the outcome to EarnViewModel.videoInfo and
 * returns what was fetched. The fetch runs on the IO dispatcher. The result is then sorted by its
 * code. Some codes publish the info and report the current task as invalid. Any other code
 * publishes the info only when both urls and covers are non-empty. A null result publishes null.
 * Every path except a full, valid result sends the same analytics event.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views

import com.privoto.likes.famous.fans.tiktok.booster.bean.video.VideoInfo
import com.privoto.likes.famous.fans.tiktok.booster.ui.fragment.earn.EarnViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetVideoInfoCoroutine(private val viewModel: EarnViewModel, private val videoInfoUrl: String) {

    suspend operator fun invoke(): VideoInfo? {
        val videoInfo = withContext(Dispatchers.IO) {
            // The lookup is a blocking call, so it is kept on the IO dispatcher; the view model
            // writes below run back on the caller's context.
            earnVideoInfo(videoInfoUrl)
        }
        when {
            videoInfo != null -> {
                when (videoInfo.code) {
                    // These codes still publish the info, but validate the current task with type
                    // 6, while 10204/10216 use 8. taskData must hold data, or this throws.
                    10215, 2053 -> {
                        AnalyticsTracker2.reportEarntabActionPrivateDelete()
                        viewModel.videoInfo.value = videoInfo
                        viewModel.reportInvalidTask(viewModel.taskData.value?.data!!.postId, 6)
                    }

                    10204, 10216 -> {
                        AnalyticsTracker2.reportEarntabActionPrivateDelete()
                        viewModel.videoInfo.value = videoInfo
                        viewModel.reportInvalidTask(viewModel.taskData.value?.data!!.postId, 8)
                    }

                    else -> {
                        if (videoInfo.urls.isNullOrEmpty() || videoInfo.covers.isNullOrEmpty()) {
                            AnalyticsTracker2.reportEarntabActionPrivateDelete()
                            viewModel.videoInfo.value = null
                        } else {
                            viewModel.videoInfo.value = videoInfo
                        }
                    }
                }
            }

            else -> {
                AnalyticsTracker2.reportEarntabActionPrivateDelete()
                viewModel.videoInfo.value = null
            }
        }
        // The raw result is returned even when null was published, so callers still see its code
        // and lists.
        return videoInfo
    }
}

/**
 * Fetches one video by its id (the id-only form of GetVideoInfoCoroutine).
 */
class GetVideoByIdCoroutine(
    private val videoId: String
){
    /**
     * Returns whatever fetchVideo yields; unlike GetVideoInfoCoroutine it touches no view model
     * and sends no event.
     */
    suspend operator fun invoke() = NewTikTokParseHelper.instance.fetchVideo(videoId)
}
