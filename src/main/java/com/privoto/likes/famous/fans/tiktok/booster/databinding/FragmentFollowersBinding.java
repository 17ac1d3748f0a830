package com.privoto.likes.famous.fans.tiktok.booster.databinding;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.privoto.likes.famous.fans.tiktok.booster.ui.views.CoinExchangeView;
import com.privoto.likes.famous.fans.tiktok.booster.ui.views.OtherTabNativeADView;

/**
 * Views of the followers tab, each assigned once: five coin exchange views, balance and hint
 * texts, a scroll view and a native ad view.
 */
public final class FragmentFollowersBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CoinExchangeView coinExchangeOne;

    @NonNull
    public final CoinExchangeView coinExchangeTwo;

    @NonNull
    public final CoinExchangeView coinExchangeThree;

    @NonNull
    public final CoinExchangeView coinExchangeFour;

    @NonNull
    public final CoinExchangeView coinExchangeFive;

    @NonNull
    public final Space spacerTop;

    @NonNull
    public final Space spacerMiddle;

    @NonNull
    public final Space spacerBottom;

    @NonNull
    public final LinearLayoutCompat optionsLayout;

    /**
     * NestedScrollView accepts only one direct child, so further views must go inside that child.
     */
    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TextView balanceText;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final Space spacerOne;

    @NonNull
    public final Space spacerTwo;

    @NonNull
    public final Space spacerThree;

    @NonNull
    public final Space spacerFour;

    @NonNull
    public final Space spacerFive;

    @NonNull
    public final OtherTabNativeADView nativeAdView;

    /**
     * Arguments are positional and many share a type: five CoinExchangeView and eight Space.
     * Swapped arguments still compile, so keep the order matched to the field list.
     */
    public FragmentFollowersBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull CoinExchangeView coinExchangeOne, @NonNull CoinExchangeView coinExchangeTwo,
                                     @NonNull CoinExchangeView coinExchangeThree, @NonNull CoinExchangeView coinExchangeFour,
                                     @NonNull CoinExchangeView coinExchangeFive, @NonNull Space spacerTop,
                                     @NonNull Space spacerMiddle, @NonNull Space spacerBottom, @NonNull LinearLayoutCompat optionsLayout,
                                     @NonNull NestedScrollView scrollView, @NonNull TextView balanceText, @NonNull TextView hintText,
                                     @NonNull Space spacerOne, @NonNull Space spacerTwo, @NonNull Space spacerThree,
                                     @NonNull Space spacerFour, @NonNull Space spacerFive,
                                     @NonNull OtherTabNativeADView nativeAdView) {
        this.rootView = rootView;
        this.coinExchangeOne = coinExchangeOne;
        this.coinExchangeTwo = coinExchangeTwo;
        this.coinExchangeThree = coinExchangeThree;
        this.coinExchangeFour = coinExchangeFour;
        this.coinExchangeFive = coinExchangeFive;
        this.spacerTop = spacerTop;
        this.spacerMiddle = spacerMiddle;
        this.spacerBottom = spacerBottom;
        this.optionsLayout = optionsLayout;
        this.scrollView = scrollView;
        this.balanceText = balanceText;
        this.hintText = hintText;
        this.spacerOne = spacerOne;
        this.spacerTwo = spacerTwo;
        this.spacerThree = spacerThree;
        this.spacerFour = spacerFour;
        this.spacerFive = spacerFive;
        this.nativeAdView = nativeAdView;
    }

    /**
     * Returns the outer ConstraintLayout, not scrollView.
     */
    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
