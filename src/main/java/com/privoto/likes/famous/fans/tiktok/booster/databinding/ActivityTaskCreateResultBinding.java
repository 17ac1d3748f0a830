/*
 * Holds references to the twelve views of one screen: a root ConstraintLayout, a back ImageButton,
 * a CardView, two more ConstraintLayouts, two ImageViews, a StrokeTextView, three TextViews and a
 * plain View. The constructor stores them unchanged and does no lookups or checks, so whoever
 * builds it must find each view and pass it in the right order. getRoot hands back the root for
 * attaching as content.
 */
package com.privoto.likes.famous.fans.tiktok.booster.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.privoto.likes.famous.fans.tiktok.booster.ui.views.StrokeTextView;

public final class ActivityTaskCreateResultBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageButton btnBack;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView statusImage;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final StrokeTextView stHeartsNum;

    @NonNull
    public final ConstraintLayout bottomLayout;

    @NonNull
    public final TextView tvCheckTheProgress;

    @NonNull
    public final TextView tvOk;

    @NonNull
    public final TextView tvTips;

    @NonNull
    public final View dividerView;

    /**
     * Arguments bind by position only; the two ImageViews, the three TextViews and the three
     * ConstraintLayouts share types, so swapping any pair compiles and crosses their names.
     */
    public ActivityTaskCreateResultBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton btnBack,
                                            @NonNull CardView cardView, @NonNull ConstraintLayout contentLayout, @NonNull ImageView statusImage,
                                            @NonNull ImageView iconImage, @NonNull StrokeTextView stHeartsNum, @NonNull ConstraintLayout bottomLayout,
                                            @NonNull TextView tvCheckTheProgress, @NonNull TextView tvOk, @NonNull TextView tvTips,
                                            @NonNull View dividerView) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.cardView = cardView;
        this.contentLayout = contentLayout;
        this.statusImage = statusImage;
        this.iconImage = iconImage;
        this.stHeartsNum = stHeartsNum;
        this.bottomLayout = bottomLayout;
        this.tvCheckTheProgress = tvCheckTheProgress;
        this.tvOk = tvOk;
        this.tvTips = tvTips;
        this.dividerView = dividerView;
    }

    /**
     * Returns the ConstraintLayout passed as rootView, not contentLayout or bottomLayout, which
     * are separate fields.
     */
    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
