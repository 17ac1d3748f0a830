/*
 * Reports a task's post or account as invalid, returning false if the call throws.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views

suspend fun reportUnusedCoroutine(postOrAccountId: String, reportType: Int): Boolean = try {
    TikTokLikeApi.reportInvalidTask(postOrAccountId, reportType)
} catch (e: Exception) {
    e.printStackTrace()
    false
}
