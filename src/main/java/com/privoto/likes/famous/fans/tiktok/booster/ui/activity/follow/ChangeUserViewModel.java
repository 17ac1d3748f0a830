/*
 * Holds the state behind the account search screen: the userInfo LiveData that the activity
 * observes, and a FollowExchanger created together with this view model.
 */
package com.privoto.likes.famous.fans.tiktok.booster.ui.activity.follow;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.privoto.likes.famous.fans.tiktok.booster.views.FollowExchanger;
import com.privoto.likes.famous.fans.tiktok.booster.views.UserInfo2;

public final class ChangeUserViewModel extends ViewModel {

   public final FollowExchanger repository = new FollowExchanger();

   public MutableLiveData<UserInfo2> userInfo = new MutableLiveData<>();
}
