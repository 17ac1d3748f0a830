/*
 * Shows a confirmation sheet pinned to the bottom at full screen width, with a user's avatar,
 * handle and a follower count, and sends its three buttons to a callback supplied by the caller.
 * The constructor sizes the window, binds the builder's custom view by hand and wires the
 * listeners, and the static handlers then call the callback. Confirm only notifies the callback
 * and leaves the dialog open, while close and back notify it and then dismiss. The builder must
 * already hold a custom view containing all six ids, or construction throws.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;

import com.privoto.likes.famous.fans.tiktok.booster.R;
import com.privoto.likes.famous.fans.tiktok.booster.bean.common.Author;
import com.privoto.likes.famous.fans.tiktok.booster.bean.common.UserProfileEntity;
import com.privoto.likes.famous.fans.tiktok.booster.databinding.DialogExchangeFollowersConfirmBinding;
import com.privoto.likes.famous.fans.tiktok.booster.databinding.DialogLoginBinding;
import de.hdodenhof.circleimageview.CircleImageView;
import com.privoto.likes.famous.fans.tiktok.booster.ui.views.StrokeTextView;

import kotlin.jvm.internal.Intrinsics;

@SuppressLint("SetTextI18n")
public final class ExchangeFollowersConfirmDialog extends BaseDialog  {
    public DialogExchangeFollowersConfirmBinding binding;


    /**
     * followers is shown with a plus sign in front, so 50 becomes "+50". If getWindow() returns
     * null, nothing is bound and the binding field stays null.
     */
    public ExchangeFollowersConfirmDialog(Context context, UserProfileEntity userProfileEntity, int followers, Builder builder, ConfirmDialogCallback callback) {
        super(builder);

        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(userProfileEntity, "userProfileEntity");
        Intrinsics.checkNotNullParameter(builder, "builder");
        Intrinsics.checkNotNullParameter(callback, "callback");

        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            if (params != null) {
                Resources resources = context.getResources();
                DisplayMetrics metrics = resources.getDisplayMetrics();
                // The width is the full screen width in pixels, so the sheet spans edge to edge at
                // the bottom.
                params.width = metrics.widthPixels;
            }
            // The attributes are written back so that the width change takes effect.
            window.setAttributes(params);
            window.setGravity(Gravity.BOTTOM);
            window.setBackgroundDrawableResource(android.R.color.transparent);

            DialogLoginBinding.inflate(window.getLayoutInflater());
            View customView = this.builder.customView;
            // A null custom view fails here, before any lookup.
            Intrinsics.checkNotNull(customView);
            // Bind the custom view by hand; the id of the first missing view is reported
            int viewId = R.id.iv_back;
            ImageView ivBack = (ImageView) customView.findViewById(R.id.iv_back);
            if (ivBack != null) {
                viewId = R.id.iv_close;
                ImageView ivClose = (ImageView) customView.findViewById(R.id.iv_close);
                if (ivClose != null) {
                    viewId = R.id.iv_head;
                    CircleImageView ivHead = (CircleImageView) customView.findViewById(R.id.iv_head);
                    if (ivHead != null) {
                        viewId = R.id.st_follow_num;
                        StrokeTextView stFollowNum = (StrokeTextView) customView.findViewById(R.id.st_follow_num);
                        if (stFollowNum != null) {
                            viewId = R.id.tv_confirm;
                            TextView tvConfirm = (TextView) customView.findViewById(R.id.tv_confirm);
                            if (tvConfirm != null) {
                                viewId = R.id.tv_user_name;
                                TextView tvUserName = (TextView) customView.findViewById(R.id.tv_user_name);
                                if (tvUserName != null) {
                                    binding = new DialogExchangeFollowersConfirmBinding((ConstraintLayout) customView,
                                            ivBack, ivClose, ivHead, stFollowNum, tvConfirm, tvUserName);
                                    binding.tvConfirm.setOnClickListener((v)-> onConfirmClicked(callback, v));


                                    binding.ivClose.setOnClickListener((v) -> onCloseClicked(callback, this, v));
                                    binding.ivBack.setOnClickListener((v) -> onCancelClicked(callback, this, v));
                                    Author author = userProfileEntity.getAuthor();
                                    // When there is no author, Glide gets a null model, so the
                                    // placeholder avatar is the image to expect.
                                    Glide.with(context).load(author == null ? null : author.getAvatarThumb())
                                            .placeholder(R.drawable.guest_account_default_avatar).into(binding.ivHead);

                                    Author nameAuthor = userProfileEntity.getAuthor();
                                    // When there is no author, Java string concatenation of null
                                    // gives the text "@null".
                                    binding.tvUserName.setText("@" + (nameAuthor == null ? null : nameAuthor.getUniqueId()));
                                    binding.stFollowNum.setText("+"+ followers);
                                    return;
                                }
                            }
                        }
                    }
                }
            }
            // viewId holds the id of the lookup that returned null, because each nested check
            // advances it just before the next lookup; if iv_head is absent, for example, the
            // message names iv_head.
            String resourceName = customView.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }


    /**
     * Only notifies the callback; unlike the close and back handlers, it does not dismiss the
     * dialog.
     */
    public static final void onConfirmClicked(ConfirmDialogCallback callback,View view) {
        Intrinsics.checkNotNullParameter(callback, "$callback");
        callback.onConfirm();
    }

    /**
     * The callback runs before dismiss, so it runs while the dialog is still showing.
     */
    public static final void onCloseClicked(ConfirmDialogCallback callback,  ExchangeFollowersConfirmDialog dialog,View view) {
        Intrinsics.checkNotNullParameter(callback, "$callback");
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        callback.onClose();
        dialog.dismiss();
    }

    /**
     * Same order as onCloseClicked, but it reports onCancel, so the caller can tell the back arrow
     * from the close icon.
     */
    public static final void onCancelClicked(ConfirmDialogCallback callback,  ExchangeFollowersConfirmDialog dialog,View view) {
        Intrinsics.checkNotNullParameter(callback, "$callback");
        Intrinsics.checkNotNullParameter(dialog,"this$0");
        callback.onCancel();
        dialog.dismiss();
    }

    /**
     * Receives the three button events: onConfirm comes from tv_confirm, onCancel from iv_back and
     * onClose from iv_close.
     */
    public interface ConfirmDialogCallback {
        void onConfirm();

        void onCancel();

        void onClose();

    }

}
