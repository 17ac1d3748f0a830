/*
 * Builds a centered dialog with a transparent background from the builder's custom view, shows the
 * coin amount and wires four clickable views. Each required child view is looked up by id, and a
 * missing one aborts construction with a NullPointerException naming the resource. The follow
 * exchange control reports true to the callback and the like exchange control reports false; both
 * then dismiss. The buy-more text and the close icon only dismiss. All of this setup runs in the
 * constructor, and only when the dialog has a window.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.privoto.likes.famous.fans.tiktok.booster.R;
import com.privoto.likes.famous.fans.tiktok.booster.databinding.DialogPurchaseBinding;
import com.privoto.likes.famous.fans.tiktok.booster.ui.views.StrokeTextView;

import kotlin.jvm.internal.Intrinsics;

public final class PurchaseDialog extends BaseDialog {
    public DialogPurchaseBinding binding;

    public interface PurchaseCallback {
        void onResult(boolean followChosen);
    }

    /**
     * context is used only to read the screen width. The layout comes from the builder, whose
     * customView must be non-null or checkNotNull throws.
     */
    public PurchaseDialog(Context context, int coins, BaseDialog.Builder builder, PurchaseCallback purchaseCallback) {
        super(builder);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(builder, "builder");
        Intrinsics.checkNotNullParameter(purchaseCallback, "callBack");
        // With no window, all sizing, binding and listener setup is skipped, and binding stays
        // null.
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            if (attributes != null) {
                // Width is 0.7777778 of the screen width, truncated; for example, 1080 pixels
                // gives 840.000024, which becomes 840.
                attributes.width = (int) (((float) context.getResources().getDisplayMetrics().widthPixels) * 0.7777778F);
            }
            window.setAttributes(attributes);
            window.setGravity(Gravity.CENTER);
            window.setBackgroundDrawableResource(android.R.color.transparent);
            View customView = this.builder.customView;
            Intrinsics.checkNotNull(customView);
            // Lookups run in order, and the first missing id throws, so later views are never
            // looked up.
            ImageView ivBg = (ImageView) customView.findViewById(R.id.iv_bg);
            if (ivBg == null) {
                throw missingView(customView, R.id.iv_bg);
            }
            ImageView ivClose = (ImageView) customView.findViewById(R.id.iv_close);
            if (ivClose == null) {
                throw missingView(customView, R.id.iv_close);
            }
            ImageView ivFollowIcon = (ImageView) customView.findViewById(R.id.iv_follow_icon);
            if (ivFollowIcon == null) {
                throw missingView(customView, R.id.iv_follow_icon);
            }
            ImageView ivLikeIcon = (ImageView) customView.findViewById(R.id.iv_like_icon);
            if (ivLikeIcon == null) {
                throw missingView(customView, R.id.iv_like_icon);
            }
            StrokeTextView stPurchaseNum = (StrokeTextView) customView.findViewById(R.id.st_purchase_num);
            if (stPurchaseNum == null) {
                throw missingView(customView, R.id.st_purchase_num);
            }
            TextView tv1 = (TextView) customView.findViewById(R.id.tv_1);
            if (tv1 == null) {
                throw missingView(customView, R.id.tv_1);
            }
            TextView tv2 = (TextView) customView.findViewById(R.id.tv_2);
            if (tv2 == null) {
                throw missingView(customView, R.id.tv_2);
            }
            TextView tvBuyMore = (TextView) customView.findViewById(R.id.tv_buy_more);
            if (tvBuyMore == null) {
                throw missingView(customView, R.id.tv_buy_more);
            }
            ConstraintLayout tvExchangeFollow = (ConstraintLayout) customView.findViewById(R.id.tv_exchange_follow);
            if (tvExchangeFollow == null) {
                throw missingView(customView, R.id.tv_exchange_follow);
            }
            ConstraintLayout tvExchangeLike = (ConstraintLayout) customView.findViewById(R.id.tv_exchange_like);
            if (tvExchangeLike == null) {
                throw missingView(customView, R.id.tv_exchange_like);
            }
            // The custom view's root is cast to CardView, so a layout with another root type
            // throws ClassCastException here.
            DialogPurchaseBinding bind = new DialogPurchaseBinding((CardView) customView, ivBg, ivClose, ivFollowIcon,
                    ivLikeIcon, stPurchaseNum, tv1, tv2, tvBuyMore, tvExchangeFollow, tvExchangeLike);
            Intrinsics.checkNotNullExpressionValue(bind, "bind(customView!!)");
            this.binding = bind;
            // Prefixes the amount with "+ ", so 50 is shown as "+ 50".
            bind.stPurchaseNum.setText(Intrinsics.stringPlus("+ ", Integer.valueOf(coins)));
            DialogPurchaseBinding dialogPurchaseBinding = this.binding;
            if (dialogPurchaseBinding != null) {
                // The buy-more text dismisses without calling the callback.
                dialogPurchaseBinding.tvBuyMore.setOnClickListener(view -> onCloseClick(this, view));
                DialogPurchaseBinding dialogPurchaseBinding2 = this.binding;
                if (dialogPurchaseBinding2 != null) {
                    // Follow exchange: the callback receives true, then the dialog closes.
                    dialogPurchaseBinding2.tvExchangeFollow.setOnClickListener(view -> onPositiveClick(purchaseCallback, this, view));
                    DialogPurchaseBinding dialogPurchaseBinding3 = this.binding;
                    if (dialogPurchaseBinding3 != null) {
                        // Like exchange: the callback receives false, then the dialog closes.
                        dialogPurchaseBinding3.tvExchangeLike.setOnClickListener(view -> onNegativeClick(purchaseCallback, this, view));
                        DialogPurchaseBinding dialogPurchaseBinding4 = this.binding;
                        if (dialogPurchaseBinding4 != null) {
                            // The close icon, like buy-more, dismisses without a result.
                            dialogPurchaseBinding4.ivClose.setOnClickListener(view -> onDismissClick(this, view));
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
        }
    }

    /**
     * Builds, but does not throw, the exception for a missing child. The message uses
     * getResourceName, which itself throws Resources.NotFoundException if the id is unknown.
     */
    private static NullPointerException missingView(View root, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    /**
     * Shared behaviour of buy-more: close the dialog and report nothing.
     */
    public static final void onCloseClick(PurchaseDialog purchaseDialog, View view) {
        Intrinsics.checkNotNullParameter(purchaseDialog, "this$0");
        purchaseDialog.dismiss();
    }

    /**
     * The callback runs before dismiss, so its work starts while the dialog is still open.
     */
    public static final void onPositiveClick(PurchaseCallback purchaseCallback, PurchaseDialog purchaseDialog, View view) {
        Intrinsics.checkNotNullParameter(purchaseCallback, "$callBack");
        Intrinsics.checkNotNullParameter(purchaseDialog, "this$0");
        purchaseCallback.onResult(true);
        purchaseDialog.dismiss();
    }

    public static final void onNegativeClick(PurchaseCallback purchaseCallback, PurchaseDialog purchaseDialog, View view) {
        Intrinsics.checkNotNullParameter(purchaseCallback, "$callBack");
        Intrinsics.checkNotNullParameter(purchaseDialog, "this$0");
        purchaseCallback.onResult(false);
        purchaseDialog.dismiss();
    }

    /**
     * Same effect as onCloseClick, bound to the close icon.
     */
    public static final void onDismissClick(PurchaseDialog purchaseDialog, View view) {
        Intrinsics.checkNotNullParameter(purchaseDialog, "this$0");
        purchaseDialog.dismiss();
    }
}
