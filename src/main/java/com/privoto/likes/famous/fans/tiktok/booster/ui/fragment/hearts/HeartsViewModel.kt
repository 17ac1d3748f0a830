package com.privoto.likes.famous.fans.tiktok.booster.ui.fragment.hearts

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.privoto.likes.famous.fans.tiktok.booster.base.BaseViewModel
import com.privoto.likes.famous.fans.tiktok.booster.bean.common.Item
import com.privoto.likes.famous.fans.tiktok.booster.bean.video.VideoInfo
import com.privoto.likes.famous.fans.tiktok.booster.views.FollowExchanger
import com.privoto.likes.famous.fans.tiktok.booster.views.NewTikTokParseHelper
import com.privoto.likes.famous.fans.tiktok.booster.views.TikTokManager
import com.privoto.likes.famous.fans.tiktok.booster.views.getVideoInfo
import com.privoto.likes.famous.fans.tiktok.booster.views.payCoinsTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.ArrayList
import java.util.Arrays

class HeartsViewModel : BaseViewModel() {
    var userVideos = MutableLiveData<List<Item>>()
    var videoInfo = MutableLiveData<VideoInfo>()
    /**
     * The check of a chosen post's account (CheckUserInfoCoroutine) reports in userStatus: 1
     * public, 3 private, 4 no stored user.
     */
    var userStatus = MutableLiveData<Int>()

    private val repository = NewTikTokParseHelper
    val paySuccess = MutableLiveData<Boolean>()
    val helper = FollowExchanger()

    fun getUserVideos(uniqueId: String) {
        // For a guest (TikTokManager.isGuest) nothing is fetched and the current list stays as it is.
        if (TikTokManager.isGuest) return
        viewModelScope.launch {
            // The request runs on the IO dispatcher, and the result comes back to the main thread
            // so setValue below is allowed.
            val videos = withContext(Dispatchers.IO) {
                repository.getUserPosts(uniqueId, true)
            }
            // Only publish a new list when the content actually changed
            if (!Arrays.equals(userVideos.value?.toTypedArray(), videos?.toTypedArray())) {
                // Copying into a new list means a null result is published as an empty list, never
                // as null.
                val posts = ArrayList<Item>()
                if (videos != null) {
                    posts.addAll(videos)
                }
                userVideos.value = posts
            }
        }
    }

    /** Reads a pasted video link; the result (null when it can't be used) comes in videoInfo. */
    fun loadVideo(url: String) {
        viewModelScope.launch { getVideoInfo(this@HeartsViewModel, url) }
    }

    /**
     * Creates a like task (type "2") for count hearts on the backend at the price of coins; the
     * outcome comes in paySuccess and the balance in coins. hostType is 1 for the user's own post, 0
     * for a pasted link.
     */
    fun createOrder(
        postUrl: String, postId: String, cover: String, type: String, count: Int, coins: Int,
        nickname: String, hostType: Int, tuserId: String
    ) {
        viewModelScope.launch {
            payCoinsTask(this@HeartsViewModel, postUrl, postId, cover, type, count, coins, nickname, hostType, tuserId)
        }
    }
}
