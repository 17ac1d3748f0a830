/*
 * Keeps seventeen views as final fields, set once in the constructor, with no lookup of its own.
 * Callers locate every view and pass it in parameter order. Reading the two input fields and
 * reacting to the submit view is left to the code that holds this binding. getRoot returns the
 * container passed first.
 */
package com.privoto.likes.famous.fans.tiktok.booster.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.privoto.likes.famous.fans.tiktok.booster.ui.views.StatusBarView;
import com.privoto.likes.famous.fans.tiktok.booster.ui.views.ToolBarView;

/**
 * The views of activity_purchase_issue (PurchaseIssueActivity looks them up itself): the toolbar,
 * the email and order number fields and submit.
 */
public final class ActivityPurchaseIssueBinding implements ViewBinding {
    /**
     * The container returned by getRoot. It keeps its ConstraintLayout type here, while getRoot
     * widens it to View.
     */
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final EditText etEmailInput;
    @NonNull
    public final EditText etNumberInput;
    @NonNull
    public final ImageView ivIssueLogo;
    /**
     * These Space views draw nothing and only take up room. Holding them as fields lets code reach
     * them the same way as the visible views.
     */
    @NonNull
    public final Space spaceBottom;
    @NonNull
    public final Space spacer1;
    @NonNull
    public final Space spacer2;
    @NonNull
    public final Space spacer3;
    @NonNull
    public final Space spacer4;
    @NonNull
    public final StatusBarView statusBar;
    @NonNull
    public final ToolBarView toolsBar;
    @NonNull
    public final TextView tvDesc1;
    @NonNull
    public final TextView tvDesc2;
    @NonNull
    public final TextView tvEg;
    @NonNull
    public final TextView tvEmail;
    @NonNull
    public final TextView tvNum;
    @NonNull
    public final TextView tvSubmit;

    /**
     * Assigns all seventeen arguments without checks. Five Space parameters and six TextView
     * parameters each sit in a row, so swapping two of the same type compiles and goes unnoticed
     * until the wrong view changes on screen.
     */
    public ActivityPurchaseIssueBinding(@NonNull ConstraintLayout rootView,
            @NonNull EditText etEmailInput, @NonNull EditText etNumberInput,
            @NonNull ImageView ivIssueLogo, @NonNull Space spaceBottom, @NonNull Space spacer1,
            @NonNull Space spacer2, @NonNull Space spacer3, @NonNull Space spacer4,
            @NonNull StatusBarView statusBar, @NonNull ToolBarView toolsBar,
            @NonNull TextView tvDesc1, @NonNull TextView tvDesc2, @NonNull TextView tvEg,
            @NonNull TextView tvEmail, @NonNull TextView tvNum, @NonNull TextView tvSubmit) {
        this.rootView = rootView;
        this.etEmailInput = etEmailInput;
        this.etNumberInput = etNumberInput;
        this.ivIssueLogo = ivIssueLogo;
        this.spaceBottom = spaceBottom;
        this.spacer1 = spacer1;
        this.spacer2 = spacer2;
        this.spacer3 = spacer3;
        this.spacer4 = spacer4;
        this.statusBar = statusBar;
        this.toolsBar = toolsBar;
        this.tvDesc1 = tvDesc1;
        this.tvDesc2 = tvDesc2;
        this.tvEg = tvEg;
        this.tvEmail = tvEmail;
        this.tvNum = tvNum;
        this.tvSubmit = tvSubmit;
    }

    /**
     * Gives the ViewBinding root as a plain View; the rootView field keeps the ConstraintLayout
     * type.
     */
    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
