/*
 * Shows the result after a hearts task is created: a "+N" count, a cover image loaded from a URL,
 * and buttons to close or go to order progress. getBinding inflates the layout, checks eleven
 * child views, stores the binding and wires the three click handlers there rather than in
 * initView. initView logs an analytics event and may toast a tip up to a limit counted in app
 * preferences. It then fills the count and image from the intent extras INTENT_FOLLOWERS_HEARTS
 * and INTENT_HEAD_URL. onResume may show a rate dialog, system back opens MainActivity, and focus
 * changes reapply the full-screen flags.
 */
package com.privoto.likes.famous.fans.tiktok.booster.ui.activity;

import com.privoto.likes.famous.fans.tiktok.booster.views.AnalyticsTracker2;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.privoto.likes.famous.fans.tiktok.booster.R;
import com.privoto.likes.famous.fans.tiktok.booster.base.BaseActivity;
import com.privoto.likes.famous.fans.tiktok.booster.databinding.ActivityTaskCreateResultBinding;
import com.privoto.likes.famous.fans.tiktok.booster.ui.activity.hearts.HeartsGetActivity;
import com.privoto.likes.famous.fans.tiktok.booster.ui.activity.main.MainActivity;
import com.privoto.likes.famous.fans.tiktok.booster.ui.views.StrokeTextView;
import com.privoto.likes.famous.fans.tiktok.booster.views.ActivityStack;
import com.privoto.likes.famous.fans.tiktok.booster.views.AdLoadState;
import com.privoto.likes.famous.fans.tiktok.booster.views.AdPlacement;
import com.privoto.likes.famous.fans.tiktok.booster.views.AppUtils;
import com.privoto.likes.famous.fans.tiktok.booster.views.RateDialog;
import com.privoto.likes.famous.fans.tiktok.booster.views.RatingPrompt;
import com.privoto.likes.famous.fans.tiktok.booster.views.TikTokManager;
import com.privoto.likes.famous.fans.tiktok.booster.views.ToastUtils;

