/*
 * Pairs a root ConstraintLayout with one RecyclerView; the constructor stores both references and
 * getRoot returns the root. There is no lookup method, so the caller finds the list view and gives
 * it an adapter and layout manager.
 */
package com.privoto.likes.famous.fans.tiktok.booster.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentHistoryFollowerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    public FragmentHistoryFollowerBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
