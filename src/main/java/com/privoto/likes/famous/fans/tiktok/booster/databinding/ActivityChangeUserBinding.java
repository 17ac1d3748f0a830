/*
 * Holds non-null references to a ConstraintLayout root and eight child views, all set once by the
 * constructor. The class has no inflate or bind method, so a caller must find the views and pass
 * them in. getRoot returns the root for the ViewBinding interface.
 */
package com.privoto.likes.famous.fans.tiktok.booster.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.privoto.likes.famous.fans.tiktok.booster.ui.views.StatusBarView;

public final class ActivityChangeUserBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final TextView confirmButton;

    @NonNull
    public final AppCompatEditText userInput;

    @NonNull
    public final ImageView avatar;

    @NonNull
    public final StatusBarView statusBar;

    @NonNull
    public final TextView tipText;

    @NonNull
    public final TextView titleText;

    /**
     * Arguments follow this order, not the field order. rootView and container are both
     * ConstraintLayouts, and titleText, confirmButton and tipText are all TextViews. A swapped
     * pair compiles but binds the wrong view.
     */
    public ActivityChangeUserBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageButton backButton, @NonNull AppCompatEditText userInput,
            @NonNull ImageView avatar, @NonNull StatusBarView statusBar,
            @NonNull ConstraintLayout container, @NonNull TextView titleText,
            @NonNull TextView confirmButton, @NonNull TextView tipText) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.userInput = userInput;
        this.avatar = avatar;
        this.statusBar = statusBar;
        this.container = container;
        this.titleText = titleText;
        this.confirmButton = confirmButton;
        this.tipText = tipText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