import java.util.Collections;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class TaskCreateResultActivity extends BaseActivity {
    /**
     * Filled once in the static block with an immutable one-element list holding
     * MainActivity.class.
     */
    public static final List<Class<?>> backTargets;
    public static final TaskCreateResultActivity placeholder = null;
    /**
     * Filled once in the static block with an immutable one-element list holding
     * AdPlacement.TIK_LIKE_INTER.
     */
    public static final List<AdLoadState> tipsHandlers;
    public ActivityTaskCreateResultBinding binding;

    static {
        List<Class<?>> targets = Collections.singletonList(MainActivity.class);
        backTargets = targets;
        List<AdLoadState> handlers = Collections.singletonList(AdPlacement.TIK_LIKE_INTER);
        tipsHandlers = handlers;
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }

    @Override
    public ViewBinding getBinding() {
        View inflate = getLayoutInflater().inflate(R.layout.activity_task_create_result, null, false);
        // i tracks the ID being looked up, so the exception below names whichever of the eleven
        // views was missing.
        int i = R.id.btn_back;
        ImageButton imageButton = (ImageButton) inflate.findViewById(R.id.btn_back);
        if (imageButton != null) {
            i = R.id.card_view;
            CardView cardView = (CardView) inflate.findViewById(R.id.card_view);
            if (cardView != null) {
                i = R.id.cl_hearts;
                ConstraintLayout constraintLayout = (ConstraintLayout) inflate.findViewById(R.id.cl_hearts);
                if (constraintLayout != null) {
                    i = R.id.iv_cover;
                    ImageView imageView = (ImageView) inflate.findViewById(R.id.iv_cover);
                    if (imageView != null) {
                        i = R.id.iv_like;
                        ImageView imageView2 = (ImageView) inflate.findViewById(R.id.iv_like);
                        if (imageView2 != null) {
                            i = R.id.st_hearts_num;
                            StrokeTextView strokeTextView = (StrokeTextView) inflate.findViewById(R.id.st_hearts_num);
                            if (strokeTextView != null) {
                                i = R.id.title_bar;
                                ConstraintLayout constraintLayout2 = (ConstraintLayout) inflate.findViewById(R.id.title_bar);
                                if (constraintLayout2 != null) {
                                    i = R.id.tv_check_the_progress;
                                    TextView textView = (TextView) inflate.findViewById(R.id.tv_check_the_progress);
                                    if (textView != null) {
                                        i = R.id.tv_ok;
                                        TextView textView2 = (TextView) inflate.findViewById(R.id.tv_ok);
                                        if (textView2 != null) {
                                            i = R.id.tv_tips;
                                            TextView textView3 = (TextView) inflate.findViewById(R.id.tv_tips);
                                            if (textView3 != null) {
                                                i = R.id.view_line;
                                                View findViewById = inflate.findViewById(R.id.view_line);
                                                if (findViewById != null) {
                                                    ActivityTaskCreateResultBinding newBinding = new ActivityTaskCreateResultBinding(
                                                            (ConstraintLayout) inflate, imageButton, cardView, constraintLayout,
                                                            imageView, imageView2, strokeTextView, constraintLayout2, textView,
                                                            textView2, textView3, findViewById);
                                                    Intrinsics.checkNotNullExpressionValue(newBinding, "inflate(layoutInflater)");
                                                    this.binding = newBinding;
                                                    // Handlers are attached right after the binding is
                                                    // stored, so they exist before initView runs. The
                                                    // null re-checks that follow always find the binding
                                                    // set here.
                                                    newBinding.btnBack.setOnClickListener(view -> onBackClick(this, view));
                                                    ActivityTaskCreateResultBinding activityTaskCreateResultBinding = this.binding;
                                                    if (activityTaskCreateResultBinding != null) {
                                                        activityTaskCreateResultBinding.tvOk.setOnClickListener(view -> onCloseClick(this, view));
                                                        ActivityTaskCreateResultBinding activityTaskCreateResultBinding2 = this.binding;
                                                        if (activityTaskCreateResultBinding2 != null) {
                                                            activityTaskCreateResultBinding2.tvCheckTheProgress.setOnClickListener(view -> onOrderClick(this, view));
                                                            ActivityTaskCreateResultBinding activityTaskCreateResultBinding3 = this.binding;
                                                            if (activityTaskCreateResultBinding3 != null) {
                                                                return activityTaskCreateResultBinding3;
                                                            }
                                                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                            throw null;
                                                        }
                                                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                        throw null;
                                                    }
                                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                    throw null;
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
        }
        // Reached only when a lookup returned null; later views are not checked.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    public static final void onBackClick(TaskCreateResultActivity activity, View it) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Only finishes, unlike system back, which also starts MainActivity.
        activity.finish();
    }

    public static final void onCloseClick(TaskCreateResultActivity activity, View it) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Same as the back button: finishes without opening MainActivity.
        activity.finish();
    }

    /**
     * Logs an "order" event tagged "from_heart" and opens OrderActivity with ORDER_PAGE set to 1.
     * It then finishes this screen and, if ActivityStack finds a HeartsGetActivity, finishes that
     * too, so backing out of the order screen skips both.
     */
    public static final void onOrderClick(TaskCreateResultActivity activity, View it) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter("order", "event");
        AnalyticsTracker2.INSTANCE.sendEventWithParam("order", "from_heart");
        activity.startActivity(new Intent((Context) activity, OrderActivity.class).putExtra("ORDER_PAGE", 1));
        activity.finish();
        Activity findActivity = ActivityStack.findActivity(HeartsGetActivity.class);
        if (findActivity != null) {
            findActivity.finish();
        }
    }

    @Override
    public void initView() {
        // Sticky immersive full-screen layout
        getWindow().getDecorView().setSystemUiVisibility(5380);
        Intrinsics.checkNotNullParameter("getheart_success", "event");
        AnalyticsTracker2.INSTANCE.sendEvent("getheart_success");
        boolean showTips = true;
        // The stored count is read and bumped only while the cached count is at most 3. For
        // example, a stored 2 becomes 3, the check below passes and the toast shows. Next time the
        // stored 3 becomes 4, the toast is skipped, and with the cached value now above 3 later
        // visits stop touching the stored count.
        if (TikTokManager.privatePostTipCount <= 3) {
            Context context = TikTokManager.getContext();
            if (context != null) {
                // Read, increment and write back, so the count survives restarts. The result is
                // also cached in TikTokManager.privatePostTipCount.
                int i = TikTokManager.privatePostTipCount = 1 + AppUtils.getInt(context, "SET_PRIVATE_POST_TIPS_NUM", 0);
                Context context2 = TikTokManager.getContext();
                if (context2 != null) {
                    AppUtils.putInt(context2, "SET_PRIVATE_POST_TIPS_NUM", i);
                } else {
                    // A null context throws here rather than skipping the write, so the stored and
                    // cached counts can't silently diverge.
                    Intrinsics.throwUninitializedPropertyAccessException("mContext");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mContext");
                throw null;
            }
        }
        if (TikTokManager.privatePostTipCount > 3) {
            showTips = false;
        }
        // True only when the bumped count stayed at or below 3; it decides whether the tip toast
        // appears.
        boolean restricted = showTips;
        if (restricted) {
            ToastUtils.show(getString(R.string.post_private_set_tips));
        }
        Intent intent = getIntent();
        // Defaults to 0 when the extra is absent, giving "+0 ".
        int intExtra = intent.getIntExtra("INTENT_FOLLOWERS_HEARTS", 0);
        String stringExtra = getIntent().getStringExtra("INTENT_HEAD_URL");
        ActivityTaskCreateResultBinding activityTaskCreateResultBinding = this.binding;
        if (activityTaskCreateResultBinding != null) {
            // For example, 50 hearts shows as "+50 " with a trailing space.
            activityTaskCreateResultBinding.stHeartsNum.setText("+" + intExtra + " ");
            // Loaded into the view found by R.id.iv_cover, with ic_place_holder shown while the
            // image loads.
            Glide.with(this).load(stringExtra).placeholder(R.drawable.ic_place_holder)
                    .into((ImageView) findViewById(R.id.iv_cover));
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }

    @Override
    public void onResume() {
        // super runs first, so isResumed below reflects the resumed state. The shown count is only
        // read here, never incremented.
        super.onResume();
        // The rate dialog shows only if the app isn't rated yet, it has been shown fewer than two
        // times, isRestricted is false, and the screen is still resumed.
        if (!AppUtils.isRated(TikTokManager.getContext()) && AppUtils.getInt(TikTokManager.getContext(), "RATE_DIALOG_SHOW_COUNT", 0) < 2 && !isRestricted() && isResumed) {
            RateDialog.showRateDialog(this, new RatingPrompt(this));
        }
    }

    @Override
    public void onBackPressed() {
        // Opens MainActivity before finishing, so system back lands on the main screen instead of
        // whatever was beneath this one.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Sets the same flags as initView on every focus change, gained or lost, so full-screen
        // mode is applied again after another window has held focus.
        getWindow().getDecorView().setSystemUiVisibility(5380);
    }
}
