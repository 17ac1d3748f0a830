/*
 * Looks up a video's details from its URL and returns them, or null, to the caller.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views

import com.privoto.likes.famous.fans.tiktok.booster.bean.video.VideoInfo

suspend fun earnVideoInfo(videoUrl: String): VideoInfo? {
    // Returns NewTikTokParseHelper.fetchVideo's result unchanged.
    return NewTikTokParseHelper.fetchVideo(videoUrl)
}
