package com.privoto.likes.famous.fans.tiktok.booster.ui.activity.hearts

import com.privoto.likes.famous.fans.tiktok.booster.views.fetchUserVideos
import com.privoto.likes.famous.fans.tiktok.booster.views.fetchVideoInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Fetches the user's posts into itemList (views/UserVideosCoroutine). HeartsGetActivity calls this
 * off the main thread, and the list is published on the main one.
 */
suspend fun HeartsGetViewModel.getUserVideos(uniqueId: String) =
    withContext(Dispatchers.Main) { fetchUserVideos(this@getUserVideos, uniqueId) }

/** Reads a pasted video link into videoInfo (views/VideoInfoCoroutine). */
suspend fun HeartsGetViewModel.getVideoInfo(url: String) = fetchVideoInfo(this, url)
