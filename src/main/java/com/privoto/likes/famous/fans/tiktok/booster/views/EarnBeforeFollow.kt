/*
 * Runs a check before a follow task. It sets the view model's checking flag, then reads the task
 * user's follower count and the current user's following count on the IO dispatcher and stores
 * both in the view model. It keeps the flag on for at least 500 ms, clears it, and reports the
 * outcome through the callback.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views

import android.util.Log
import com.privoto.likes.famous.fans.tiktok.booster.ui.fragment.earn.EarnViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * @program: 获取粉丝
 **/
suspend fun beforeFollow(mViewModel: EarnViewModel,callback:(success: Boolean) -> Unit){
    mViewModel.checking.value = true

    val startTime = System.currentTimeMillis()
    var isSuccess =true
    // 先根据任务的昵称获取用户的profile，拿到任务用户的粉丝数
    try {
            // Any error here, including a missing taskData or nickname from the non-null
            // assertion, is caught inside and becomes 0, so it never marks the check as failed.
            val taskFollowerCount = withContext(Dispatchers.IO) {
                try {
                    val userProfile = NewTikTokParseHelper.getUserProfile(mViewModel.taskData.value?.data!!.nickname,false)
                    Log.e(mViewModel.tag, "beforeFollow: userProfile ${userProfile}" )
                    userProfile?.stats?.followerCount ?: 0L
                }catch (e:Exception) {
                    e.printStackTrace()
                    Log.e(mViewModel.tag, "beforeFollow: Exception: ${e.message}" )
                    0L
                }
            }
            mViewModel.taskFollowerCount.value = taskFollowerCount
            // 获取自己的当前的关注数
            Log.e(mViewModel.tag, "beforeFollow:  mTaskFollowerCount.value:${mViewModel.taskFollowerCount.value}" )

            // Errors here are not caught locally. They reach the outer catch and set isSuccess to
            // false, while taskFollowerCount stays stored.
            val userFollowingCount = withContext(Dispatchers.IO) {
                val statsEntity =NewTikTokParseHelper.getUserState(TikTokManager.uniqueId)
                statsEntity?.followingCount ?: 0L
            }
            mViewModel.userFollowingCount.value = userFollowingCount
            Log.e(mViewModel.tag, "beforeFollow:  mUserFollowingCount.value:${mViewModel.userFollowingCount.value}" )

    } catch (e: Exception) {
        e.printStackTrace()
        Log.e(mViewModel.tag, "beforeFollow: 2 e:${e}" )
        isSuccess = false
    }
    // If the fetches took 200 ms, a full extra 500 ms delay follows, for 700 ms in total; if they
    // took 600 ms, no delay is added.
    withContext(Dispatchers.IO) {
        val elapsedTime = System.currentTimeMillis() - startTime
        if (elapsedTime < 500) {
            delay(500)  // 仍然至少等待500毫秒
        }
    }
    mViewModel.checking.value = false
    if (isSuccess){
        callback(true)
    }else{
        // Only on failure is likeEnabled set to true, before the callback runs.
        mViewModel.likeEnabled.value = true
        callback(false)
    }


}
