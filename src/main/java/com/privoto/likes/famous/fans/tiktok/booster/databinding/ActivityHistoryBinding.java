/*
 * Holds final references to a ConstraintLayout root and five child views, filled in by the
 * constructor, with getRoot returning the root.
 */
package com.privoto.likes.famous.fans.tiktok.booster.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.privoto.likes.famous.fans.tiktok.booster.ui.views.StatusBarView;
import com.google.android.material.tabs.TabLayout;

public final class ActivityHistoryBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final Space spacer;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final StatusBarView statusBar;

    /**
     * A ViewPager from androidx.viewpager, not ViewPager2, so it takes a PagerAdapter.
     */
    @NonNull
    public final ViewPager vpHistory;

    /**
     * Parameter names differ from the fields they fill: backIcon is stored in ivBack and viewPager
     * in vpHistory. The parameter order also differs from the field order.
     */
    public ActivityHistoryBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView backIcon, @NonNull StatusBarView statusBar,
            @NonNull TabLayout tabLayout, @NonNull Space spacer,
            @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.ivBack = backIcon;
        this.statusBar = statusBar;
        this.tabLayout = tabLayout;
        this.spacer = spacer;
        this.vpHistory = viewPager;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
