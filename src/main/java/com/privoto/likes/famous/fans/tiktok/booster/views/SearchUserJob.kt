/*
 * Resolves a TikTok user by unique id for the earn view model and publishes the result to its
 * targetUser value. SearchUserJob fetches the profile on IO through FetchUserProfileJob, then
 * builds a UserInfo2 through BuildUserJob. When the profile is a 404 while online, or the account
 * is private, it reports the current task invalid with code 8. The targetUser assignments run on
 * the caller's dispatcher, not on IO.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views

import android.text.TextUtils
import com.privoto.likes.famous.fans.tiktok.booster.MyApp
import com.privoto.likes.famous.fans.tiktok.booster.bean.common.UserProfileEntity
import com.privoto.likes.famous.fans.tiktok.booster.ui.fragment.earn.EarnViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SearchUserJob(viewModel: EarnViewModel, uniqueId: String) {

    val profile = withContext(Dispatchers.IO) { FetchUserProfileJob(uniqueId) }
    // No profile, any code other than 200, or unsupportAtArea ends the check with a null
    // targetUser.
    if (profile == null || profile.code != 200 || profile.unsupportAtArea) {
        // A 404 counts as a private-or-deleted case only when the network is available; otherwise
        // it is logged as a network failure. Both taskData.value and its data must be non-null
        // here, or the !! throws.
        if (profile?.code == 404 && AppUtils.isNetworkAvailable(MyApp.getInstance())) {
            AnalyticsTracker2.reportEarntabActionPrivateDelete()
            viewModel.reportInvalidTask(
                viewModel.taskData.value!!.data!!.postId,
                8
            )
        } else {
            AnalyticsTracker2.reportEarntabActionNetworkFail()
        }
        viewModel.targetUser.value = null
        return
    }

    val userEntity = withContext(Dispatchers.IO) {
        BuildUserJob(
            profile,
            viewModel
        )
    }
    // This runs before the null check on userEntity, so a private author with no id still reports
    // the task and publishes a null targetUser.
    if (profile.author?.privateAccount == true) {
        AnalyticsTracker2.reportEarntabActionPrivateDelete()
        viewModel.reportInvalidTask(
            viewModel.taskData.value!!.data!!.postId,
            8
        )
        viewModel.targetUser.value = userEntity
        return
    }

    if (userEntity == null) {
        AnalyticsTracker2.reportEarntabActionNetworkFail()

        viewModel.targetUser.value = null
        return
    }

    // This catches a private flag set on the built UserInfo2 when the author flag was not true.
    // The entity is still published afterwards.
    if (userEntity.privateAccount) {
        AnalyticsTracker2.reportEarntabActionPrivateDelete()
        viewModel.reportInvalidTask(
            viewModel.taskData.value!!.data!!.postId,
            8
        )
    }
    viewModel.targetUser.value = userEntity
}

/**
 * Returns null when the author or its id is null or empty, so a profile whose author id is ""
 * yields null.
 */
fun BuildUserJob(it: UserProfileEntity, viewModel: EarnViewModel): UserInfo2? {
    val userId = it.author?.id ?: ""
    return if (!TextUtils.isEmpty(userId)) {
        UserInfo2(userId).also { info ->
            NumberFormatter.fillUserInfo(info, it)
        }
    } else {
        null
    }
}

/**
 * Any Exception thrown by the lookup is printed and turned into null, which SearchUserJob treats
 * like a failed fetch.
 */
suspend fun FetchUserProfileJob(uniqueId: String): UserProfileEntity? {
    return try {
        NewTikTokParseHelper.instance.getUserProfile(
            uniqueId, false
        )
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}
