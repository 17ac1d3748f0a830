/*
 * Checks a like target: with checking raised, it fetches the post's digg count and the user's digg
 * count on the IO dispatcher and stores both in the view model. A throw outside the post fetch
 * marks failure. The check lasts at least 500 ms, then checking drops and call gets the outcome,
 * with likeEnabled set back to true on failure.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views

import android.content.Context
import com.privoto.likes.famous.fans.tiktok.booster.ui.fragment.earn.EarnViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun beforeLikeTask(
    viewModel: EarnViewModel,
    likePostUrl: String?,
    call: (Boolean) -> Unit,
    context: Context
) {
    viewModel.checking.value = true
    val beforeTime = System.currentTimeMillis()
    var isSuccess = true
    try {
        // 获取当前视频 digg 的总数
        val newDigg = likePostUrl?.let {
            withContext(Dispatchers.IO) {
                try {
                    return@withContext NewTikTokParseHelper.getVideoDiggedCount(context, it)
                } catch (e: Exception) {
                    e.printStackTrace()
                    logE(viewModel.tag, "beforeLike: Exception: ${e.message}")
                }

                // This is reached only when the fetch threw, so a failed post lookup stores 0
                // instead of failing the check.
                return@withContext 0L
            }
        } ?: 0L

        viewModel.videoDiggedCount.value = newDigg
        logE(viewModel.tag, "beforeLike:  mVideoDiggedCount.value:${viewModel.videoDiggedCount.value}")
        viewModel.userDiggedCount.value = withContext(Dispatchers.IO) {
            val stats = NewTikTokParseHelper.getUserState(TikTokManager.uniqueId)
            stats?.diggCount ?: 0L
        }
        logE(viewModel.tag, "beforeLike:  mUserDiggedCount.value:${viewModel.userDiggedCount.value}")
    } catch (e: Exception) {
        e.printStackTrace()
        logE(viewModel.tag, "beforeLike: 2 e:${e}")
        isSuccess = false
    }
    withContext(Dispatchers.IO) {
        val usedTime = System.currentTimeMillis() - beforeTime
        // The delay is a fixed 500 ms, not the shortfall, so a check that took 200 ms waits 700 ms
        // in all.
        if (usedTime < 500) {
            delay(500)
        }
    }
    if (isSuccess) {
        viewModel.checking.value = false
        call.invoke(true)
    } else {
        viewModel.checking.value = false
        viewModel.likeEnabled.value = true
        call.invoke(false)
    }
}
