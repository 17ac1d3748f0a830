/*
 * Builds and holds the views of fragment_followers. inflate inflates the layout with no parent and
 * passes it to bind, which looks up eighteen children by ID through find and hands them to the
 * constructor by position. find throws on the first absent ID, so a binding exists only when every
 * view was found. getRoot returns the ConstraintLayout that bind casts the root to.
 */
package com.privoto.likes.famous.fans.tiktok.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.privoto.likes.famous.fans.tiktok.booster.R;
import com.privoto.likes.famous.fans.tiktok.booster.ui.views.CoinExchangeView;
import com.privoto.likes.famous.fans.tiktok.booster.ui.views.OtherTabNativeADView;

/**
 * Views of the followers tab, each assigned once: five coin exchange views, the title and the
 * exchange button, the network-state banner, a scroll view and a native ad view.
 */
public final class FragmentFollowersBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * The five exchange fields share CoinExchangeView and differ only by name, so the ID each one
     * gets comes solely from its position in bind's argument list.
     */
    @NonNull
    public final CoinExchangeView exchange5;

    @NonNull
    public final CoinExchangeView exchange20;

    @NonNull
    public final CoinExchangeView exchange50;

    @NonNull
    public final CoinExchangeView exchange100;

    @NonNull
    public final CoinExchangeView exchange200;

    /**
     * The eight Space fields fall under two naming schemes, Top, Middle and Bottom and One to
     * Five; bind fills them from spacer_top to spacer_bottom and spacer_one to spacer_five.
     */
    @NonNull
    public final Space spacerTop;

    @NonNull
    public final Space spacerMiddle;

    @NonNull
    public final Space spacerBottom;

    @NonNull
    public final LinearLayoutCompat llNetState;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvExchange;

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
    public final OtherTabNativeADView viewAb;

    /**
     * Arguments bind only by position: eight Space, five CoinExchangeView and two TextView
     * parameters share types, so bind's ID order must match this list or views land under the
     * wrong names without a compile error.
     */
    public FragmentFollowersBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull CoinExchangeView exchange5, @NonNull CoinExchangeView exchange20,
                                     @NonNull CoinExchangeView exchange50, @NonNull CoinExchangeView exchange100,
                                     @NonNull CoinExchangeView exchange200, @NonNull Space spacerTop,
                                     @NonNull Space spacerMiddle, @NonNull Space spacerBottom, @NonNull LinearLayoutCompat llNetState,
                                     @NonNull NestedScrollView scrollView, @NonNull TextView tvTitle, @NonNull TextView tvExchange,
                                     @NonNull Space spacerOne, @NonNull Space spacerTwo, @NonNull Space spacerThree,
                                     @NonNull Space spacerFour, @NonNull Space spacerFive,
                                     @NonNull OtherTabNativeADView viewAb) {
        this.rootView = rootView;
        this.exchange5 = exchange5;
        this.exchange20 = exchange20;
        this.exchange50 = exchange50;
        this.exchange100 = exchange100;
        this.exchange200 = exchange200;
        this.spacerTop = spacerTop;
        this.spacerMiddle = spacerMiddle;
        this.spacerBottom = spacerBottom;
        this.llNetState = llNetState;
        this.scrollView = scrollView;
        this.tvTitle = tvTitle;
        this.tvExchange = tvExchange;
        this.spacerOne = spacerOne;
        this.spacerTwo = spacerTwo;
        this.spacerThree = spacerThree;
        this.spacerFour = spacerFour;
        this.spacerFive = spacerFive;
        this.viewAb = viewAb;
    }

    /**
     * Returns the root ConstraintLayout, not scrollView, as the view to attach.
     */
    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFollowersBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToRoot false yields the inflated root unattached; the caller
        // adds it to its container itself.
        return bind(inflater.inflate(R.layout.fragment_followers, null, false));
    }

    /**
     * bind accepts a view inflated elsewhere; it casts rootView to ConstraintLayout first, so
     * another root class throws ClassCastException before any lookup runs.
     */
    @NonNull
    public static FragmentFollowersBinding bind(@NonNull View rootView) {
        // Java evaluates the find calls left to right, so when several IDs are absent the
        // exception names the earliest in this list, for example exchange_20 before spacer_top.
        return new FragmentFollowersBinding((ConstraintLayout) rootView, find(rootView, R.id.exchange_5),
                find(rootView, R.id.exchange_20), find(rootView, R.id.exchange_50), find(rootView, R.id.exchange_100),
                find(rootView, R.id.exchange_200), find(rootView, R.id.spacer_top), find(rootView, R.id.spacer_middle),
                find(rootView, R.id.spacer_bottom), find(rootView, R.id.ll_net_state), find(rootView, R.id.scroll_view),
                find(rootView, R.id.tv_title), find(rootView, R.id.tv_exchange), find(rootView, R.id.spacer_one),
                find(rootView, R.id.spacer_two), find(rootView, R.id.spacer_three), find(rootView, R.id.spacer_four),
                find(rootView, R.id.spacer_five), find(rootView, R.id.view_ab));
    }

    /**
     * T is inferred from the constructor parameter each call fills, so no cast is written here; a
     * view of the wrong class throws ClassCastException at the call in bind rather than inside
     * find.
     */
    private static <T extends View> T find(View rootView, int id) {
        T view = rootView.findViewById(id);
        if (view == null) {
            // The message joins a fixed prefix with the ID's full resource name, for example one
            // ending in id/view_ab when that view is absent.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }
}
