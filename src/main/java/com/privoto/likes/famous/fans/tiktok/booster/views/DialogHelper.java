/*
 * Builds a centered, padded text message and shows it in a BaseDialog whose positive button
 * carries the caller's retry listener.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.privoto.likes.famous.fans.tiktok.booster.R;

/**
 * Dialogs the ad flows show.
 */
public final class DialogHelper {
    /** Tells the user no ad could be had; its button runs retry, back closes it. */
    public static void showAdFailedDialog(Activity activity, View.OnClickListener retry) {
        TextView message = new TextView(activity);
        message.setText(R.string.ad_failed_to_load);
        message.setGravity(Gravity.CENTER);
        // 24dp is converted to pixels for this screen's density, so the margin looks the same size
        // on every device.
        int padding = AppUtils.dpToPx(activity, 24);
        message.setPadding(padding, padding, padding, padding);
        BaseDialog.Builder builder = new BaseDialog.Builder(activity).customView(message, false).positiveText(R.string.ad_try_again);
        // The listener is stored in the builder's field before the dialog is built from that
        // builder on the next line.
        builder.positiveListener = retry;
        new BaseDialog(builder).show();
    }
}
