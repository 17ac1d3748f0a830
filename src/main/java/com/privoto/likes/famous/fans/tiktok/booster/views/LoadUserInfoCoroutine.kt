/*
 * Looks up a user on the IO dispatcher and publishes the result to the view model's
 * userInfoLiveData.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views

import com.privoto.likes.famous.fans.tiktok.booster.ui.activity.follow.FollowersGetViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadUserInfoCoroutine(
    private val model: FollowersGetViewModel,
    private val uniqueId: String
){
    suspend operator fun invoke() {
        "showUserInfo uniqueId: $uniqueId".let {
            model.tag
        }
        // An empty uniqueId falls back to TikTokManager.uid.
        uniqueId.ifEmpty ({TikTokManager.uid}).let {
            val result = withContext(Dispatchers.IO) {
                searchUser(it)
            }
            // This assignment comes after withContext returns, so it runs on the caller's
            // dispatcher, not on IO.
            model.userInfoLiveData.value = result
            "showUserInfo userEntity.value: ${model.userInfoLiveData.value}".let {
                model.tag
            }
        }
    }

}
