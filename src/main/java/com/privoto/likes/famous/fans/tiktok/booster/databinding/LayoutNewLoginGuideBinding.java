/*
 * Keeps the eleven views of the login guide under a ConstraintLayout root that getRoot returns.
 * The binding does no lookup of its own: a caller finds every view and passes them all to the
 * constructor, which stores each one in the final field of the same name.
 */
package com.privoto.likes.famous.fans.tiktok.booster.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The views of layout_new_login_guide (LoginGuideDialog): a sample TikTok profile that points at
 * where the username is, and the "got it" button.
 */
public final class LayoutNewLoginGuideBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView ivAvatar;
    @NonNull
    public final ImageView ivTriangle;
    @NonNull
    public final TextView me;
    @NonNull
    public final TextView tiktok;
    @NonNull
    public final TextView tvFollowerCount;
    @NonNull
    public final TextView tvFollowingCount;
    @NonNull
    public final TextView tvGotIt;
    @NonNull
    public final TextView tvLikeCount;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final View vBg;

    /**
     * The arguments follow the field order, with vBg last; it is a plain View rather than a
     * TextView or ImageView. Nothing is checked here, so all eleven arguments must be real views.
     */
    public LayoutNewLoginGuideBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAvatar,
            @NonNull ImageView ivTriangle, @NonNull TextView me, @NonNull TextView tiktok,
            @NonNull TextView tvFollowerCount, @NonNull TextView tvFollowingCount, @NonNull TextView tvGotIt,
            @NonNull TextView tvLikeCount, @NonNull TextView tvTitle, @NonNull View vBg) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.ivTriangle = ivTriangle;
        this.me = me;
        this.tiktok = tiktok;
        this.tvFollowerCount = tvFollowerCount;
        this.tvFollowingCount = tvFollowingCount;
        this.tvGotIt = tvGotIt;
        this.tvLikeCount = tvLikeCount;
        this.tvTitle = tvTitle;
        this.vBg = vBg;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
