/*
 * Keeps eleven views of a dialog in final fields set by the constructor, with a CardView as the
 * root rather than a ConstraintLayout. No lookup happens here: the caller finds each view, passes
 * it in, and reads it back by field. getRoot returns the card itself, keeping its CardView type.
 */
package com.privoto.likes.famous.fans.tiktok.booster.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.privoto.likes.famous.fans.tiktok.booster.ui.views.StrokeTextView;

/**
 * Holds the views of the dialog shown after a coin purchase (PurchaseDialog looks them up).
 */
public final class DialogPurchaseBinding implements ViewBinding {
    /**
     * The root card. Both this field and getRoot expose it as a CardView.
     */
    @NonNull
    public final CardView rootView;
    @NonNull
    public final ImageView ivBg;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final ImageView ivFollowIcon;
    @NonNull
    public final ImageView ivLikeIcon;
    @NonNull
    public final StrokeTextView stPurchaseNum;
    @NonNull
    public final TextView tv1;
    @NonNull
    public final TextView tv2;
    @NonNull
    public final TextView tvBuyMore;
    /**
     * These two fields hold ConstraintLayout containers despite the tv prefix, so TextView methods
     * such as setText are not available on them.
     */
    @NonNull
    public final ConstraintLayout tvExchangeFollow;
    @NonNull
    public final ConstraintLayout tvExchangeLike;

    /**
     * Assigns the eleven arguments in order without checks. Four ImageView parameters sit
     * together, as do three TextView parameters, so order within each run matters.
     */
    public DialogPurchaseBinding(@NonNull CardView rootView, @NonNull ImageView ivBg, @NonNull ImageView ivClose,
            @NonNull ImageView ivFollowIcon, @NonNull ImageView ivLikeIcon, @NonNull StrokeTextView stPurchaseNum,
            @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tvBuyMore,
            @NonNull ConstraintLayout tvExchangeFollow, @NonNull ConstraintLayout tvExchangeLike) {
        this.rootView = rootView;
        this.ivBg = ivBg;
        this.ivClose = ivClose;
        this.ivFollowIcon = ivFollowIcon;
        this.ivLikeIcon = ivLikeIcon;
        this.stPurchaseNum = stPurchaseNum;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tvBuyMore = tvBuyMore;
        this.tvExchangeFollow = tvExchangeFollow;
        this.tvExchangeLike = tvExchangeLike;
    }

    /**
     * The covariant CardView return lets callers set card properties on the root without a cast.
     */
    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }
}
