/*
 * check answers through the callback in one of two ways. A known account answers true at once,
 * without any UI. Otherwise the dialog is filled from the profile and shown, and confirming
 * answers true while cancelling answers false.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views

import android.content.Context
import com.bumptech.glide.Glide
import com.privoto.likes.famous.fans.tiktok.booster.R
import com.privoto.likes.famous.fans.tiktok.booster.bean.common.UserProfileEntity

/**
 * Before logging in with the account found under the typed username, the user confirms it in
 * UserCheckDialog: its name, avatar and counts. An account already stored on this device
 * (userNotFound false) was confirmed before and is taken at once.
 */
object UserCheckHelper {

    fun interface UserCheckCallback {
        /** success is true when the user confirmed, false when the dialog was closed. */
        fun onResult(success: Boolean)
    }

    @JvmStatic
    fun check(context: Context, profile: UserProfileEntity, callback: UserCheckCallback, userNotFound: Boolean) {
        if (!userNotFound) {
            // Returning here means no dialog is created for a stored account.
            callback.onResult(true)
            return
        }
        // The lambda is the dialog's confirm action and answers true.
        val dialog = UserCheckDialog(context, false, { callback.onResult(true) }, null)
        dialog.mBinding.run {
            tvTitle.text = context.getString(R.string.is_this_your_account)
            tvUserName.text = "@${profile.author?.uniqueId}"
            // Without stats, the three counts keep the layout's own text.
            profile.stats?.let {
                // Each count is passed as a double with its label after a space, and
                // NumberFormatter builds the shown text.
                tvFollowingCount.text = NumberFormatter.format(it.followingCount.toDouble(), " " + context.getString(R.string.following))
                tvFollowerCount.text = NumberFormatter.format(it.followerCount.toDouble(), " " + context.getString(R.string.followers))
                tvLikeCount.text = NumberFormatter.format(it.heartCount.toDouble(), " " + context.getString(R.string.likes))
            }
            // Glide shows ic_avatar until the thumbnail loads, and loads it for the image view
            // iv1.
            Glide.with(context).load(profile.author?.avatarThumb).placeholder(R.drawable.ic_avatar).into(iv1)
        }
        // Closing the dialog with back answers "not me"; confirming dismisses it without cancel.
        dialog.setOnCancelListener { callback.onResult(false) }
        // check returns as soon as the dialog is shown; the answer arrives later through the
        // callback.
        dialog.show()
    }
}
