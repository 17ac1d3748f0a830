/*
 * Forwards a like or follow action to the API and returns its Boolean result.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views

suspend fun likeOrFollowCoroutine(userId: String, action: String): Boolean = TikTokLikeApi.likeOrFollow(userId, action)
