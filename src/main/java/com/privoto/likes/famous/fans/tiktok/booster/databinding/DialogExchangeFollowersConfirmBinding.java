/*
 * Groups the views of a confirmation dialog: a root ConstraintLayout, two ImageViews, a circular
 * avatar, a StrokeTextView count and two TextViews. The class holds only the constructor and
 * getRoot, so whoever creates it looks up each view and passes it in; the constructor stores the
 * references unchanged, and getRoot returns rootView for use as the dialog content.
 */
package com.privoto.likes.famous.fans.tiktok.booster.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;
import com.privoto.likes.famous.fans.tiktok.booster.ui.views.StrokeTextView;

public final class DialogExchangeFollowersConfirmBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivClose;

    /**
     * CircleImageView extends ImageView, so an image loader can target ivHead like any ImageView.
     */
    @NonNull
    public final CircleImageView ivHead;

    @NonNull
    public final StrokeTextView stFollowNum;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvUserName;

    /**
     * ivBack and ivClose share a type, as do tvConfirm and tvUserName. Swapped
     * arguments compile without complaint and bind each name to the other view.
     */
    public DialogExchangeFollowersConfirmBinding(@NonNull ConstraintLayout rootView,
                                                  @NonNull ImageView ivBack, @NonNull ImageView ivClose, @NonNull CircleImageView ivHead,
                                                  @NonNull StrokeTextView stFollowNum, @NonNull TextView tvConfirm, @NonNull TextView tvUserName) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivClose = ivClose;
        this.ivHead = ivHead;
        this.stFollowNum = stFollowNum;
        this.tvConfirm = tvConfirm;
        this.tvUserName = tvUserName;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
