/*
 * Asks the API to skip a task and returns its success flag.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views

suspend fun skipTaskCoroutine2(taskId: String, postId: String, relation: String): Boolean = TikTokLikeApi.skipTask(taskId, postId, relation)
