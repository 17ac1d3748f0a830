/*
 * Forces a logout from whichever activity is on top of the shared activity stack when a broadcast
 * arrives. It does nothing if no activity is on top or the login screen is already there, and it
 * never reads the intent.
 */
package com.privoto.likes.famous.fans.tiktok.booster.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.privoto.likes.famous.fans.tiktok.booster.ui.activity.login.LoginActivity;
import com.privoto.likes.famous.fans.tiktok.booster.views.ActivityStack;

public final class AccountStateReceiver extends BroadcastReceiver {

    public static final String ACTION_LOGIN_INVALID = "com.privoto.likes.famous.fans.tiktok.booster.ACTION_LOGIN_INVALID";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ActivityStack.INSTANCE.getTopActivity() != null) {
            // Compares exact classes, so a subclass of LoginActivity on top still gets logged out.
            if (!ActivityStack.INSTANCE.getTopActivity()
                    .getClass().equals(LoginActivity.class)) {
                ActivityStack.INSTANCE.forceLogout(ActivityStack.INSTANCE.getTopActivity(), true);
            }
        }
    }
}
