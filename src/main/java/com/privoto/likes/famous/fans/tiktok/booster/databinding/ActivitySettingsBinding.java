/*
 * Holds final references to a ConstraintLayout root and six child views, set once by the
 * constructor; getRoot returns the root.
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

public final class ActivitySettingsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView backIcon;

    @NonNull
    public final Space spacer;

    @NonNull
    public final StatusBarView statusBar;

    @NonNull
    public final TextView firstItem;

    @NonNull
    public final TextView secondItem;

    @NonNull
    public final TextView thirdItem;

    /**
     * firstItem, secondItem and thirdItem are all TextViews and follow backIcon, statusBar and
     * spacer in the argument list. Passing two of them in swapped order compiles but binds each
     * field to the other's view.
     */
    public ActivitySettingsBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView backIcon, @NonNull StatusBarView statusBar,
            @NonNull Space spacer, @NonNull TextView firstItem, @NonNull TextView secondItem,
            @NonNull TextView thirdItem) {
        this.rootView = rootView;
        this.backIcon = backIcon;
        this.statusBar = statusBar;
        this.spacer = spacer;
        this.firstItem = firstItem;
        this.secondItem = secondItem;
        this.thirdItem = thirdItem;
    }

    /**
     * Returns rootView itself, so the three items come along whenever the root is attached.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
