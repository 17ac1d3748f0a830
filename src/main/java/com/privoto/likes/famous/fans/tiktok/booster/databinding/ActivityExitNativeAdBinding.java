/*
 * Inflates the activity_exit_native_ad layout and wraps its root and eight child views in one
 * object, so callers use typed fields instead of repeated lookups. inflate is the entry point; the
 * constructor only stores what it is given.
 */
package com.privoto.likes.famous.fans.tiktok.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.privoto.likes.famous.fans.tiktok.booster.R;
import com.privoto.likes.famous.fans.tiktok.booster.ui.views.BigNativeADView;

public final class ActivityExitNativeAdBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView cancelButton;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final TextView exitButton;

    @NonNull
    public final BigNativeADView nativeAdView;

    @NonNull
    public final Space topSpace;

    @NonNull
    public final Space middleSpace;

    @NonNull
    public final Space bottomSpace;

    @NonNull
    public final TextView titleText;

    /**
     * Argument order differs from field order. The three Spaces share a type, as do titleText,
     * exitButton and cancelButton, so a swap compiles but binds the wrong view.
     */
    public ActivityExitNativeAdBinding(@NonNull ConstraintLayout rootView,
            @NonNull BigNativeADView nativeAdView, @NonNull ImageView closeIcon,
            @NonNull Space topSpace, @NonNull Space middleSpace,
            @NonNull Space bottomSpace, @NonNull TextView titleText,
            @NonNull TextView exitButton, @NonNull TextView cancelButton) {
        this.rootView = rootView;
        this.nativeAdView = nativeAdView;
        this.closeIcon = closeIcon;
        this.topSpace = topSpace;
        this.middleSpace = middleSpace;
        this.bottomSpace = bottomSpace;
        this.titleText = titleText;
        this.exitButton = exitButton;
        this.cancelButton = cancelButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityExitNativeAdBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the root comes back detached. The layout_
        // attributes on the XML root are dropped, since there is no parent to build layout params
        // from.
        View root = inflater.inflate(R.layout.activity_exit_native_ad, null, false);
        // The root must be a ConstraintLayout or the cast throws ClassCastException. Each
        // findViewById result takes its type from the matching constructor parameter.
        return new ActivityExitNativeAdBinding((ConstraintLayout) root, root.findViewById(R.id.native_ad_view),
                root.findViewById(R.id.iv_close), root.findViewById(R.id.space_top),
                root.findViewById(R.id.space_middle), root.findViewById(R.id.space_bottom),
                root.findViewById(R.id.tv_title), root.findViewById(R.id.tv_exit), root.findViewById(R.id.tv_cancel));
    }
}
