/*
 * A TextView built entirely in code that shows the short policy text with even padding and a fixed
 * dark colour.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import android.content.Context;
import android.widget.TextView;

import com.privoto.likes.famous.fans.tiktok.booster.R;

/**
 * What the privacy-policy dialog shows: the policy in short. Its context is the settings screen,
 * which opens the full policy page.
 */
public final class PolicyDialogContext extends TextView {
    public PolicyDialogContext(Context context) {
        super(context);
        // 24dp converted for this screen's density and applied to all four sides.
        int padding = AppUtils.dpToPx(context, 24f);
        setPadding(padding, padding, padding, padding);
        // The leading FF is the alpha byte, so the colour is fully opaque.
        setTextColor(0xFF161823);
        setText(R.string.policy_summary);
    }
}
