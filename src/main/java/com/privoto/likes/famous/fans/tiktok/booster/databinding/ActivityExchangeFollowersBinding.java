package com.privoto.likes.famous.fans.tiktok.booster.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.privoto.likes.famous.fans.tiktok.booster.ui.views.CircleImageView;
import com.privoto.likes.famous.fans.tiktok.booster.ui.views.StatusBarView;
import com.privoto.likes.famous.fans.tiktok.booster.ui.views.StrokeTextView;

/**
 * Holds the views of the exchange-followers layout. Every field is non-null and fixed after
 * construction.
 */
public final class ActivityExchangeFollowersBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CircleImageView avatar;

    @NonNull
    public final ImageView background;

    @NonNull
    public final ImageView coinIcon;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView exchangeButton;

    @NonNull
    public final TextView exchangeHint;

    @NonNull
    public final TextView exchangeTitle;

    @NonNull
    public final StrokeTextView followersCount;

    @NonNull
    public final StrokeTextView likesCount;

    @NonNull
    public final Space spacer;

    @NonNull
    public final TextView balanceText;

    @NonNull
    public final StatusBarView statusBar;

    /**
     * Arguments follow this order, not the field order. exchangeTitle, exchangeHint,
     * exchangeButton and balanceText are all TextViews. followersCount and likesCount share a
     * type, as do background and coinIcon, and rootView and contentLayout. Swapping any such pair
     * compiles but wires the wrong view.
     */
    public ActivityExchangeFollowersBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView background, @NonNull CircleImageView avatar,
            @NonNull ImageView coinIcon, @NonNull Space spacer,
            @NonNull StrokeTextView followersCount, @NonNull StrokeTextView likesCount,
            @NonNull StatusBarView statusBar, @NonNull TextView exchangeTitle,
            @NonNull TextView exchangeHint, @NonNull ConstraintLayout contentLayout,
            @NonNull TextView exchangeButton, @NonNull TextView balanceText) {
        this.rootView = rootView;
        this.background = background;
        this.avatar = avatar;
        this.coinIcon = coinIcon;
        this.spacer = spacer;
        this.followersCount = followersCount;
        this.likesCount = likesCount;
        this.statusBar = statusBar;
        this.exchangeTitle = exchangeTitle;
        this.exchangeHint = exchangeHint;
        this.contentLayout = contentLayout;
        this.exchangeButton = exchangeButton;
        this.balanceText = balanceText;
    }

    /**
     * Returns the outer layout, not contentLayout.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
