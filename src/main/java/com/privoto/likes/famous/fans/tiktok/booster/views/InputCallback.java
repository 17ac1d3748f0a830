/*
 * Passes a username from the input dialog to the exchange screen's profile query; it holds nothing
 * but the screen.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import com.privoto.likes.famous.fans.tiktok.booster.ui.activity.follow.ExchangeFollowersActivity;

/**
 * Looks up the profile of the username typed into the exchange screen's input dialog; the screen
 * confirms the account found or tells why none was.
 */
public final class InputCallback {
    public final ExchangeFollowersActivity activity;

    public InputCallback(ExchangeFollowersActivity activity) {
        this.activity = activity;
    }

    public void onInput(String uniqueId) {
        // uniqueId arrives trimmed from InputDialog and may be empty.
        ExchangeFollowersActivity.queryUserProfile(activity, uniqueId);
    }
}
