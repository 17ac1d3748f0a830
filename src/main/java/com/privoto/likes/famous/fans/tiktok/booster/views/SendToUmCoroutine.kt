package com.privoto.likes.famous.fans.tiktok.booster.views

import com.privoto.likes.famous.fans.tiktok.booster.ui.activity.OrderActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// Runs the follow and like requests side by side in [scope], waits for both,
// then reports the records that have not been sent yet.
suspend fun sendToUm(scope: CoroutineScope, activity: OrderActivity) {
    val followJob = scope.launch { followRequest(activity) }
    val likeJob = scope.launch { likeRequest(activity) }
    // Unsent records are read only after both jobs complete, whether they succeeded, failed or
    // were cancelled.
    followJob.join()
    likeJob.join()
    withContext(Dispatchers.IO) { unsentRecords(activity) }
}
