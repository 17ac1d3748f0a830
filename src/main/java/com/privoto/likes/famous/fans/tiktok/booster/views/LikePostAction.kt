/*
 * On proceed, marks the EarnFragment as liking and opens the current task's post URL through
 * TikTokManager, showing the like error if that fails; otherwise it only clears the liking flag.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views

import android.app.Activity
import com.privoto.likes.famous.fans.tiktok.booster.ui.fragment.earn.EarnFragment

class LikePostAction(private val fragment: EarnFragment): (Boolean) -> Unit{
    override fun invoke(proceed: Boolean) {
        if (proceed) {
            try {
                fragment.isLiking=true
                val url = fragment.viewModel.taskData.value?.data?.postUrl
                "likePost url: $url".let {

                }
                "likePost data: ${fragment.viewModel.taskData.value?.data}".let {

                }
                if (!TikTokManager.openVideo(
                        fragment.activity as Activity,
                        url!!
                    )
                )
                    EarnFragment.showLikeError(fragment)
            } catch (e: Exception) {
                // A null post URL or a null activity also ends up here, so isLiking is cleared
                // before the error is shown.
                fragment.isLiking=false
                e.printStackTrace()
                "likePost failed e: ${e.message}".let {

                }
                EarnFragment.showLikeError(fragment)
            }

        } else {
            fragment.isLiking=false
        }
    }
}
