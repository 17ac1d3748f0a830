/*
 * Holds what FollowersGetActivity observes: the loaded profile in userInfoLiveData and payment
 * codes in payResult, which the activity reads as 1 success, 3 private account, 2 or 4 failure.
 */
package com.privoto.likes.famous.fans.tiktok.booster.ui.activity.follow;

import androidx.lifecycle.MutableLiveData;

import com.privoto.likes.famous.fans.tiktok.booster.base.BaseViewModel;
import com.privoto.likes.famous.fans.tiktok.booster.views.FollowExchanger;
import com.privoto.likes.famous.fans.tiktok.booster.views.UserInfo2;

public final class FollowersGetViewModel extends BaseViewModel {
    public final FollowExchanger userStore = new FollowExchanger();
    public MutableLiveData<Integer> payResult = new MutableLiveData<>();
    public MutableLiveData<UserInfo2> userInfoLiveData = new MutableLiveData<>();
}
