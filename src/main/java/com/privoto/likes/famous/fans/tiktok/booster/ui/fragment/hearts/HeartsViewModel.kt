package com.privoto.likes.famous.fans.tiktok.booster.ui.fragment.hearts

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.privoto.likes.famous.fans.tiktok.booster.base.BaseViewModel
import com.privoto.likes.famous.fans.tiktok.booster.bean.common.Item
import com.privoto.likes.famous.fans.tiktok.booster.bean.video.VideoInfo
import com.privoto.likes.famous.fans.tiktok.booster.views.AppGlobals
import com.privoto.likes.famous.fans.tiktok.booster.views.HeartsRepository
import com.privoto.likes.famous.fans.tiktok.booster.views.NewTikTokParseHelper
import com.privoto.likes.famous.fans.tiktok.booster.views.VideoHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.ArrayList
import java.util.Arrays

class HeartsViewModel : BaseViewModel() {
    var userVideos = MutableLiveData<List<Item>>()
    var videoInfo = MutableLiveData<VideoInfo>()
    var videoCount = MutableLiveData<Int>()

    private val repository = HeartsRepository()
    var isLoading = MutableLiveData<Boolean>()
    private val helper = VideoHelper()

    fun getUserVideos(uniqueId: String) {
        // When AppGlobals.isReady is true nothing is fetched and the current list stays as it is.
        if (AppGlobals.isReady) return
        viewModelScope.launch {
            // The request runs on the IO dispatcher, and the result comes back to the main thread
            // so setValue below is allowed.
            val videos = withContext(Dispatchers.IO) {
                NewTikTokParseHelper.getUserPosts(uniqueId, true)
            }
            // Only publish a new list when the content actually changed
            if (!Arrays.equals(userVideos.value?.toTypedArray(), videos?.toTypedArray())) {
                // Copying into a new list means a null result is published as an empty list, never
                // as null.
                val v = ArrayList<Item>()
                if (videos != null) {
                    v.addAll(videos)
                }
                userVideos.value = v
            }
        }
    }
}
