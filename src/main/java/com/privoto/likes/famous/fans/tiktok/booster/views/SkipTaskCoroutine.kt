package com.privoto.likes.famous.fans.tiktok.booster.views

import com.privoto.likes.famous.fans.tiktok.booster.ui.fragment.earn.EarnViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun EarnViewModel.skipTaskCoroutine() {
    try {
        // The skip request runs on IO. If taskData holds no data, the !! throws and the catch
        // below handles it.
        val res = withContext(Dispatchers.IO) {
            taskRepository.skipTask(
                taskData.value!!.data!!.id.toString(),
                taskData.value!!.data!!.postId,
                taskData.value!!.data!!.isRelation.toString()
            )

        }
        // skipResult becomes 1 when the skip succeeds and 2 when it fails. Any exception also
        // sets 2.
        skipResult.value = if (res) 1 else 2
        tag d ("skipTask skipTaskSuc.value: ${skipResult.value}")
    } catch (e: Throwable) {
        skipResult.value = 2
        e.printStackTrace()
        tag d ("nextTask e: ${e.message}")
    }
}
