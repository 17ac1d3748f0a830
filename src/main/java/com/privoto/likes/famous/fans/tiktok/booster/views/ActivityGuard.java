/*
 * Adapts a LoginActivity to NavigationRouter's update listener: onContinue calls
 * LoginActivity.openMainAfterCheck with that activity, and shouldHandle defers to
 * UpdateListenerDefaults.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import com.privoto.likes.famous.fans.tiktok.booster.ui.activity.login.LoginActivity;

public final class ActivityGuard implements NavigationRouter.UpdateListener {

    public final LoginActivity activity;

    public ActivityGuard(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContinue() {
        LoginActivity.openMainAfterCheck(activity);
    }

    @Override
    public boolean shouldHandle(RouteEvent event) {
        return UpdateListenerDefaults.shouldHandle(this, event);
    }
}
