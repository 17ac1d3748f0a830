/*
 * Bundles fifteen views that have already been found into final fields, so callers reach them by
 * field instead of by lookup. There is no inflate or bind method here, so whoever builds the
 * binding must find every view first and hand each one to the constructor; the class itself never
 * checks them. After construction the fields never change, and getRoot returns the same
 * ConstraintLayout that was passed as the first argument.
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

import com.privoto.likes.famous.fans.tiktok.booster.ui.views.StatusBarView;
import com.privoto.likes.famous.fans.tiktok.booster.ui.views.StrokeTextView;

/**
 * The views of activity_hearts_get_task, the older flow's order screen; HeartsGetTaskActivity looks
 * them up itself.
 */
public final class ActivityHeartsGetTaskBinding implements ViewBinding {
    /**
     * The top-level container. getRoot hands this exact object out as the ViewBinding root, so
     * code that attaches the binding attaches this view.
     */
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageButton btnBack;
    @NonNull
    public final ImageButton btnCoin;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final ImageView ivCoinsBtnPay;
    @NonNull
    public final ImageView ivCover;
    @NonNull
    public final StrokeTextView stHeartsNum;
    @NonNull
    public final StrokeTextView stHeartsUp;
    @NonNull
    public final StatusBarView statusBar;
    @NonNull
    public final ConstraintLayout titleBar;
    @NonNull
    public final TextView tvNumCoins;
    @NonNull
    public final TextView tvPay;
    @NonNull
    public final TextView tvTitle1;
    @NonNull
    public final TextView tvTitle2;
    @NonNull
    public final View viewLine;

    public ActivityHeartsGetTaskBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton btnBack,
            @NonNull ImageButton btnCoin, @NonNull CardView cardView, @NonNull ImageView ivCoinsBtnPay,
            @NonNull ImageView ivCover, @NonNull StrokeTextView stHeartsNum, @NonNull StrokeTextView stHeartsUp,
            @NonNull StatusBarView statusBar, @NonNull ConstraintLayout titleBar, @NonNull TextView tvNumCoins,
            @NonNull TextView tvPay, @NonNull TextView tvTitle1, @NonNull TextView tvTitle2, @NonNull View viewLine) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnCoin = btnCoin;
        this.cardView = cardView;
        this.ivCoinsBtnPay = ivCoinsBtnPay;
        this.ivCover = ivCover;
        this.stHeartsNum = stHeartsNum;
        this.stHeartsUp = stHeartsUp;
        this.statusBar = statusBar;
        this.titleBar = titleBar;
        this.tvNumCoins = tvNumCoins;
        this.tvPay = tvPay;
        this.tvTitle1 = tvTitle1;
        this.tvTitle2 = tvTitle2;
        this.viewLine = viewLine;
    }

    /**
     * Satisfies ViewBinding by returning the stored root. The declared type is plain View, so
     * callers that need ConstraintLayout methods use the rootView field instead.
     */
    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
