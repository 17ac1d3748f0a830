/*
 * Reacts to the exchange-followers confirm dialog for one chosen profile, and each outcome first
 * clears the activity's confirmDialog. Confirming logs an analytics event, and shows a toast and
 * stops when no network is available. Otherwise it shows the loading dialog and asks the view
 * model to pay coins, with details taken from the profile's author and fallbacks of empty strings
 * or the current user.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import com.privoto.likes.famous.fans.tiktok.booster.R;
import com.privoto.likes.famous.fans.tiktok.booster.bean.common.Author;
import com.privoto.likes.famous.fans.tiktok.booster.bean.common.UserProfileEntity;
import com.privoto.likes.famous.fans.tiktok.booster.ui.activity.follow.ExchangeFollowersActivity;
import com.privoto.likes.famous.fans.tiktok.booster.ui.activity.follow.ExchangeFollowersViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class ExchangeFollowersCallback implements ExchangeFollowersConfirmDialog.ConfirmDialogCallback {
    public final ExchangeFollowersActivity activity;
    public final UserProfileEntity userProfile;

    public ExchangeFollowersCallback(ExchangeFollowersActivity exchangeFollowersActivity, UserProfileEntity userProfileEntity) {
        this.activity = exchangeFollowersActivity;
        this.userProfile = userProfileEntity;
    }

    @Override
    public void onClose() {
        // Unlike cancel, closing also hides the loading dialog.
        this.activity.confirmDialog = null;
        this.activity.dismissLoadingDialog();
    }

    @Override
    public void onCancel() {
        this.activity.confirmDialog = null;
    }

    @Override
    public void onConfirm() {
        this.activity.confirmDialog = null;
        AnalyticsTracker2.INSTANCE.sendEventWithParam("get_for_others", "confirm");
        if (!AppUtils.isNetworkAvailable(this.activity)) {
            ToastUtils.show(R.string.check_you_network_try, 0);
            return;
        }
        this.activity.showLoadingDialog();
        // fromUserProfile is set before payCoins is called, so the result screen shows this profile.
        this.activity.fromUserProfile = true;
        UserProfileEntity profile = this.userProfile;
        ExchangeFollowersViewModel viewModel = this.activity.getViewModel();
        Author author = profile.getAuthor();
        // A missing author is sent as a public account.
        boolean privacy = author == null ? false : author.getPrivateAccount();
        Author author2 = profile.getAuthor();

        // An author without an id is sent with an empty id, and a missing avatar likewise becomes
        // an empty string.
        String authorId = author2 == null ? null : author2.getId();
        if (authorId == null) {
            authorId = "";
        }

        Author author3 = profile.getAuthor();

        String avatarUrl = author3 == null ? null : author3.getAvatarThumb();
        if (avatarUrl == null) {
            avatarUrl = "";
        }

        // Follow count and coin cost are read from the activity at confirm time.
        int followCnt = this.activity.exchangeCount;
        int exchangeCost = this.activity.consumeCoins;
        Author author4 = profile.getAuthor();
        // The author's uniqueId is sent as nickname, falling back to the current user's unique id.
        String nickName = author4 == null ? null : author4.getUniqueId();
        if (nickName == null) {
            nickName = TikTokManager.getUniqueId();
        }
        Author author5 = profile.getAuthor();
        String toUid = author5 == null ? null : author5.getId();
        // toSelf is 1 only when the author id equals TikTokManager's uid, with two nulls counting
        // as equal; otherwise it is 0.
        int toSelf = Intrinsics.areEqual(toUid, TikTokManager.getUid()) ? 1 : 0;
        UserInfo2 currentUser = TikTokManager.currentUser;
        // tuserId stays empty when currentUser or its uid is null.
        String tuserId = "";
        if (currentUser != null) {
            String uid = currentUser.uid;
            if (uid != null) {
                tuserId = uid;
            }
        }
        viewModel.payCoins(privacy, "", authorId, avatarUrl, "1", followCnt, exchangeCost, nickName, toSelf, tuserId);
    }
}
