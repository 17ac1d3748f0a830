/*
 * Wraps a root view together with a RecyclerView and a TextView found inside it. bind looks both
 * children up by ID and passes them, with the root, to the constructor.
 */
package com.privoto.likes.famous.fans.tiktok.booster.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.privoto.likes.famous.fans.tiktok.booster.R;

/**
 * The views of dialog_switch_user: the list of stored accounts and the button that adds one.
 */
public final class DialogSwitchUserBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    @NonNull
    public final RecyclerView rvAccount;
    @NonNull
    public final TextView tvAdd;

    public DialogSwitchUserBinding(@NonNull View rootView, @NonNull RecyclerView rvAccount, @NonNull TextView tvAdd) {
        this.rootView = rootView;
        this.rvAccount = rvAccount;
        this.tvAdd = tvAdd;
    }

    /**
     * Passes whatever findViewById returns straight to the constructor, with no null check and no
     * exception, so the two fields are exactly those lookup results. The root stays a plain View,
     * so no cast can fail here whatever the root's type.
     */
    @NonNull
    public static DialogSwitchUserBinding bind(@NonNull View rootView) {
        return new DialogSwitchUserBinding(rootView, rootView.findViewById(R.id.rv_account), rootView.findViewById(R.id.tv_add));
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
