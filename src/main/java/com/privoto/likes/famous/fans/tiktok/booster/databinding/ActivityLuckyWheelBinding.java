/*
 * Holds final references to a ConstraintLayout root and four child views. The constructor is the
 * only place they are set, and getRoot returns the root.
 */
package com.privoto.likes.famous.fans.tiktok.booster.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.privoto.likes.famous.fans.tiktok.booster.ui.views.LuckyWheelView;

public final class ActivityLuckyWheelBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivClose;

    /**
     * tvCoin comes last among the constructor arguments, though it is declared second among the
     * child fields.
     */
    @NonNull
    public final TextView tvCoin;

    @NonNull
    public final ImageView ivShopBtn;

    @NonNull
    public final LuckyWheelView luckyWheel;

    /**
     * ivClose and ivShopBtn are both ImageViews. Passing them in swapped order compiles but
     * binds each to the other's view.
     */
    public ActivityLuckyWheelBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivClose, @NonNull ImageView ivShopBtn,
            @NonNull LuckyWheelView luckyWheel, @NonNull TextView tvCoin) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.ivShopBtn = ivShopBtn;
        this.luckyWheel = luckyWheel;
        this.tvCoin = tvCoin;
    }

    /**
     * Returns rootView itself, so attaching the root attaches all four child views with it.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
