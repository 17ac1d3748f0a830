/*
 * Holds typed references to a layout root and twelve child views, assigned once in the constructor
 * and exposed as final public fields. Nothing here finds or checks the views. The @NonNull marks
 * are lint hints, not runtime checks, so a null argument becomes a null field that fails only when
 * first used.
 */
package com.privoto.likes.famous.fans.tiktok.booster.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;
import com.privoto.likes.famous.fans.tiktok.booster.ui.views.StatusBarView;
import com.privoto.likes.famous.fans.tiktok.booster.ui.views.StrokeTextView;

public final class ActivityExchangeFollowersBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * CircleImageView extends ImageView, so calls that take an ImageView accept it.
     */
    @NonNull
    public final CircleImageView ivHead;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivI;

    /**
     * Declared as a ConstraintLayout, so text methods cannot be called on it directly; its
     * contents are reached through its children.
     */
    @NonNull
    public final ConstraintLayout tvForOther;

    @NonNull
    public final TextView tvTitle1;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tv1;

    @NonNull
    public final StrokeTextView stFollowNum;

    @NonNull
    public final StrokeTextView stFollowUp;

    /**
     * A Space draws nothing and only takes up room in the layout.
     */
    @NonNull
    public final Space spToolBar;

    @NonNull
    public final TextView tvUserName;

    @NonNull
    public final StatusBarView statusBar;

    /**
     * Arguments follow this order, not the field order. tv1, tvConfirm,
     * tvTitle1 and tvUserName are all TextViews. stFollowNum and stFollowUp share a
     * type, as do ivBack and ivI, and rootView and tvForOther. Swapping any such pair
     * compiles but wires the wrong view.
     */
    public ActivityExchangeFollowersBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivBack, @NonNull CircleImageView ivHead,
            @NonNull ImageView ivI, @NonNull Space spToolBar,
            @NonNull StrokeTextView stFollowNum, @NonNull StrokeTextView stFollowUp,
            @NonNull StatusBarView statusBar, @NonNull TextView tv1,
            @NonNull TextView tvConfirm, @NonNull ConstraintLayout tvForOther,
            @NonNull TextView tvTitle1, @NonNull TextView tvUserName) {
        // Assignments mirror the parameter list one to one, and every field is final, so this is
        // the only place each is set.
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivHead = ivHead;
        this.ivI = ivI;
        this.spToolBar = spToolBar;
        this.stFollowNum = stFollowNum;
        this.stFollowUp = stFollowUp;
        this.statusBar = statusBar;
        this.tv1 = tv1;
        this.tvConfirm = tvConfirm;
        this.tvForOther = tvForOther;
        this.tvTitle1 = tvTitle1;
        this.tvUserName = tvUserName;
    }

    /**
     * Returns the outer layout, not tvForOther.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
