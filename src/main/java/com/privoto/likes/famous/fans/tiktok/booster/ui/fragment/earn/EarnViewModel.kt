/*
 * Fetches an earn task from TikTokLikeApi, publishes it through LiveData, and checks whether the
 * user really followed or liked. The check compares fresh profile or video counts with the
 * baseline counts held in the count fields. The judge methods read those baselines with !!, so
 * they must hold values when called, and any exception makes them return false. getTask stamps
 * taskStartTime, which processTaskData uses for its timing event. likeOrFollow then reports the
 * action for the current taskData and publishes deviceCoins in coinsAfterTask.
 */
package com.privoto.likes.famous.fans.tiktok.booster.ui.fragment.earn

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.privoto.likes.famous.fans.tiktok.booster.base.BaseViewModel
import com.privoto.likes.famous.fans.tiktok.booster.bean.api.TiktokApiJson
import com.privoto.likes.famous.fans.tiktok.booster.bean.api.dispence.DispenceTaskData
import com.privoto.likes.famous.fans.tiktok.booster.bean.video.VideoInfo
import com.privoto.likes.famous.fans.tiktok.booster.views.AnalyticsTracker
import com.privoto.likes.famous.fans.tiktok.booster.views.AnalyticsTracker2
import com.privoto.likes.famous.fans.tiktok.booster.views.ApiErrorCode
import com.privoto.likes.famous.fans.tiktok.booster.views.TikTokLikeApi
import com.privoto.likes.famous.fans.tiktok.booster.views.NewTikTokParseHelper
import com.privoto.likes.famous.fans.tiktok.booster.views.TikTokManager
import com.privoto.likes.famous.fans.tiktok.booster.views.UserInfo2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class EarnViewModel : BaseViewModel() {
    /**
     * Holds what getTask last produced: the processed reply, a FAIL placeholder with null data, or
     * null after other errors. judgeByVideoLikedCount and likeOrFollow read the task from here.
     */
    var taskData = MutableLiveData<DispenceTaskData>()
    var isFollowEligible = MutableLiveData<Boolean>()
    var isLikeEligible = MutableLiveData<Boolean>()
    var skipResult = MutableLiveData<Int>()
    var videoInfo = MutableLiveData<VideoInfo>()
    var targetUser = MutableLiveData<UserInfo2>()
    var coinsAfterTask = MutableLiveData<Long>()
    var message = MutableLiveData<String>()
    var guestMode = MutableLiveData<Boolean>()
    var checking = MutableLiveData(false)
    var likeEnabled = MutableLiveData(false)

    /**
     * Baselines for the judge methods start at 0 rather than null, so their !! reads succeed even
     * if no baseline was ever stored.
     */
    var userDiggedCount = MutableLiveData(0L)
    var videoDiggedCount = MutableLiveData(0L)
    var userFollowingCount = MutableLiveData(0L)
    /**
     * Baseline follower count of the task's target user, compared in judgeByUserFollowerCount.
     */
    var taskFollowerCount = MutableLiveData(0L)
    /**
     * Milliseconds at the start of the latest getTask request; processTaskData measures elapsed
     * time from it.
     */
    var taskStartTime: Long = 0

    val taskRepository = TikTokLikeApi

    /**
     * Returns true only when the target has 10000 or more followers, or more than
     * taskFollowerCount. A missing profile counts as 0 followers, so a baseline of 120 gives
     * false.
     */
    suspend fun judgeByUserFollowerCount(uniqueId: String): Boolean {
        try {
            val userProfileEntity = NewTikTokParseHelper.getUserProfile(uniqueId, false)
            val followerCount = userProfileEntity?.stats?.followerCount ?: 0L

            // Counts of 10000 or more are accepted without comparing
            if (followerCount < 10000L) {
                // The event fires only on a rise, for example baseline 120 and fetched 121, which
                // also returns true.
                if (taskFollowerCount.value!! < followerCount)
                    AnalyticsTracker2.sendEventWithParam("verify_way_follow", "followerno")
                if (taskFollowerCount.value!! >= followerCount) return false
            }

            return true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * Same rule as the follower check, applied to the signed-in user's following count read
     * through TikTokManager.uniqueId.
     */
    suspend fun judgeByUserFollowingCount(): Boolean {
        try {
            val stats = NewTikTokParseHelper.getUserState(TikTokManager.uniqueId)
            val followingCount = stats?.followingCount ?: 0L

            // Counts of 10000 or more are accepted without comparing
            if (followingCount < 10000L) {
                if (userFollowingCount.value!! < followingCount)
                    AnalyticsTracker2.sendEventWithParam("verify_way_follow", "followingno")
                if (userFollowingCount.value!! >= followingCount) return false
            }

            return true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * Requires a strict increase in the user's own liked count unless it is 10000 or more. For
     * example, baseline 50 and fetched 50 gives false, while 51 gives true.
     */
    suspend fun judgeByUserLikedCount(): Boolean {
        try {
            val stats = NewTikTokParseHelper.getUserState(TikTokManager.uniqueId)
            val userDiggedCount = stats?.diggCount ?: 0L

            // Counts of 10000 or more are accepted without comparing
            if (userDiggedCount < 10000L) {
                if (userDiggedCount > this.userDiggedCount.value!!)
                    AnalyticsTracker2.sendEventWithParam("verify_way_like", "likeno")
                if (userDiggedCount <= this.userDiggedCount.value!!) return false
            }

            return true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * There is no 10000 shortcut here; the video's liked count must simply exceed the baseline.
     */
    suspend fun judgeByVideoLikedCount(): Boolean {
        try {
            // Drops the first character of postId, the prefix that reportInvalidTask uses to tell
            // "p" ids from "u" ids. A null task throws and ends in false.
            val videoId = taskData.value?.data!!.postId.substring(1)
            // A failed count lookup becomes 0, so it never passes when the baseline is 0 or more.
            val videoDiggedCount = try {
                NewTikTokParseHelper.getVideoDiggedCount(TikTokManager.context, videoId)
            } catch (e: Exception) {
                0L
            }

            if (videoDiggedCount > this.videoDiggedCount.value!!)
                AnalyticsTracker2.sendEventWithParam("verify_way_like", "video")

            return videoDiggedCount > this.videoDiggedCount.value!!

        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * Only "p" and "u" prefixes send an event; any other id is still reported. Returns whatever
     * the repository call returns.
     */
    suspend fun reportInvalidTask(postId: String, type: Int): Any? {

        if (postId.startsWith("p")) AnalyticsTracker2.sendEvent("invalid_post")
        else if (postId.startsWith("u")) AnalyticsTracker2.sendEvent("invalid_user")

        return taskRepository.reportInvalidTask(postId, type)
    }

    /**
     * Missing data yields null, which getTask publishes as a null taskData. A code other than 1 is
     * still returned but is logged as a network failure.
     */
    private fun processTaskData(result: DispenceTaskData): DispenceTaskData? {
        if (result.data == null) {
            AnalyticsTracker2.reportEarntabReturnNetworkFail()
            return null
        }

        if (result.code == 1) {
            // Rounds elapsed time to whole seconds plus one: 2500 ms gives 2 + 1 = 3.
            val timeTaken = ((System.currentTimeMillis() - taskStartTime) / 1000) + 1
            AnalyticsTracker2.sendEventWithParam("earntab_return_success", timeTaken.toInt().toString())
            if (result.data.isDispence == 1) {
                AnalyticsTracker2.sendEvent("apply_follow")
            } else if (result.data.isDispence == 2) {
                AnalyticsTracker2.sendEvent("apply_like")
            }
        } else AnalyticsTracker2.reportEarntabReturnNetworkFail()

        return result
    }

    fun getTask() {
        // When ready, no task is fetched and only guestMode is published.
        if (TikTokManager.isGuest) {
            guestMode.value = true
            return
        }
        guestMode.value = false

        // Returns without touching taskData, so observers keep the previous value.
        if (TikTokLikeApi.needRelogin) return

        taskStartTime = System.currentTimeMillis()

        AnalyticsTracker2.sendEvent("earntab_apply")

        // Runs on the main dispatcher because LiveData's value setter must be called on the main
        // thread.
        viewModelScope.launch(Dispatchers.Main) {
            var shouldRetry = false
            try {
                val rawResult = taskRepository.getTask()

                taskData.value = processTaskData(rawResult)
            } catch (e: Throwable) {
                e.printStackTrace()
                // The error message may carry the server's JSON reply
                shouldRetry = try {
                    // A FAIL code in the parsed message means no task is available. An unparsable
                    // message falls to false.
                    Gson().fromJson(e.message, TiktokApiJson::class.java)?.code == ApiErrorCode.FAIL.code
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    false
                }
                if (shouldRetry) {
                    // This placeholder has a FAIL code and null data, so a later likeOrFollow only
                    // republishes the coin balance.
                    taskData.value = DispenceTaskData(
                        ApiErrorCode.FAIL.code,
                        null,
                        "",
                        false,
                        System.currentTimeMillis().toString()
                    )
                    AnalyticsTracker2.sendEventWithParam("earntab_action", "no_task"
                    )
                } else {
                    taskData.value = null
                    AnalyticsTracker2.reportEarntabReturnNetworkFail()
                }
            }
        }
    }

    fun likeOrFollow() {
        if (TikTokLikeApi.needRelogin) return
        // With no task data, the current coins are published and no server call is made.
        if (taskData.value?.data == null) {
            coinsAfterTask.value = TikTokManager.deviceCoins
            return
        }
        viewModelScope.launch(Dispatchers.Main) {
            try {
                // If this call throws, no coins are added, but coinsAfterTask is still published
                // below.
                taskRepository.likeOrFollow(
                    taskData.value?.data!!.id.toString(),
                    taskData.value?.data!!.postId,
                )

                // An isDispence of 1 earns FOLLOW_COINS. Every other value earns LIKE_COINS.
                val actionCoins = if (taskData.value?.data?.isDispence == 1) {
                    TikTokManager.FOLLOW_COINS
                } else {
                    TikTokManager.LIKE_COINS
                }
                AnalyticsTracker2.sendEvent("earntab_action_success")
                updateUserCoins(TikTokManager.deviceCoins + actionCoins)

            } catch (e: Throwable) {
                e.printStackTrace()
                AnalyticsTracker2.reportEarntabActionNetworkFail()
            }
            // Runs after both success and failure, so observers always receive a balance after
            // each launch.
            coinsAfterTask.value = TikTokManager.deviceCoins
        }
    }
}
