package com.privoto.likes.famous.fans.tiktok.booster.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.privoto.likes.famous.fans.tiktok.booster.ui.views.CircleImageView;
import com.privoto.likes.famous.fans.tiktok.booster.ui.views.CoinExchangeView;
import com.privoto.likes.famous.fans.tiktok.booster.ui.views.OtherTabNativeADView;

/**
 * Views of the hearts screen. Every field is final and the constructor assigns them without
 * checks.
 */
public final class FragmentHeartsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final CircleImageView avatarImage;

    @NonNull
    public final AppCompatEditText searchInput;

    @NonNull
    public final EditText noteInput;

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

    /**
     * NestedScrollView accepts only one direct child.
     */
    @NonNull
    public final NestedScrollView scrollView;

    /**
     * Changing this Group's visibility applies to every view it references. It overrides
     * visibility set on those views one by one, so toggle them through the Group.
     */
    @NonNull
    public final Group group;

    @NonNull
    public final Space spacerOne;

    @NonNull
    public final Space spacerTwo;

    @NonNull
    public final Space spacerThree;

    @NonNull
    public final ImageView badgeImage;

    @NonNull
    public final LinearLayout listLayoutOne;

    @NonNull
    public final LinearLayout listLayoutTwo;

    @NonNull
    public final LinearLayout listLayoutThree;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView actionText;

    @NonNull
    public final Space spacerFourth;

    @NonNull
    public final Space spacerFifth;

    @NonNull
    public final Space spacerSixth;

    @NonNull
    public final Space spacerSeventh;

    @NonNull
    public final View dividerView;

    @NonNull
    public final OtherTabNativeADView nativeAdView;

    @NonNull
    public final View bottomDivider;

    /**
     * Takes 34 positional arguments, many of one type: five CoinExchangeView, seven Space, five
     * TextView, three LinearLayout, two ImageButton and two plain View. A swap among same-typed
     * arguments compiles and binds a name to the wrong view.
     */
    public FragmentHeartsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton backButton,
                                  @NonNull ImageButton closeButton, @NonNull ConstraintLayout contentLayout,
                                  @NonNull CircleImageView avatarImage, @NonNull AppCompatEditText searchInput, @NonNull EditText noteInput,
                                  @NonNull CoinExchangeView coinExchangeOne, @NonNull CoinExchangeView coinExchangeTwo,
                                  @NonNull CoinExchangeView coinExchangeThree, @NonNull CoinExchangeView coinExchangeFour,
                                  @NonNull CoinExchangeView coinExchangeFive, @NonNull NestedScrollView scrollView, @NonNull Group group,
                                  @NonNull Space spacerOne, @NonNull Space spacerTwo, @NonNull Space spacerThree,
                                  @NonNull ImageView badgeImage, @NonNull LinearLayout listLayoutOne,
                                  @NonNull LinearLayout listLayoutTwo, @NonNull LinearLayout listLayoutThree,
                                  @NonNull RecyclerView recyclerView, @NonNull TextView titleText, @NonNull TextView subtitleText,
                                  @NonNull TextView priceText, @NonNull TextView countText, @NonNull TextView actionText,
                                  @NonNull Space spacerFourth, @NonNull Space spacerFifth, @NonNull Space spacerSixth,
                                  @NonNull Space spacerSeventh, @NonNull View dividerView,
                                  @NonNull OtherTabNativeADView nativeAdView, @NonNull View bottomDivider) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.closeButton = closeButton;
        this.contentLayout = contentLayout;
        this.avatarImage = avatarImage;
        this.searchInput = searchInput;
        this.noteInput = noteInput;
        this.coinExchangeOne = coinExchangeOne;
        this.coinExchangeTwo = coinExchangeTwo;
        this.coinExchangeThree = coinExchangeThree;
        this.coinExchangeFour = coinExchangeFour;
        this.coinExchangeFive = coinExchangeFive;
        this.scrollView = scrollView;
        this.group = group;
        this.spacerOne = spacerOne;
        this.spacerTwo = spacerTwo;
        this.spacerThree = spacerThree;
        this.badgeImage = badgeImage;
        this.listLayoutOne = listLayoutOne;
        this.listLayoutTwo = listLayoutTwo;
        this.listLayoutThree = listLayoutThree;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.countText = countText;
        this.actionText = actionText;
        this.spacerFourth = spacerFourth;
        this.spacerFifth = spacerFifth;
        this.spacerSixth = spacerSixth;
        this.spacerSeventh = spacerSeventh;
        this.dividerView = dividerView;
        this.nativeAdView = nativeAdView;
        this.bottomDivider = bottomDivider;
    }

    /**
     * Returns the outer ConstraintLayout rather than contentLayout.
     */
    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
