package com.privoto.likes.famous.fans.tiktok.booster.views

import com.privoto.likes.famous.fans.tiktok.booster.bean.api.progress.TaskProgressData

suspend fun historyProgressCoroutine(recordType: Int): TaskProgressData? {
    // Any exception gives null, so null means either no data or a failed request.
    return try {
        TikTokLikeApi.getTaskProgress(
            id = 1, userId = 1, cursor = Int.MAX_VALUE, recordType = recordType
        )
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}
