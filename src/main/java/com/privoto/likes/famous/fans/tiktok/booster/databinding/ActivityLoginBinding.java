/*
 * Finds six views of a login layout inside an inflated tree and keeps them as final fields.
 * inflate creates the tree from R.layout.activity_login with no parent and passes it to bind. bind
 * looks up each required view by ID in a fixed order, then either builds the binding or throws,
 * naming the first ID it could not find. Code that already holds an inflated tree can call bind
 * directly.
 */
package com.privoto.likes.famous.fans.tiktok.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.privoto.likes.famous.fans.tiktok.booster.R;

/**
 * Holds the views of the login screen layout.
 */
public final class ActivityLoginBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final EditText etInputName;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivDelete;

    @NonNull
    public final TextView tvContinue;

    @NonNull
    public final TextView tvForgotName;

    @NonNull
    public final TextView tvWithoutLogin;

    public ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etInputName,
            @NonNull ImageView ivBack, @NonNull ImageView ivDelete, @NonNull TextView tvContinue,
            @NonNull TextView tvForgotName, @NonNull TextView tvWithoutLogin) {
        this.rootView = rootView;
        this.etInputName = etInputName;
        this.ivBack = ivBack;
        this.ivDelete = ivDelete;
        this.tvContinue = tvContinue;
        this.tvForgotName = tvForgotName;
        this.tvWithoutLogin = tvWithoutLogin;
    }

    /**
     * Narrows the ViewBinding return type to ConstraintLayout, so callers get the root without a
     * cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with a null parent and no attaching, so the root's own layout attributes are not
     * turned into parent layout params. The caller attaches getRoot itself.
     */
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_login, null, false));
    }

    /**
     * Each lookup is nested inside the previous success, and id is reassigned before every lookup.
     * When the nesting falls through, id still holds the ID that just returned null. Example: if
     * et_input_name and iv_back are found but iv_delete is not, id equals R.id.iv_delete and the
     * message names that resource.
     */
    @NonNull
    public static ActivityLoginBinding bind(@NonNull View rootView) {
        int id = R.id.et_input_name;
        EditText etInputName = rootView.findViewById(id);
        if (etInputName != null) {
            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack != null) {
                id = R.id.iv_delete;
                ImageView ivDelete = rootView.findViewById(id);
                if (ivDelete != null) {
                    id = R.id.tv_continue;
                    TextView tvContinue = rootView.findViewById(id);
                    if (tvContinue != null) {
                        id = R.id.tv_forgot_name;
                        TextView tvForgotName = rootView.findViewById(id);
                        if (tvForgotName != null) {
                            id = R.id.tv_without_login;
                            TextView tvWithoutLogin = rootView.findViewById(id);
                            if (tvWithoutLogin != null) {
                                // The cast assumes the given root is a ConstraintLayout. Any other
                                // root type throws ClassCastException here, even when all six
                                // children are present.
                                return new ActivityLoginBinding((ConstraintLayout) rootView, etInputName, ivBack,
                                        ivDelete, tvContinue, tvForgotName, tvWithoutLogin);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its package:type/entry name for the message.
        // It throws Resources.NotFoundException if the ID is unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
