/*
 * Wraps the activity_order layout's ConstraintLayout root and seven child views in typed final
 * fields. inflate creates the tree with no parent and hands it to bind. bind looks the ids up one
 * by one and builds the binding only when all are found; the first missing id is reported through
 * a NullPointerException.
 */
package com.privoto.likes.famous.fans.tiktok.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.privoto.likes.famous.fans.tiktok.booster.R;
import com.privoto.likes.famous.fans.tiktok.booster.ui.views.OtherTabNativeADView;
import com.privoto.likes.famous.fans.tiktok.booster.ui.views.StatusBarView;
import com.google.android.material.tabs.TabLayout;

public final class ActivityOrderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivBack;

    /**
     * bind fills this from the view with id top_view, not from an id named after the field.
     */
    @NonNull
    public final Space spacer;

    @NonNull
    public final TextView tvHistoryBtn;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final StatusBarView statusBar;

    @NonNull
    public final OtherTabNativeADView viewAb;

    @NonNull
    public final ViewPager vpOrder;

    /**
     * Parameter names differ from the fields they fill: backIcon goes to ivBack, emptyText to
     * tvHistoryBtn, nativeAdView to viewAb and viewPager to vpOrder. Callers pass by position, so
     * only the order matters.
     */
    public ActivityOrderBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView backIcon, @NonNull StatusBarView statusBar,
            @NonNull TabLayout tabLayout, @NonNull Space spacer,
            @NonNull TextView emptyText, @NonNull OtherTabNativeADView nativeAdView,
            @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.ivBack = backIcon;
        this.statusBar = statusBar;
        this.tabLayout = tabLayout;
        this.spacer = spacer;
        this.tvHistoryBtn = emptyText;
        this.viewAb = nativeAdView;
        this.vpOrder = viewPager;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_order, null, false));
    }

    /**
     * The given view must be a ConstraintLayout containing all seven ids. A missing one throws
     * NullPointerException, and a wrong root class throws ClassCastException.
     */
    @NonNull
    public static ActivityOrderBinding bind(@NonNull View rootView) {
        // id always holds the id of the current lookup. For example, if iv_back, status_bar and
        // tab_layout are found but top_view is not, control falls out of the nested ifs with id
        // equal to R.id.top_view, and the message names it.
        int id = R.id.iv_back;
        ImageView ivBack = rootView.findViewById(id);
        if (ivBack != null) {
            id = R.id.status_bar;
            StatusBarView statusBar = rootView.findViewById(id);
            if (statusBar != null) {
                id = R.id.tab_layout;
                TabLayout tabLayout = rootView.findViewById(id);
                if (tabLayout != null) {
                    id = R.id.top_view;
                    Space topView = rootView.findViewById(id);
                    if (topView != null) {
                        id = R.id.tv_history_btn;
                        TextView tvHistoryBtn = rootView.findViewById(id);
                        if (tvHistoryBtn != null) {
                            id = R.id.view_ab;
                            OtherTabNativeADView viewAb = rootView.findViewById(id);
                            if (viewAb != null) {
                                id = R.id.vp_order;
                                ViewPager vpOrder = rootView.findViewById(id);
                                if (vpOrder != null) {
                                    return new ActivityOrderBinding((ConstraintLayout) rootView, ivBack, statusBar,
                                            tabLayout, topView, tvHistoryBtn, viewAb, vpOrder);
                                }
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
