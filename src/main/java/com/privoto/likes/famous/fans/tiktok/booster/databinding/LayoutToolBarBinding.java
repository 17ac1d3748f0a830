/*
 * Gives code that holds the toolbar direct access to ivBack, ivFaqBtn, ivShopBtn, the coin text,
 * the background view and the title, all under one ConstraintLayout root that getRoot returns.
 * Nothing is looked up here: the constructor receives each view and keeps it in a final field for
 * the binding's life, so a caller must find all six children first.
 */
package com.privoto.likes.famous.fans.tiktok.booster.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The views of layout_tool_bar, which ToolBarView inflates into itself (the root is the ToolBarView).
 */
public final class LayoutToolBarBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivFaqBtn;

    @NonNull
    public final ImageView ivShopBtn;

    @NonNull
    public final TextView stCoinNum;

    @NonNull
    public final View toolBarBg;

    @NonNull
    public final TextView tvTitle1;

    /**
     * Arguments are stored one to one in the fields; toolBarBg is the only one typed as a plain
     * View.
     */
    public LayoutToolBarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
            @NonNull ImageView ivFaqBtn, @NonNull ImageView ivShopBtn, @NonNull TextView stCoinNum,
            @NonNull View toolBarBg, @NonNull TextView tvTitle1) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivFaqBtn = ivFaqBtn;
        this.ivShopBtn = ivShopBtn;
        this.stCoinNum = stCoinNum;
        this.toolBarBg = toolBarBg;
        this.tvTitle1 = tvTitle1;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
