package com.privoto.likes.famous.fans.tiktok.booster.views

import com.privoto.likes.famous.fans.tiktok.booster.bean.api.progress.TaskProgressData
import kotlinx.coroutines.CancellationException

suspend fun historyProgressCoroutine(recordType: Int): TaskProgressData? {
    // Any exception but a cancellation gives null, so null means either no data or a failed request.
    return try {
        TikTokLikeApi.getTaskProgress(
            status = 1, page = 1, pageSize = Int.MAX_VALUE, recordType = recordType
        )
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}
