/*
 * Keeps at most one loading dialog, in a static field. show first dismisses any earlier dialog,
 * then opens a new LoadingDialog2 over the activity.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

/**
 * The spinner shown over a screen for the moment before an interstitial appears.
 */
public final class AdLoadingOverlay {
    private static Dialog dialog;

    /** Shows the spinner, or the given view in its place when there is one. */
    public static void show(Activity activity, View view) {
        hide();
        // A finishing activity gets no dialog; the earlier dialog has still been dismissed and the
        // field left null.
        if (activity.isFinishing()) {
            return;
        }
        dialog = new LoadingDialog2(activity, false);
        if (view != null) {
            dialog.setContentView(view);
        }
        dialog.show();
    }

    public static void hide() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
