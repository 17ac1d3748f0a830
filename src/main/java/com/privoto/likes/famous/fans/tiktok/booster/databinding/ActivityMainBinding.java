package com.privoto.likes.famous.fans.tiktok.booster.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.privoto.likes.famous.fans.tiktok.booster.ui.views.CanBanScrollViewPager;
import com.privoto.likes.famous.fans.tiktok.booster.ui.views.CoinsGotView;
import com.privoto.likes.famous.fans.tiktok.booster.ui.views.StatusBarView;
import com.privoto.likes.famous.fans.tiktok.booster.ui.views.ToolBarView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Holds the views of the main screen layout. Every field is non-null and assigned once.
 */
public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView background;

    @NonNull
    public final BottomNavigationView bottomNav;

    @NonNull
    public final FrameLayout fragmentContainer;

    @NonNull
    public final CanBanScrollViewPager pager;

    @NonNull
    public final StatusBarView statusBar;

    @NonNull
    public final CoinsGotView coinsGotView;

    @NonNull
    public final ToolBarView toolBar;

    /**
     * rootView and contentLayout are both ConstraintLayouts. Swapping them compiles, but getRoot
     * would then return the inner layout.
     */
    public ActivityMainBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout contentLayout, @NonNull ImageView background,
            @NonNull BottomNavigationView bottomNav, @NonNull StatusBarView statusBar,
            @NonNull ToolBarView toolBar, @NonNull CoinsGotView coinsGotView,
            @NonNull CanBanScrollViewPager pager, @NonNull FrameLayout fragmentContainer) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.background = background;
        this.bottomNav = bottomNav;
        this.statusBar = statusBar;
        this.toolBar = toolBar;
        this.coinsGotView = coinsGotView;
        this.pager = pager;
        this.fragmentContainer = fragmentContainer;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
