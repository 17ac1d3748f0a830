/*
 * Listener for the rate dialog's two answers; the rated flag is kept in the app preferences.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import android.content.Context;

/**
 * What the task-created screens do with RateDialog's answer: five stars marks the app rated, so
 * the prompt doesn't come back, and opens the app's store page; "no thanks" only closes it.
 */
public final class RatingPrompt implements RateDialog.RateDialogListener {
    public static final String IS_RATED = "IS_RATED";
    public final Context context;

    public RatingPrompt(Context context) {
        this.context = context;
    }

    @Override
    public void onRate() {
        // apply writes to disk in the background, but the in-memory value changes at once, so a
        // check right after this sees the flag.
        AppUtils.prefs(context).edit().putBoolean(IS_RATED, true).apply();
        // Uses this app's own package name.
        AppUtils.openStorePage(context, context.getPackageName());
    }

    @Override
    public void onLater() {
    }
}
