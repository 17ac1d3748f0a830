/*
 * Loads a user's posts off the calling thread and publishes them to the view model's item list.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views

import com.privoto.likes.famous.fans.tiktok.booster.ui.activity.hearts.HeartsGetViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun fetchUserVideos(viewModel: HeartsGetViewModel, userId: String) {
    // Only the fetch runs on the IO dispatcher; the assignment below runs back in the caller's
    // context.
    val result = withContext(Dispatchers.IO) {
        fetchUserPosts(userId)
    }
    // A null result leaves the current list untouched
    result?.let { viewModel.itemList.value = it }
}
