/*
 * inflate is the only way in. It inflates R.layout.fragment_earn, adds the root to the parent if
 * asked, and hands the root to the private constructor, which looks up every child by ID on the
 * spot. No lookup is checked for null, so the fields hold exactly what findViewById returned. The
 * not-logged-in section gets its own nested binding, built from the view with ID layout_not_login.
 */
package com.privoto.likes.famous.fans.tiktok.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privoto.likes.famous.fans.tiktok.booster.R;
import com.privoto.likes.famous.fans.tiktok.booster.ui.views.EarnNativeADView;

/**
 * Views of the Earn tab: the task card (cover, name, follow/like button, skip), the message that
 * stands in its place with a refresh button, the native ad and the guest's not-logged-in view.
 */
public final class FragmentEarnBinding implements ViewBinding {
    /**
     * Private, unlike the public rootView of the bindings above, so outside code reaches the root
     * only through getRoot.
     */
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ImageView ivCover;
    /**
     * A nested binding rather than a view. Its children are reached through its own fields, for
     * example layoutNotLogin.someField, not directly from here.
     */
    @NonNull
    public final LayoutLikeNotLoginBinding layoutNotLogin;
    @NonNull
    public final LinearLayout llMessage;
    @NonNull
    public final LinearLayout llTask;
    @NonNull
    public final EarnNativeADView nativeAdView;
    @NonNull
    public final TextView tvAction;
    @NonNull
    public final TextView tvMessage;
    @NonNull
    public final TextView tvNickname;
    @NonNull
    public final TextView tvRefresh;
    @NonNull
    public final TextView tvSkip;
    @NonNull
    public final VideoView videoView;

    /**
     * Does all lookups itself, so the binding is complete as soon as construction ends. The fields
     * are assigned in declaration order, and none depends on another.
     */
    private FragmentEarnBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        this.ivCover = rootView.findViewById(R.id.iv_cover);
        // The included section is bound through its own class, so what happens when that view is
        // missing is decided by LayoutLikeNotLoginBinding.bind.
        this.layoutNotLogin = LayoutLikeNotLoginBinding.bind(rootView.findViewById(R.id.layout_not_login));
        this.llMessage = rootView.findViewById(R.id.ll_message);
        this.llTask = rootView.findViewById(R.id.ll_task);
        this.nativeAdView = rootView.findViewById(R.id.native_ad_view);
        this.tvAction = rootView.findViewById(R.id.tv_action);
        this.tvMessage = rootView.findViewById(R.id.tv_message);
        this.tvNickname = rootView.findViewById(R.id.tv_nickname);
        this.tvRefresh = rootView.findViewById(R.id.tv_refresh);
        this.tvSkip = rootView.findViewById(R.id.tv_skip);
        this.videoView = rootView.findViewById(R.id.video_view);
    }

    /**
     * Returns the root as a FrameLayout, the same object that inflate cast and passed in.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * With attachToParent true, parent must not be null, because parent.addView is called on it; a
     * null parent with true throws NullPointerException. With false, parent may be null.
     */
    @NonNull
    public static FragmentEarnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent while attachToRoot is false gives the root layout params built for that
        // parent's type, without adding it yet.
        View root = inflater.inflate(R.layout.fragment_earn, parent, false);
        // Adding here, after inflation, has the same effect as inflating attached. But root keeps
        // pointing at the layout root, whereas inflate with attach true would return the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // The cast requires the layout root to be a FrameLayout. Otherwise it throws
        // ClassCastException, possibly after the root was already added to parent.
        return new FragmentEarnBinding((FrameLayout) root);
    }
}
