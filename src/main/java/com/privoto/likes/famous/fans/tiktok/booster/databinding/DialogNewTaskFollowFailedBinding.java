/*
 * Stores eighteen views of a dialog layout in final fields, which the constructor fills once from
 * views the caller has already found. The class does no lookup, no inflation and no check. It only
 * carries references so the dialog code can set text and listeners through named fields, and
 * getRoot gives back the ConstraintLayout passed first.
 */
package com.privoto.likes.famous.fans.tiktok.booster.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The views of dialog_new_task_follow_failed (UserCheckDialog): a TikTok profile card, three
 * numbered tips and the button.
 */
public final class DialogNewTaskFollowFailedBinding implements ViewBinding {
    /**
     * The dialog's top container. getRoot widens it to View; this field keeps the ConstraintLayout
     * type.
     */
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView iv1;
    @NonNull
    public final ImageView iv2;
    @NonNull
    public final ImageView ivTriangle;
    @NonNull
    public final TextView tv1;
    @NonNull
    public final TextView tv11;
    @NonNull
    public final TextView tv2;
    @NonNull
    public final TextView tv22;
    @NonNull
    public final TextView tv3;
    @NonNull
    public final TextView tv33;
    @NonNull
    public final TextView tvFollow;
    @NonNull
    public final TextView tvFollowerCount;
    @NonNull
    public final TextView tvFollowingCount;
    @NonNull
    public final TextView tvLikeCount;
    @NonNull
    public final TextView tvTips;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvTryAgain;
    @NonNull
    public final TextView tvUserName;

    /**
     * Fourteen of the parameters are TextView and follow one another with similar names such as
     * tv1, tv11, tv2 and tv22. An argument in the wrong slot compiles and puts text in the wrong
     * view, so pass them exactly in the declared order.
     */
    public DialogNewTaskFollowFailedBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iv1,
            @NonNull ImageView iv2, @NonNull ImageView ivTriangle, @NonNull TextView tv1, @NonNull TextView tv11,
            @NonNull TextView tv2, @NonNull TextView tv22, @NonNull TextView tv3, @NonNull TextView tv33,
            @NonNull TextView tvFollow, @NonNull TextView tvFollowerCount, @NonNull TextView tvFollowingCount,
            @NonNull TextView tvLikeCount, @NonNull TextView tvTips, @NonNull TextView tvTitle,
            @NonNull TextView tvTryAgain, @NonNull TextView tvUserName) {
        this.rootView = rootView;
        this.iv1 = iv1;
        this.iv2 = iv2;
        this.ivTriangle = ivTriangle;
        this.tv1 = tv1;
        this.tv11 = tv11;
        this.tv2 = tv2;
        this.tv22 = tv22;
        this.tv3 = tv3;
        this.tv33 = tv33;
        this.tvFollow = tvFollow;
        this.tvFollowerCount = tvFollowerCount;
        this.tvFollowingCount = tvFollowingCount;
        this.tvLikeCount = tvLikeCount;
        this.tvTips = tvTips;
        this.tvTitle = tvTitle;
        this.tvTryAgain = tvTryAgain;
        this.tvUserName = tvUserName;
    }

    /**
     * Returns the stored root typed as View.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
