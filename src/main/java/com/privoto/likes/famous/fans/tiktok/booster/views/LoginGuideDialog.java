/*
 * Shows a bottom-anchored, full-width guide dialog built on BaseDialog. showGuide makes a builder
 * with the guide layout and outside-touch cancel turned off, constructs the dialog and shows it.
 * The constructor sizes and places the window, then binds each required view of the builder's
 * custom view into a LayoutNewLoginGuideBinding, throwing if any view is missing. The got-it view
 * dismisses the dialog. Any exception raised while building or showing is printed inside showGuide
 * instead of reaching its caller.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.privoto.likes.famous.fans.tiktok.booster.R;
import com.privoto.likes.famous.fans.tiktok.booster.databinding.DialogLoginBinding;
import com.privoto.likes.famous.fans.tiktok.booster.databinding.LayoutNewLoginGuideBinding;

import kotlin.jvm.internal.Intrinsics;

public final class LoginGuideDialog extends BaseDialog {
    /**
     * Set only when the window exists and all ten views are found; otherwise it stays null.
     */
    public LayoutNewLoginGuideBinding binding;

    public LoginGuideDialog(Context context, Builder builder) {
        super(builder);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(builder, "builder");
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            if (attributes != null) {
                // The dialog width is set to the full display width in pixels, so the bottom sheet
                // spans the screen.
                attributes.width = context.getResources().getDisplayMetrics().widthPixels;
            }
            window.setAttributes(attributes);
            // Pins the dialog to the bottom edge.
            window.setGravity(Gravity.BOTTOM);
            window.setBackgroundDrawableResource(android.R.color.transparent);
            DialogLoginBinding.inflate(window.getLayoutInflater());
            View customView = this.builder.customView;
            // Throws if the builder has no custom view, before any lookup is made.
            Intrinsics.checkNotNull(customView);
            // Binds the guide layout view by view, remembering which id was looked up last
            int missingId = R.id.iv_avatar;
            // Each id is stored before its lookup, so falling out of the chain leaves the first
            // missing one. For example, if tv_got_it is absent, missingId is tv_got_it when the
            // exception below is built.
            ImageView ivAvatar = (ImageView) customView.findViewById(R.id.iv_avatar);
            if (ivAvatar != null) {
                missingId = R.id.iv_triangle;
                ImageView ivTriangle = (ImageView) customView.findViewById(R.id.iv_triangle);
                if (ivTriangle != null) {
                    missingId = R.id.me;
                    TextView me = (TextView) customView.findViewById(R.id.me);
                    if (me != null) {
                        missingId = R.id.tiktok;
                        TextView tiktok = (TextView) customView.findViewById(R.id.tiktok);
                        if (tiktok != null) {
                            missingId = R.id.tv_follower_count;
                            TextView tvFollowerCount = (TextView) customView.findViewById(R.id.tv_follower_count);
                            if (tvFollowerCount != null) {
                                missingId = R.id.tv_following_count;
                                TextView tvFollowingCount = (TextView) customView.findViewById(R.id.tv_following_count);
                                if (tvFollowingCount != null) {
                                    missingId = R.id.tv_got_it;
                                    TextView tvGotIt = (TextView) customView.findViewById(R.id.tv_got_it);
                                    if (tvGotIt != null) {
                                        missingId = R.id.tv_like_count;
                                        TextView tvLikeCount = (TextView) customView.findViewById(R.id.tv_like_count);
                                        if (tvLikeCount != null) {
                                            missingId = R.id.tv_title;
                                            TextView tvTitle = (TextView) customView.findViewById(R.id.tv_title);
                                            if (tvTitle != null) {
                                                missingId = R.id.v_bg;
                                                View vBg = customView.findViewById(R.id.v_bg);
                                                if (vBg != null) {
                                                    // The root view is cast to ConstraintLayout, so any
                                                    // other root type throws ClassCastException here.
                                                    LayoutNewLoginGuideBinding bind = new LayoutNewLoginGuideBinding(
                                                            (ConstraintLayout) customView, ivAvatar, ivTriangle, me, tiktok,
                                                            tvFollowerCount, tvFollowingCount, tvGotIt, tvLikeCount,
                                                            tvTitle, vBg);
                                                    Intrinsics.checkNotNullExpressionValue(bind, "bind(customView!!)");
                                                    this.binding = bind;
                                                    bind.tvGotIt.setOnClickListener(v -> onCloseClick(this, v));
                                                    // Returns only on success; reaching the code after
                                                    // the nested checks means one lookup returned null.
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Turns missingId into its full resource name for the exception message.
            String resourceName = customView.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
    /**
     * A static click target that takes the dialog explicitly and ignores the clicked view.
     */
    public static final void onCloseClick(LoginGuideDialog this$0, View v) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.dismiss();
    }

    /**
     * An exception from constructing or showing the dialog, such as a missing view or a
     * non-ConstraintLayout root, ends in a printed stack trace, and no dialog appears.
     */
    public static final void showGuide(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        BaseDialog.Builder builder = new BaseDialog.Builder(context);
        builder.setLayout(R.layout.layout_new_login_guide, false);
        builder.canceledOnTouchOutside = false;
        Intrinsics.checkNotNullExpressionValue(builder, "Builder(context)\n       \u2026eledOnTouchOutside(false)");
        try {
            new LoginGuideDialog(context, builder).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
