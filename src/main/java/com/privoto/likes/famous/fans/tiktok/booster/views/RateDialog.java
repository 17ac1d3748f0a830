/*
 * Rating prompt dialog built from the dialog_rate layout. showRateDialog configures a
 * BaseDialog.Builder with that view, and the constructor sizes the window, binds the five child
 * views and wires three click handlers. show then increments a show counter stored through
 * AppUtils. The two button handlers call the optional RateDialogListener, send an analytics event
 * only for the first or second showing, and dismiss; the close icon only dismisses.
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

import com.privoto.likes.famous.fans.tiktok.booster.R;
import com.privoto.likes.famous.fans.tiktok.booster.databinding.DialogRateBinding;

import kotlin.jvm.internal.Intrinsics;

public final class RateDialog extends BaseDialog {
    /**
     * Set only when the constructor found all five views.
     */
    public DialogRateBinding binding;
    /**
     * Value stored under RATE_DIALOG_SHOW_COUNT by the latest show; it stays 0 until show runs, so
     * earlier clicks send no event.
     */
    public int showCount;

    public RateDialog(Context context, BaseDialog.Builder builder, RateDialogListener listener) {
        super(builder);
        Intrinsics.checkNotNullParameter(context, "context");
        // With no window, nothing is bound and no click handlers are set, and no exception is
        // thrown.
        Window mWindow = getWindow();
        if (mWindow != null) {
            WindowManager.LayoutParams params = mWindow.getAttributes();
            if (params != null) {
                // Width is seven ninths of the screen width, for example 1080 px gives (int)
                // 840.00002 = 840 px.
                params.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.7777778F);
            }
            mWindow.setAttributes(params);
            mWindow.setGravity(Gravity.CENTER);
            mWindow.setBackgroundDrawableResource(android.R.color.transparent);
            // Binds the views of dialog_rate by hand; the first missing one is reported
            View customView = this.builder.customView;
            Intrinsics.checkNotNull(customView);
            // missingId is advanced before each lookup, so at the throw below it names the first
            // view that was not found.
            int missingId = R.id.iv_bg;
            ImageView ivBg = (ImageView) customView.findViewById(R.id.iv_bg);
            if (ivBg != null) {
                missingId = R.id.iv_close;
                ImageView ivClose = (ImageView) customView.findViewById(R.id.iv_close);
                if (ivClose != null) {
                    missingId = R.id.tv_5_stars;
                    TextView tv5Stars = (TextView) customView.findViewById(R.id.tv_5_stars);
                    if (tv5Stars != null) {
                        missingId = R.id.tv_msg;
                        TextView tvMsg = (TextView) customView.findViewById(R.id.tv_msg);
                        if (tvMsg != null) {
                            missingId = R.id.tv_no_thanks;
                            TextView tvNoThanks = (TextView) customView.findViewById(R.id.tv_no_thanks);
                            if (tvNoThanks != null) {
                                // The root view is cast to CardView, so a layout with a different
                                // root type throws ClassCastException.
                                binding = new DialogRateBinding((CardView) customView, ivBg, ivClose, tv5Stars,
                                        tvMsg, tvNoThanks);
                                // Only the five-stars button gets the touch listener; the loop
                                // skips null entries.
                                View[] touchViews = new View[]{binding.tv5Stars};
                                ButtonTouchListener touchListener = new ButtonTouchListener();
                                for (View touchView : touchViews) {
                                    if (touchView != null) {
                                        touchView.setOnTouchListener(touchListener);
                                    }
                                }
                                binding.tv5Stars.setOnClickListener(view -> onPositiveClick(listener, this, view));
                                binding.tvNoThanks.setOnClickListener(view -> onNegativeClick(listener, this, view));
                                binding.ivClose.setOnClickListener(view -> onCloseClick(this, view));
                                // Returning here skips the throw below, which is reached only when
                                // a lookup failed.
                                return;
                            }
                        }
                    }
                }
            }
            // For example, if tv_msg is absent, missingId still holds R.id.tv_msg and the message
            // names that resource.
            String resourceName = customView.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    @Override
    public void show() {
        // The counter is updated only after the base show returns without throwing.
        super.show();
        // For example, a stored 1 becomes 2 and sends "2st_show"; third and later showings send no
        // event.
        showCount = AppUtils.getInt(TikTokManager.INSTANCE.getContext(), "RATE_DIALOG_SHOW_COUNT", 0) + 1;
        AppUtils.putInt(TikTokManager.INSTANCE.getContext(), "RATE_DIALOG_SHOW_COUNT", showCount);
        if (showCount == 1) {
            AnalyticsTracker2.INSTANCE.sendEventWithParam("rating_dailog", "1st_show");
        } else if (showCount == 2) {
            AnalyticsTracker2.INSTANCE.sendEventWithParam("rating_dailog", "2st_show");
        }
    }

    /**
     * The click handlers are static and receive the dialog as this$0 from the lambdas set in the
     * constructor.
     */
    public static final void onCloseClick(RateDialog this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.dismiss();
    }

    public static final void onPositiveClick(RateDialogListener listener, RateDialog this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (listener != null) {
            listener.onRate();
        }

        // Events depend on this dialog's showCount, so clicks in the third and later showings are
        // not tracked.
        if (this$0.showCount == 1) {
            AnalyticsTracker2.INSTANCE.sendEventWithParam("rating_dailog", "1st_5star");
        } else if (this$0.showCount == 2) {
            AnalyticsTracker2.INSTANCE.sendEventWithParam("rating_dailog", "2st_5star");
        }
        this$0.dismiss();
    }

    public static final void onNegativeClick(RateDialogListener listener, RateDialog this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (listener != null) {
            listener.onLater();
        }

        // The "no thanks" button mirrors the five-stars handler but calls onLater and sends the
        // "_no" events.
        if (this$0.showCount == 1) {
            AnalyticsTracker2.INSTANCE.sendEventWithParam("rating_dailog", "1st_no");
        } else if (this$0.showCount == 2) {
            AnalyticsTracker2.INSTANCE.sendEventWithParam("rating_dailog", "2st_no");
        }
        this$0.dismiss();
    }

    public static final void showRateDialog(Context context, RateDialogListener rateDialogListener) {
        Intrinsics.checkNotNullParameter(context, "context");
        BaseDialog.Builder builder = new BaseDialog.Builder(context);
        builder.setCustomView(R.layout.dialog_rate, false);
        // Touches outside the dialog do not dismiss it.
        builder.canceledOnTouchOutside = false;
        Intrinsics.checkNotNullExpressionValue(builder, "Builder(context)\n       …eledOnTouchOutside(false)");
        // Any exception, including the missing-view NullPointerException from the constructor, is
        // caught and printed, so the caller gets neither a dialog nor an error.
        try {
            (new RateDialog(context, builder, rateDialogListener)).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Callbacks for the five-stars and "no thanks" buttons; the close icon calls neither.
     */
    public interface RateDialogListener {
        void onRate();

        void onLater();
    }
}
