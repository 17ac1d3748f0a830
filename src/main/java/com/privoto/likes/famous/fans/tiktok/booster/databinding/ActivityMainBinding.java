/*
 * Wraps the activity_main layout's ConstraintLayout root and eight child views in typed final
 * fields. inflate builds the view tree with no parent and passes it to bind. bind also accepts a
 * tree inflated elsewhere, looks each id up in a fixed order, and either returns a full binding or
 * throws for the first id it cannot find.
 */
package com.privoto.likes.famous.fans.tiktok.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.privoto.likes.famous.fans.tiktok.booster.R;
import com.privoto.likes.famous.fans.tiktok.booster.ui.views.CanBanScrollViewPager;
import com.privoto.likes.famous.fans.tiktok.booster.ui.views.CoinsGotView;
import com.privoto.likes.famous.fans.tiktok.booster.ui.views.StatusBarView;
import com.privoto.likes.famous.fans.tiktok.booster.ui.views.ToolBarView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * A second ConstraintLayout besides rootView. The constructor takes the two as its first two
     * arguments, so swapping them compiles but wires the wrong layout.
     */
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

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToRoot false leaves the root detached, and the layout_
        // attributes on its XML root are not applied.
        return bind(inflater.inflate(R.layout.activity_main, null, false));
    }

    /**
     * rootView must be a ConstraintLayout holding all eight ids. A wrong root class or a child of
     * the wrong class throws ClassCastException, and a missing child throws NullPointerException.
     */
    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress, so when a check fails, the nested ifs fall through
        // with id naming that view. For example, if cl_content and iv_background are found but
        // bottom_nav is missing, the message names bottom_nav, whatever else is also missing.
        int id = R.id.cl_content;
        ConstraintLayout contentLayout = rootView.findViewById(id);
        if (contentLayout != null) {
            id = R.id.iv_background;
            ImageView background = rootView.findViewById(id);
            if (background != null) {
                id = R.id.bottom_nav;
                BottomNavigationView bottomNav = rootView.findViewById(id);
                if (bottomNav != null) {
                    id = R.id.status_bar;
                    StatusBarView statusBar = rootView.findViewById(id);
                    if (statusBar != null) {
                        id = R.id.tool_bar;
                        ToolBarView toolBar = rootView.findViewById(id);
                        if (toolBar != null) {
                            id = R.id.coins_got_view;
                            CoinsGotView coinsGotView = rootView.findViewById(id);
                            if (coinsGotView != null) {
                                id = R.id.view_pager;
                                CanBanScrollViewPager pager = rootView.findViewById(id);
                                if (pager != null) {
                                    id = R.id.fl_fragment_container;
                                    FrameLayout fragmentContainer = rootView.findViewById(id);
                                    if (fragmentContainer != null) {
                                        return new ActivityMainBinding((ConstraintLayout) rootView, contentLayout,
                                                background, bottomNav, statusBar, toolBar, coinsGotView, pager,
                                                fragmentContainer);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the full package:type/entry name of the failing id for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
