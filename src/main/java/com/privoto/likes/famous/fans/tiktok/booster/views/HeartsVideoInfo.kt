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
    val result1 = withContext(Dispatchers.IO) {
        NewTikTokParseHelper.fetchVideo(url)
    }

    if (result1 == null || result1.code == 10215 || result1.code ==2053 || result1.code == 10204 || result1.code ==10216 || result1.uid ==null){
        mViewModel.videoInfo.value = null
    }else{
        mViewModel.videoInfo.value = result1
    }
}
