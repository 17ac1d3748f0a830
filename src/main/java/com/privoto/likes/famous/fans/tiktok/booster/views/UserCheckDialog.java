/*
 * Shows a centered failure dialog as wide as the screen, whose title reports either a connection
 * failure or a failed follow. The constructor inflates the layout, binds every view and then sizes
 * and decorates the window. It then highlights the back-to-home text and wires try again, which
 * dismisses the dialog before running the caller's callback. Touching outside never closes it.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.privoto.likes.famous.fans.tiktok.booster.R;
import com.privoto.likes.famous.fans.tiktok.booster.databinding.DialogNewTaskFollowFailedBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class UserCheckDialog extends Dialog {

    public DialogNewTaskFollowFailedBinding mBinding;

    /**
     * Dismissing first means the dialog is already closed when the callback starts.
     */
    public static final void onTryAgainClicked(UserCheckDialog dialog, Function0 callBack, View view) {
        dialog.dismiss();
        callBack.invoke();
    }

    // Looks up a view of the layout, failing with the resource name when it is missing.
    private static <V extends View> V requireView(View root, int id) {
        V view = root.findViewById(id);
        if (view == null) {
            String resourceName = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return view;
    }

    public UserCheckDialog(Context context, boolean isResponseError, Function0 callBack, DefaultConstructorMarker marker) {
        super(context, R.style.FullscreenDialogStyle);
        View root = getLayoutInflater().inflate(R.layout.dialog_new_task_follow_failed, null);
        // Every listed view must exist and the root must be a ConstraintLayout; the first missing
        // view aborts construction with a NullPointerException naming its resource.
        DialogNewTaskFollowFailedBinding binding = new DialogNewTaskFollowFailedBinding((ConstraintLayout) root,
                requireView(root, R.id.iv_1),
                requireView(root, R.id.iv_2),
                requireView(root, R.id.iv_triangle),
                requireView(root, R.id.tv_1),
                requireView(root, R.id.tv_1_1),
                requireView(root, R.id.tv_2),
                requireView(root, R.id.tv_2_2),
                requireView(root, R.id.tv_3),
                requireView(root, R.id.tv_3_3),
                requireView(root, R.id.tv_follow),
                requireView(root, R.id.tv_follower_count),
                requireView(root, R.id.tv_following_count),
                requireView(root, R.id.tv_like_count),
                requireView(root, R.id.tv_tips),
                requireView(root, R.id.tv_title),
                requireView(root, R.id.tv_try_again),
                requireView(root, R.id.tv_user_name));
        this.mBinding = binding;

        setContentView(binding.getRoot());
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            if (attributes != null) {
                // The window is as wide as the display, for example 1080 pixels on a
                // 1080-pixel-wide screen; height is left as the attributes had it.
                attributes.width = context.getResources().getDisplayMetrics().widthPixels;
            }
            window.setAttributes(attributes);
            window.setGravity(Gravity.CENTER);
            // Translucent status and navigation bars with layout in screen let the dialog content
            // extend under the system bars.
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

            // The title, the highlighted text and the try-again listener are set only inside this
            // window check.
            if (isResponseError) {
                mBinding.tvTitle.setText(getContext().getString(R.string.connect_failed));
            } else {
                mBinding.tvTitle.setText(getContext().getString(R.string.sorry_follow_failed));
            }

            // The back-to-home string is appended to tv22's current text and colored with
            // color_pink; if that throws, the trace is printed and tv22 still gets the span as
            // built so far.
            SpannableText spannableText = SpannableText.create(mBinding.tv22.getText().toString());
            try {
                spannableText.append(getContext().getString(R.string.back_to_home));
                spannableText.setColor(R.color.color_pink);
            } catch (Exception e) {
                e.printStackTrace();
            }

            mBinding.tv22.setText(spannableText);

            mBinding.tvTryAgain.setOnClickListener(v -> {
                onTryAgainClicked(this, callBack, v);
            });
        }
    }
}
