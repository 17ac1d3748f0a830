/*
 * Inflates item_tab_order_history with no parent and checks that its tv_tab TextView exists before
 * building the binding. The constructor stores the root ConstraintLayout and that TextView, and
 * getRoot returns the root.
 */
package com.privoto.likes.famous.fans.tiktok.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.privoto.likes.famous.fans.tiktok.booster.R;

/**
 * Holds the views of one tab of the order and history screens (item_tab_order_history).
 */
public final class ItemTabOrderHistoryBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView tvTab;

    public ItemTabOrderHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvTab) {
        this.rootView = rootView;
        this.tvTab = tvTab;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTabOrderHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToRoot false returns the layout root unattached, so the caller
        // adds it to its container.
        View rootView = inflater.inflate(R.layout.item_tab_order_history, null, false);
        TextView tvTab = rootView.findViewById(R.id.tv_tab);
        // A missing tv_tab throws NullPointerException naming the full resource, so a binding with
        // a null tvTab is never built.
        if (tvTab == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.tv_tab)));
        }
        // The root is cast to ConstraintLayout; a layout with another root class throws
        // ClassCastException here.
        return new ItemTabOrderHistoryBinding((ConstraintLayout) rootView, tvTab);
    }
}
