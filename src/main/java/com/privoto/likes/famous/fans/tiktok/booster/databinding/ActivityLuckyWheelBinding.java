package com.privoto.likes.famous.fans.tiktok.booster.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.privoto.likes.famous.fans.tiktok.booster.ui.views.LuckyWheelView;

/**
 * Holds the views of the lucky wheel layout. All fields are non-null and fixed once built.
 */
public final class ActivityLuckyWheelBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView backIcon;

    @NonNull
    public final TextView spinButton;

    @NonNull
    public final ImageView wheelBackground;

    @NonNull
    public final LuckyWheelView wheelView;

    /**
     * backIcon and wheelBackground are both ImageViews. Passing them in swapped order compiles but
     * binds each to the other's view.
     */
    public ActivityLuckyWheelBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView backIcon, @NonNull ImageView wheelBackground,
            @NonNull LuckyWheelView wheelView, @NonNull TextView spinButton) {
        this.rootView = rootView;
        this.backIcon = backIcon;
        this.wheelBackground = wheelBackground;
        this.wheelView = wheelView;
        this.spinButton = spinButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
