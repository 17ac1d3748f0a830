/*
 * Groups the eight views of one list row into final fields. The constructor is the only entry, so
 * the code that finds the views passes them in and later writes row data through these fields.
 * getRoot returns the row's ConstraintLayout as a plain View.
 */
package com.privoto.likes.famous.fans.tiktok.booster.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the views of the follower history row (item_rv_history_follower) in the order
 * RvOrderAdapter looks them up.
 */
public final class ItemRvHistoryFollowerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * A CircleImageView, which shows its image clipped to a circle.
     */
    @NonNull
    public final CircleImageView ciAvatar;

    @NonNull
    public final ImageView ivItemBg;

    @NonNull
    public final TextView tvCostNum;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvProgress;

    @NonNull
    public final TextView tvTag;

    @NonNull
    public final TextView tvUserName;

    /**
     * Five TextView parameters run in a row, so the caller's argument order alone decides which
     * text lands in which view; nothing here checks it.
     */
    public ItemRvHistoryFollowerBinding(@NonNull ConstraintLayout rootView,
            @NonNull CircleImageView ciAvatar, @NonNull ImageView ivItemBg,
            @NonNull TextView tvCostNum, @NonNull TextView tvDate, @NonNull TextView tvProgress,
            @NonNull TextView tvTag, @NonNull TextView tvUserName) {
        this.rootView = rootView;
        this.ciAvatar = ciAvatar;
        this.ivItemBg = ivItemBg;
        this.tvCostNum = tvCostNum;
        this.tvDate = tvDate;
        this.tvProgress = tvProgress;
        this.tvTag = tvTag;
        this.tvUserName = tvUserName;
    }

    /**
     * Returns the stored root as a plain View.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
