/*
 * Holds six views of a dialog layout in final fields, with a CardView as root. The constructor is
 * the only way to fill them, since there is no bind or inflate here.
 */
package com.privoto.likes.famous.fans.tiktok.booster.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * The views of dialog_rate (RateDialog, which looks them up itself): the prompt and its three
 * ways out, five stars, no thanks and close.
 */
public final class DialogRateBinding implements ViewBinding {
    @NonNull
    public final CardView rootView;
    @NonNull
    public final ImageView ivBg;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final TextView tv5Stars;
    @NonNull
    public final TextView tvMsg;
    @NonNull
    public final TextView tvNoThanks;

    /**
     * Stores the root and five children as given. Three TextView parameters sit together, so their
     * order must match the declaration.
     */
    public DialogRateBinding(@NonNull CardView rootView, @NonNull ImageView ivBg, @NonNull ImageView ivClose,
            @NonNull TextView tv5Stars, @NonNull TextView tvMsg, @NonNull TextView tvNoThanks) {
        this.rootView = rootView;
        this.ivBg = ivBg;
        this.ivClose = ivClose;
        this.tv5Stars = tv5Stars;
        this.tvMsg = tvMsg;
        this.tvNoThanks = tvNoThanks;
    }

    /**
     * Returns the card as a plain View; use rootView for CardView methods.
     */
    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
