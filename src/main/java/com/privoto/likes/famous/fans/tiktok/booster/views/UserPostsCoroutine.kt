/*
 * Fetches a user's posts, always passing true to fetchPosts.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views

suspend fun fetchUserPosts(userId: String) =
    NewTikTokParseHelper.fetchPosts(userId, true)
