/*
 * Holds twelve views of a help screen as final public fields. They are filled only through the
 * constructor, because no inflate or bind method exists here. Callers find the views, pass them
 * in, and read them back through the fields.
 */
package com.privoto.likes.famous.fans.tiktok.booster.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.privoto.likes.famous.fans.tiktok.booster.ui.views.StatusBarView;

/**
 * The views of activity_help (HelpActivity looks them up itself): back, the help texts and the two
 * issue buttons.
 */
public final class ActivityHelpBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final StatusBarView statusBar;
    /**
     * A Space view draws nothing and only takes up room in the layout.
     */
    @NonNull
    public final Space topView;
    @NonNull
    public final TextView tv11;
    @NonNull
    public final TextView tv12;
    @NonNull
    public final TextView tv13;
    @NonNull
    public final TextView tv21;
    @NonNull
    public final TextView tvIssue;
    @NonNull
    public final TextView tvOtherIssue;
    @NonNull
    public final TextView tvTitle1;
    @NonNull
    public final TextView tvTitle2;

    /**
     * Copies the arguments straight into the fields with no lookup and no null check, so the
     * caller alone decides which view each field holds. Eight TextView parameters follow one
     * another, so passing two of them in the wrong order compiles and silently swaps them.
     */
    public ActivityHelpBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
            @NonNull StatusBarView statusBar, @NonNull Space topView, @NonNull TextView tv11,
            @NonNull TextView tv12, @NonNull TextView tv13, @NonNull TextView tv21,
            @NonNull TextView tvIssue, @NonNull TextView tvOtherIssue, @NonNull TextView tvTitle1,
            @NonNull TextView tvTitle2) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.statusBar = statusBar;
        this.topView = topView;
        this.tv11 = tv11;
        this.tv12 = tv12;
        this.tv13 = tv13;
        this.tv21 = tv21;
        this.tvIssue = tvIssue;
        this.tvOtherIssue = tvOtherIssue;
        this.tvTitle1 = tvTitle1;
        this.tvTitle2 = tvTitle2;
    }

    /**
     * Returns the root handed to the constructor, typed only as View.
     */
    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
