/*
 * Keeps the eight views of a list row in final fields, assigned once by the constructor. Nothing
 * here looks views up or checks them, so the caller supplies each one and then sets the row's
 * content through the fields.
 */
package com.privoto.likes.famous.fans.tiktok.booster.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of the heart history row (item_rv_history_heart) in the order
 * RvOrderAdapter looks them up.
 */
public final class ItemRvHistoryHeartBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivCoinLogo;

    @NonNull
    public final ImageView ivCover;

    @NonNull
    public final ImageView ivItemBg;

    @NonNull
    public final TextView tvCoinNum;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvHeartNum;

    @NonNull
    public final TextView tvTag;

    /**
     * Three ImageView parameters and then four TextView parameters follow in a row. Swapping two
     * of the same type compiles but puts an image or text into the wrong view.
     */
    public ItemRvHistoryHeartBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivCoinLogo, @NonNull ImageView ivCover, @NonNull ImageView ivItemBg,
            @NonNull TextView tvCoinNum, @NonNull TextView tvDate, @NonNull TextView tvHeartNum,
            @NonNull TextView tvTag) {
        this.rootView = rootView;
        this.ivCoinLogo = ivCoinLogo;
        this.ivCover = ivCover;
        this.ivItemBg = ivItemBg;
        this.tvCoinNum = tvCoinNum;
        this.tvDate = tvDate;
        this.tvHeartNum = tvHeartNum;
        this.tvTag = tvTag;
    }

    /**
     * Returns the root passed first, typed as View; rootView keeps the ConstraintLayout type.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
