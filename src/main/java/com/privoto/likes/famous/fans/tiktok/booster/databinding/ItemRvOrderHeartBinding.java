/*
 * Holds the views of one heart order row. It has the same shape as the follower row, but a cover
 * image and a heart logo stand where that row has an avatar and a user name. Every view is handed
 * in through the constructor and kept in a final @NonNull field, and getRoot returns the root
 * layout, which is the view a list row shows.
 */
package com.privoto.likes.famous.fans.tiktok.booster.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of the heart order row (item_rv_order_heart) in the order
 * RvOrderAdapter looks them up.
 */
public final class ItemRvOrderHeartBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivCompleted;

    @NonNull
    public final ImageView ivCover;

    @NonNull
    public final ImageView ivHeartLogo;

    @NonNull
    public final ImageView ivItemBg;

    @NonNull
    public final TextView tvAddNum;

    @NonNull
    public final TextView tvCostNum;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvProgress;

    /**
     * Stores the nine views as given, one per field, with no lookup or check of its own.
     */
    public ItemRvOrderHeartBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivCompleted, @NonNull ImageView ivCover,
            @NonNull ImageView ivHeartLogo, @NonNull ImageView ivItemBg, @NonNull TextView tvAddNum,
            @NonNull TextView tvCostNum, @NonNull TextView tvDate, @NonNull TextView tvProgress) {
        this.rootView = rootView;
        this.ivCompleted = ivCompleted;
        this.ivCover = ivCover;
        this.ivHeartLogo = ivHeartLogo;
        this.ivItemBg = ivItemBg;
        this.tvAddNum = tvAddNum;
        this.tvCostNum = tvCostNum;
        this.tvDate = tvDate;
        this.tvProgress = tvProgress;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
