/*
 * Holds a root ConstraintLayout and one RecyclerView, stored as given by the constructor without
 * lookups or checks; getRoot returns the root for attaching.
 */
package com.privoto.likes.famous.fans.tiktok.booster.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentOrderHeartBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView rvOrderHeart;

    /**
     * The parameter named recyclerView is stored in the field rvOrderHeart, so callers reach the
     * list under that field name.
     */
    public FragmentOrderHeartBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.rvOrderHeart = recyclerView;
    }

    /**
     * Attach the root ConstraintLayout, not rvOrderHeart, as the content.
     */
    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
