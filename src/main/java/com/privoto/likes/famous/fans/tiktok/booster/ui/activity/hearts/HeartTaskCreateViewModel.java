/*
 * Holds the state for the heart-task payment screen: a FollowExchanger instance, plus LiveData for
 * the payment outcome and the user profile, both empty until something posts to them.
 */
package com.privoto.likes.famous.fans.tiktok.booster.ui.activity.hearts;

import androidx.lifecycle.MutableLiveData;

import com.privoto.likes.famous.fans.tiktok.booster.base.BaseViewModel;
import com.privoto.likes.famous.fans.tiktok.booster.views.FollowExchanger;
import com.privoto.likes.famous.fans.tiktok.booster.views.UserInfo2;

public final class HeartTaskCreateViewModel extends BaseViewModel {
    public final FollowExchanger taskRepository = new FollowExchanger();
    public MutableLiveData<Boolean> paySuccess = new MutableLiveData();
    public MutableLiveData<UserInfo2> userInfo = new MutableLiveData();
}
