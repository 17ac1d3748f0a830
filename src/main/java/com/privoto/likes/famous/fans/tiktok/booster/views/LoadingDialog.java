/*
 * Shows a centred dialog with a transparent background around a custom view from the builder,
 * spinning its loading image while the dialog is visible. The constructor binds the two required
 * image views and builds one reusable rotation. show starts the rotation after the window is
 * shown, and dismiss clears it before the window closes. Both show and dismiss need the binding,
 * which the constructor sets only when getWindow returned a window.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.privoto.likes.famous.fans.tiktok.booster.R;
import com.privoto.likes.famous.fans.tiktok.booster.databinding.DialogAdsLoadingBinding;
import kotlin.jvm.internal.Intrinsics;

public final class LoadingDialog extends BaseDialog {
    public DialogAdsLoadingBinding binding;
    public static LoadingDialog instance;
    public RotateAnimation rotation;

    public LoadingDialog(BaseDialog.Builder builder) {
        super(builder);
        Intrinsics.checkNotNullParameter(builder, "builder");
        Window window = getWindow();
        // With no window, nothing is bound, so a later show or dismiss throws through the
        // uninitialized-property check.
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            window.setBackgroundDrawableResource(android.R.color.transparent);
            View view = builder.customView;
            // The builder must carry a custom view; a null view fails here, before any lookup.
            Intrinsics.checkNotNull(view);
            // Binds the custom view, reporting the first missing child view.
            int missingId = R.id.iv_loading;
            ImageView loadingView = (ImageView) view.findViewById(R.id.iv_loading);
            if (loadingView != null) {
                missingId = R.id.iv_logo;
                ImageView logoView = (ImageView) view.findViewById(R.id.iv_logo);
                if (logoView != null) {
                    DialogAdsLoadingBinding bind = new DialogAdsLoadingBinding((ConstraintLayout) view, loadingView, logoView);
                    Intrinsics.checkNotNullExpressionValue(bind, "bind(customView!!)");
                    this.binding = bind;
                    // Pivots at half the image's own width and height, so it turns about its
                    // centre through a full 360 degrees: one turn every 1000 ms, repeated until
                    // cleared.
                    rotation = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    rotation.setDuration(1000L);
                    rotation.setRepeatCount(Animation.INFINITE);
                    return;
                }
            }
            // Reached when a lookup fails: missingId names iv_loading if the first view is absent,
            // and iv_logo if only the second is.
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    @Override
    public void dismiss() {
        DialogAdsLoadingBinding dialogAdsLoadingBinding = this.binding;
        if (dialogAdsLoadingBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        // Stops the spin before the window goes away; the animation is kept for the next show.
        dialogAdsLoadingBinding.loadingImage.clearAnimation();
        super.dismiss();
    }

    @Override
    public void show() {
        super.show();
        DialogAdsLoadingBinding dialogAdsLoadingBinding = this.binding;
        if (dialogAdsLoadingBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        dialogAdsLoadingBinding.loadingImage.startAnimation(rotation);
    }
}
