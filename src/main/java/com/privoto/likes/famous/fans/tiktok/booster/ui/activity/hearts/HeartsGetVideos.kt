package com.privoto.likes.famous.fans.tiktok.booster.ui.activity.hearts

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Fetches the user's posts into itemList; HeartsGetActivity calls this off the main thread. */
suspend fun HeartsGetViewModel.getUserVideos(uniqueId: String) {
    itemList.postValue(repository.getUserPosts(uniqueId, true))
}

/**
 * Reads a pasted video link into videoInfo: null when the page can't be read or the video is
 * private or deleted (such a page has no author).
 */
suspend fun HeartsGetViewModel.getVideoInfo(url: String) {
    videoInfo.value = withContext(Dispatchers.IO) { repository.fetchVideo(url) }?.takeIf { it.uid != null }
}
