/*
 * Binds layout_dialog_loading: inflate inflates it with no parent and delegates to bind, which
 * requires the pb_loading ProgressBar and casts the root to FrameLayout. The binding keeps both
 * references, and getRoot returns the FrameLayout.
 */
package com.privoto.likes.famous.fans.tiktok.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.privoto.likes.famous.fans.tiktok.booster.R;

public final class LayoutDialogLoadingBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ProgressBar pbLoading;

    public LayoutDialogLoadingBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar pbLoading) {
        this.rootView = rootView;
        this.pbLoading = pbLoading;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutDialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToRoot false hands bind the layout root unattached; the caller
        // adds it to its window.
        return bind(inflater.inflate(R.layout.layout_dialog_loading, null, false));
    }

    /**
     * bind also works on a view inflated elsewhere, but that root must itself be a FrameLayout, or
     * the cast below throws ClassCastException.
     */
    @NonNull
    public static LayoutDialogLoadingBinding bind(@NonNull View rootView) {
        ProgressBar pbLoading = rootView.findViewById(R.id.pb_loading);
        // A null lookup throws NullPointerException with pb_loading's full resource name before
        // any binding is built.
        if (pbLoading == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.pb_loading)));
        }
        return new LayoutDialogLoadingBinding((FrameLayout) rootView, pbLoading);
    }
}
