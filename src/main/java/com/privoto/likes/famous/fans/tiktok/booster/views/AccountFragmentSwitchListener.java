/*
 * Routes the two outcomes of the account-switch dialog to the account fragment it was built with.
 * Adding an account logs an analytics event and a launch source, then opens login. Choosing an
 * existing account logs success and passes the chosen user to the fragment's view model. Both
 * paths set the fragment's awaitingLogin flag before starting their action.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import com.privoto.likes.famous.fans.tiktok.booster.ui.fragment.account.AccountFragment;
import com.privoto.likes.famous.fans.tiktok.booster.ui.fragment.account.AccountViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class AccountFragmentSwitchListener implements SwitchAccountDialog.AccountSwitchListener {
    @Override
    public void onAddAccount() {
        AccountFragment accountFragment = fragment;

        AnalyticsTracker2.INSTANCE.sendEventWithParam("switch_account", "add");
        AnalyticsTracker2.INSTANCE.setLaunchSource("switch_add");
        // The login result is reported on the tab when it comes back.
        accountFragment.awaitingLogin = true;
        accountFragment.navigateToLogin();
    }

    @Override
    public void onAccountSelected(UserInfo2 userEntity) {
        // A null user throws here, before any analytics event is sent.
        Intrinsics.checkNotNullParameter(userEntity, "userEntity");
        AccountFragment accountFragment = fragment;

        AnalyticsTracker2.INSTANCE.sendEventWithParam("switch_account", "success");
        accountFragment.awaitingLogin = true;
        AccountViewModel accountViewModel = accountFragment.getAccountViewModel();
        Intrinsics.checkNotNullParameter(userEntity, "userEntity");
        // Runs in the view model's scope, so clearing the view model cancels the switch.
        accountViewModel.switchAccount(userEntity);
    }

    public final AccountFragment fragment;

    public AccountFragmentSwitchListener(AccountFragment fragment) {
        this.fragment = fragment;
    }
}
