/*
 * Holds the views of one inflated layout for direct typed access. The constructor receives every
 * view already found and stores each in a final field. getRoot returns the outermost
 * ConstraintLayout, which is the view an activity passes to setContentView. Every field is marked
 * non-null, so callers need not check for null.
 */
package com.privoto.likes.famous.fans.tiktok.booster.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.privoto.likes.famous.fans.tiktok.booster.ui.views.StrokeTextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Views of the followers task-created screen, named for their ids and set once by the constructor.
 */
public final class ActivityFollowersTaskCreateResultBinding implements ViewBinding {
    /**
     * The top of the layout, and the same object getRoot returns.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageButton btnBack;

    @NonNull
    public final ConstraintLayout clFollowers;

    @NonNull
    public final ImageView ivBg;

    /**
     * CircleImageView draws its image cropped to a circle.
     */
    @NonNull
    public final CircleImageView ivHead;

    @NonNull
    public final ImageView ivLike;

    @NonNull
    public final StrokeTextView stHeartsNum;

    @NonNull
    public final ConstraintLayout titleBar;

    @NonNull
    public final TextView tvCheckTheProgress;

    @NonNull
    public final TextView tvOk;

    @NonNull
    public final TextView tvTips;

    @NonNull
    public final TextView tvUserName;

    @NonNull
    public final View viewLine;

    /**
     * Nothing is looked up here: whoever inflates the layout finds each view and passes it in.
     * Several parameters share a type, such as the four TextViews, so two swapped arguments would
     * compile but bind the wrong views.
     */
    public ActivityFollowersTaskCreateResultBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton btnBack,
                                                     @NonNull ConstraintLayout clFollowers, @NonNull ImageView ivBg, @NonNull CircleImageView ivHead,
                                                     @NonNull ImageView ivLike, @NonNull StrokeTextView stHeartsNum, @NonNull ConstraintLayout titleBar,
                                                     @NonNull TextView tvCheckTheProgress, @NonNull TextView tvOk, @NonNull TextView tvTips,
                                                     @NonNull TextView tvUserName, @NonNull View viewLine) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.clFollowers = clFollowers;
        this.ivBg = ivBg;
        this.ivHead = ivHead;
        this.ivLike = ivLike;
        this.stHeartsNum = stHeartsNum;
        this.titleBar = titleBar;
        this.tvCheckTheProgress = tvCheckTheProgress;
        this.tvOk = tvOk;
        this.tvTips = tvTips;
        this.tvUserName = tvUserName;
        this.viewLine = viewLine;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
