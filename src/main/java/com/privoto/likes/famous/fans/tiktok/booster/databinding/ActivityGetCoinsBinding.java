/*
 * Gives typed access to the coins screen's views. The constructor receives every view already
 * found and stores each in a final field. getRoot returns the top ConstraintLayout and narrows the
 * View return type of ViewBinding, so callers need no cast. All fields are marked non-null, so
 * callers need not check them.
 */
package com.privoto.likes.famous.fans.tiktok.booster.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.privoto.likes.famous.fans.tiktok.booster.ui.views.StatusBarView;
import com.privoto.likes.famous.fans.tiktok.booster.ui.views.ToolBarView;

/**
 * Holds the views of the coins screen layout (GetCoinsActivity looks them up).
 */
public final class ActivityGetCoinsBinding implements ViewBinding {
    /**
     * The top of the layout, and the same object getRoot returns.
     */
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView ivGiftBox;
    @NonNull
    public final ImageView ivWatchAdCoinLogo;
    /**
     * LottieAnimationView plays a Lottie animation; ivGiftBox is a separate ImageView.
     */
    @NonNull
    public final LottieAnimationView lavGiftBox;
    @NonNull
    public final NestedScrollView nsvContent;
    @NonNull
    public final RecyclerView rvInApp;
    @NonNull
    public final Space spaceCenter;
    /**
     * StatusBarView and ToolBarView are the app's own view classes from ui.views.
     */
    @NonNull
    public final StatusBarView statusBar;
    @NonNull
    public final ToolBarView toolsBar;
    @NonNull
    public final TextView tvCoins1;
    @NonNull
    public final TextView tvCoinsValue;
    @NonNull
    public final TextView tvDailyLuck;
    @NonNull
    public final TextView tvDailyLuckCoins;
    @NonNull
    public final TextView tvPlayBtn;
    @NonNull
    public final TextView tvTips;
    @NonNull
    public final TextView tvWatchAdBtn;
    @NonNull
    public final TextView tvWatchAdTime;
    @NonNull
    public final View vDailyLucky;
    @NonNull
    public final View vWatchAd;

    /**
     * Arguments follow the field order. There are nine TextView parameters in a row, so passing
     * two of them swapped compiles but binds the wrong views.
     */
    public ActivityGetCoinsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivGiftBox,
            @NonNull ImageView ivWatchAdCoinLogo, @NonNull LottieAnimationView lavGiftBox,
            @NonNull NestedScrollView nsvContent, @NonNull RecyclerView rvInApp, @NonNull Space spaceCenter,
            @NonNull StatusBarView statusBar, @NonNull ToolBarView toolsBar, @NonNull TextView tvCoins1,
            @NonNull TextView tvCoinsValue, @NonNull TextView tvDailyLuck, @NonNull TextView tvDailyLuckCoins,
            @NonNull TextView tvPlayBtn, @NonNull TextView tvTips, @NonNull TextView tvWatchAdBtn,
            @NonNull TextView tvWatchAdTime, @NonNull View vDailyLucky, @NonNull View vWatchAd) {
        this.rootView = rootView;
        this.ivGiftBox = ivGiftBox;
        this.ivWatchAdCoinLogo = ivWatchAdCoinLogo;
        this.lavGiftBox = lavGiftBox;
        this.nsvContent = nsvContent;
        this.rvInApp = rvInApp;
        this.spaceCenter = spaceCenter;
        this.statusBar = statusBar;
        this.toolsBar = toolsBar;
        this.tvCoins1 = tvCoins1;
        this.tvCoinsValue = tvCoinsValue;
        this.tvDailyLuck = tvDailyLuck;
        this.tvDailyLuckCoins = tvDailyLuckCoins;
        this.tvPlayBtn = tvPlayBtn;
        this.tvTips = tvTips;
        this.tvWatchAdBtn = tvWatchAdBtn;
        this.tvWatchAdTime = tvWatchAdTime;
        this.vDailyLucky = vDailyLucky;
        this.vWatchAd = vWatchAd;
    }

    /**
     * A covariant return: ConstraintLayout in place of View.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
