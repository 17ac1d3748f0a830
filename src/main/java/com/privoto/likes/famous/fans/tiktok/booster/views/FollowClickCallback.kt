/*
 * Handles the follow toggle on the earn screen: true marks the fragment as following, logs an
 * analytics event and opens the task's profile, while false only clears the flag.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views

import android.app.Activity

import com.privoto.likes.famous.fans.tiktok.booster.ui.fragment.earn.EarnFragment
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class FollowClickCallback(val fragment: EarnFragment) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        if (value) {
            fragment.isFollowing = true
            // Fire-and-forget, so sending the event never holds up opening the profile.
            GlobalScope.launch {
                AnalyticsTracker2.sendEventWithParam("earntab_action", "follow")
            }
            try {
                val nickname = fragment.viewModel.taskData.value?.data?.nickname
                var postId = fragment.viewModel.taskData.value?.data?.postId
                postId = if (postId != null) {
                    // Removes every "u" character, so "u123" becomes "123".
                    postId.replace("u", "")
                } else {
                    null
                }
                val activity = fragment.activity as Activity
                // A null nickname or post ID throws here, and the catch shows the same follow
                // error as a failed open.
                if (!TikTokManager.openProfile(activity, nickname!!, postId!!)) {
                    EarnFragment.showFollowError(fragment)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                EarnFragment.showFollowError(fragment)
            }
        } else {
            fragment.isFollowing = false
        }
    }
}
