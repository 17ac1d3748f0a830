/*
 * Holds typed references to a ConstraintLayout root and nine child views, set once through the
 * constructor; getRoot returns the root for the ViewBinding interface. No lookup or null check
 * happens here, so the caller supplies every view.
 */
package com.privoto.likes.famous.fans.tiktok.booster.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;
import com.privoto.likes.famous.fans.tiktok.booster.ui.views.StatusBarView;
import com.privoto.likes.famous.fans.tiktok.booster.ui.views.StrokeTextView;
import com.privoto.likes.famous.fans.tiktok.booster.ui.views.ToolBarView;

public final class ActivityFollowersGetBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * CircleImageView extends ImageView, so calls that take an ImageView accept it.
     */
    @NonNull
    public final CircleImageView avatar;

    @NonNull
    public final ImageView background;

    @NonNull
    public final TextView followButton;

    @NonNull
    public final TextView followersText;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final StatusBarView statusBar;

    @NonNull
    public final StrokeTextView subtitleText;

    @NonNull
    public final StrokeTextView titleText;

    @NonNull
    public final ToolBarView toolBar;

    /**
     * Arguments follow this order, not the field order. titleText and subtitleText are both
     * StrokeTextViews, and followButton, followersText and hintText are all TextViews. Swapping
     * within either group compiles but wires the wrong view.
     */
    public ActivityFollowersGetBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView background, @NonNull CircleImageView avatar,
            @NonNull StrokeTextView titleText, @NonNull StrokeTextView subtitleText,
            @NonNull StatusBarView statusBar, @NonNull ToolBarView toolBar,
            @NonNull TextView followButton, @NonNull TextView followersText,
            @NonNull TextView hintText) {
        this.rootView = rootView;
        this.background = background;
        this.avatar = avatar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.statusBar = statusBar;
        this.toolBar = toolBar;
        this.followButton = followButton;
        this.followersText = followersText;
        this.hintText = hintText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
