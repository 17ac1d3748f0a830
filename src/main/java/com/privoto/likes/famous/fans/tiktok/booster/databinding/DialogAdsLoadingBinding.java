/*
 * Bundles a dialog's root ConstraintLayout with two ImageViews; the constructor only stores them
 * and getRoot returns the root.
 */
package com.privoto.likes.famous.fans.tiktok.booster.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DialogAdsLoadingBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView loadingImage;

    @NonNull
    public final ImageView spinnerImage;

    /**
     * loadingImage and spinnerImage share a type and bind by position, so swapped arguments
     * compile and cross the two names.
     */
    public DialogAdsLoadingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView loadingImage,
                                    @NonNull ImageView spinnerImage) {
        this.rootView = rootView;
        this.loadingImage = loadingImage;
        this.spinnerImage = spinnerImage;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
