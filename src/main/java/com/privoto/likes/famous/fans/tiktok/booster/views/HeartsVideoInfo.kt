/*
 * Fetches a video's details for a URL on the IO dispatcher and publishes them to the view model's
 * videoInfo.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views

import android.util.Log
import com.privoto.likes.famous.fans.tiktok.booster.ui.fragment.hearts.HeartsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * @program: 最新获取视频的详情的工具
 **/
suspend fun getVideoInfo(mViewModel: HeartsViewModel, url: String) {
    Log.e(mViewModel.tag, "getVideoInfo getVideo url: $url" )
    val videoInfo = withContext(Dispatchers.IO) {
        NewTikTokParseHelper.fetchVideo(url)
    }

    // A missing result, one of these listed codes, or a null uid all publish null instead of the
    // fetched object.
    if (videoInfo == null || videoInfo.code == 10215 || videoInfo.code ==2053 || videoInfo.code == 10204 || videoInfo.code ==10216 || videoInfo.uid ==null){
        mViewModel.videoInfo.value = null
    }else{
        mViewModel.videoInfo.value = videoInfo
    }
}
