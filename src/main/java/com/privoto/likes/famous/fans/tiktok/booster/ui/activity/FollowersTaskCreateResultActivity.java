/*
 * Shows the result screen after a followers task is created. getBinding inflates the layout,
 * checks every required view in turn, stores the binding in the field and wires three clicks: back
 * and OK both close through closeAfterOkClick, while check-the-progress opens OrderActivity.
 * initView then logs an event, advances the persisted private-account tip counter, and fills in
 * the hearts count, nickname and avatar from intent extras. initView reads the binding field and
 * throws if it is still null, so getBinding must run first. onResume may show the rate dialog, and
 * window focus changes reapply the UI visibility flags set in initView.
 */
package com.privoto.likes.famous.fans.tiktok.booster.ui.activity;

import com.privoto.likes.famous.fans.tiktok.booster.views.AnalyticsTracker2;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.privoto.likes.famous.fans.tiktok.booster.R;
import com.privoto.likes.famous.fans.tiktok.booster.base.BaseActivity;
import com.privoto.likes.famous.fans.tiktok.booster.databinding.ActivityFollowersTaskCreateResultBinding;
import com.privoto.likes.famous.fans.tiktok.booster.ui.activity.main.MainActivity;
import de.hdodenhof.circleimageview.CircleImageView;
import com.privoto.likes.famous.fans.tiktok.booster.ui.views.StrokeTextView;
import com.privoto.likes.famous.fans.tiktok.booster.views.AdLoadState;
import com.privoto.likes.famous.fans.tiktok.booster.views.RateDialog;
import com.privoto.likes.famous.fans.tiktok.booster.views.AdPlacement;
import com.privoto.likes.famous.fans.tiktok.booster.views.ToastUtils;
import com.privoto.likes.famous.fans.tiktok.booster.views.RatingPrompt;
import com.privoto.likes.famous.fans.tiktok.booster.views.TikTokManager;
import com.privoto.likes.famous.fans.tiktok.booster.views.AppUtils;

import java.util.Collections;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shows the result after a followers task has been created.
 */
public final class FollowersTaskCreateResultActivity extends BaseActivity {
    /**
     * Holds null; nothing in this class assigns it.
     */
    public static final FollowersTaskCreateResultActivity Companion = null;

    /**
     * Immutable one-element list; Collections.singletonList throws UnsupportedOperationException
     * on any add, remove or set.
     */
    public static final List<Class<?>> backTargets = Collections.singletonList(MainActivity.class);

    /**
     * One-element immutable list typed as List of AdLoadState, so AdPlacement.TIK_LIKE_INTER must
     * itself be an AdLoadState for this to compile.
     */
    public static final List<AdLoadState> pageEvents = Collections.singletonList(AdPlacement.TIK_LIKE_INTER);

    /**
     * Set only in getBinding; every later read checks it for null and throws an
     * UninitializedPropertyAccessException naming mBinding if getBinding has not run.
     */
    public ActivityFollowersTaskCreateResultBinding binding;

    @Override
    public ViewBinding getBinding() {
        // Inflated with no parent and attachToRoot false, so the call returns the layout root
        // itself, detached, and every lookup below searches only inside it.
        View rootView = getLayoutInflater().inflate(R.layout.activity_followers_task_create_result, null, false);
        // Remembers which view was looked up last, for the error message below
        int id = R.id.btn_back;
        // Each lookup runs only when the one before it found its view, so the first missing view
        // ends the chain with id naming it; for example, a layout lacking iv_bg falls through to
        // the throw with id set to R.id.iv_bg.
        ImageButton btnBack = (ImageButton) rootView.findViewById(R.id.btn_back);
        if (btnBack != null) {
            id = R.id.cl_followers;
            ConstraintLayout clFollowers = (ConstraintLayout) rootView.findViewById(R.id.cl_followers);
            if (clFollowers != null) {
                id = R.id.iv_bg;
                ImageView ivBg = (ImageView) rootView.findViewById(R.id.iv_bg);
                if (ivBg != null) {
                    id = R.id.iv_head;
                    CircleImageView ivHead = (CircleImageView) rootView.findViewById(R.id.iv_head);
                    if (ivHead != null) {
                        id = R.id.iv_like;
                        ImageView ivLike = (ImageView) rootView.findViewById(R.id.iv_like);
                        if (ivLike != null) {
                            id = R.id.st_hearts_num;
                            StrokeTextView stHeartsNum = (StrokeTextView) rootView.findViewById(R.id.st_hearts_num);
                            if (stHeartsNum != null) {
                                id = R.id.title_bar;
                                ConstraintLayout titleBar = (ConstraintLayout) rootView.findViewById(R.id.title_bar);
                                if (titleBar != null) {
                                    id = R.id.tv_check_the_progress;
                                    TextView tvCheckTheProgress = (TextView) rootView.findViewById(R.id.tv_check_the_progress);
                                    if (tvCheckTheProgress != null) {
                                        id = R.id.tv_ok;
                                        TextView tvOk = (TextView) rootView.findViewById(R.id.tv_ok);
                                        if (tvOk != null) {
                                            id = R.id.tv_tips;
                                            TextView tvTips = (TextView) rootView.findViewById(R.id.tv_tips);
                                            if (tvTips != null) {
                                                id = R.id.tv_user_name;
                                                TextView tvUserName = (TextView) rootView.findViewById(R.id.tv_user_name);
                                                if (tvUserName != null) {
                                                    id = R.id.view_line;
                                                    View viewLine = rootView.findViewById(R.id.view_line);
                                                    if (viewLine != null) {
                                                        // Reached only when all twelve views exist; the cast
                                                        // throws ClassCastException if the layout root is
                                                        // not a ConstraintLayout.
                                                        ActivityFollowersTaskCreateResultBinding inflate = new ActivityFollowersTaskCreateResultBinding(
                                                                (ConstraintLayout) rootView, btnBack, clFollowers, ivBg, ivHead, ivLike,
                                                                stHeartsNum, titleBar, tvCheckTheProgress, tvOk, tvTips, tvUserName,
                                                                viewLine);
                                                        // A freshly constructed object is never null, so
                                                        // this check always passes.
                                                        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
                                                        this.binding = inflate;
                                                        // Back and OK both end in closeAfterOkClick, so both
                                                        // send the same ok_close event before finishing.
                                                        inflate.btnBack.setOnClickListener(
                                                                view -> {
                                                                    onBackButtonClick(FollowersTaskCreateResultActivity.this, view);
                                                                });
                                                        // The field was assigned just above on this thread,
                                                        // so this null branch and the two below do not trip
                                                        // here.
                                                        ActivityFollowersTaskCreateResultBinding binding2 = this.binding;
                                                        if (binding2 == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                            throw null;
                                                        }
                                                        binding2.tvOk.setOnClickListener(
                                                                view -> {
                                                                    onTvOkClick(FollowersTaskCreateResultActivity.this, view);
                                                                });
                                                        ActivityFollowersTaskCreateResultBinding binding3 = this.binding;
                                                        if (binding3 == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                            throw null;
                                                        }
                                                        binding3.tvCheckTheProgress.setOnClickListener(
                                                                view -> {
                                                                    onViewOrderClick(FollowersTaskCreateResultActivity.this, view);
                                                                });
                                                        ActivityFollowersTaskCreateResultBinding binding4 = this.binding;
                                                        if (binding4 != null) {
                                                            return binding4;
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
        }
        // Builds the error text from the last id tried, giving Missing required view with ID:
        // followed by the full resource name, in the form package:id/iv_bg for a missing iv_bg;
        // getResourceName throws Resources.NotFoundException if the id has no name.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }

    @Override
    public void initView() {
        // onWindowFocusChanged sets this same flag value again, so the window keeps these flags
        // after focus changes.
        getWindow().getDecorView().setSystemUiVisibility(5380);
        // Checking a string literal for null never fails; the event name is then sent unchanged.
        Intrinsics.checkNotNullParameter("getfollow_success", "event");
        AnalyticsTracker2.INSTANCE.sendEvent("getfollow_success");
        TikTokManager appConfig = TikTokManager.INSTANCE;
        // Counter for the private-account tip, kept in TikTokManager.privateAccountTipCount and persisted under
        // SET_PRIVATE_ACCOUNT_TIPS_NUM. While the in-memory count is at most 3, it is replaced by
        // the stored count plus one, and that value is written back. For example, stored 2 becomes
        // 3 and the toast shows. Stored 3 becomes 4, so the toast is skipped and later visits skip
        // both blocks.
        if (TikTokManager.privateAccountTipCount <= 3) {
            // TikTokManager.context must be set before this screen opens, otherwise this throws.
            Context mContext = TikTokManager.context;
            if (mContext == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mContext");
                throw null;
            }
            // A missing key reads as 0, so on the very first visit 1 is stored and the toast
            // shows.
            int allShowNum = AppUtils.getInt(mContext, "SET_PRIVATE_ACCOUNT_TIPS_NUM", 0) + 1;
            TikTokManager.privateAccountTipCount = allShowNum;
            Context mContext2 = TikTokManager.context;
            if (mContext2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mContext");
                throw null;
            }
            AppUtils.putInt(mContext2, "SET_PRIVATE_ACCOUNT_TIPS_NUM", allShowNum);
        }
        if (TikTokManager.privateAccountTipCount <= 3) {
            ToastUtils.show(getString(R.string.accout_private_set_tips));
        }
        // Falls back to 0 when the extra is absent, so the text then reads +0 followed by a space.
        int addHearts = getIntent().getIntExtra("INTENT_FOLLOWERS_HEARTS", 0);
        // Both extras are null when absent; a null nickname makes the name line read @null, since
        // stringPlus joins the two as text.
        String nickName = getIntent().getStringExtra("INTENT_NICK_NAME");
        String headUrl = getIntent().getStringExtra("INTENT_HEAD_URL");
        ActivityFollowersTaskCreateResultBinding activityFollowersTaskCreateResultBinding = this.binding;
        if (activityFollowersTaskCreateResultBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        // Adds a plus sign in front and a trailing space, for example 50 becomes +50 with a space
        // after it.
        activityFollowersTaskCreateResultBinding.stHeartsNum.setText("+" + addHearts + " ");
        ActivityFollowersTaskCreateResultBinding activityFollowersTaskCreateResultBinding2 = this.binding;
        if (activityFollowersTaskCreateResultBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        activityFollowersTaskCreateResultBinding2.tvUserName.setText(Intrinsics.stringPlus("@", nickName));
        // Looks iv_head up through the activity instead of binding.ivHead, so it finds the view
        // only when the binding root is part of the activity's content; the placeholder drawable
        // shows while the image loads.
        Glide.with(this).load(headUrl).placeholder(R.drawable.ic_place_holder)
                .into((ImageView) findViewById(R.id.iv_head));
    }

    /**
     * Shared by the back and OK clicks: logs getheart_success_detail with ok_close, then finishes
     * the activity.
     */
    public final void closeAfterOkClick() {
        Intrinsics.checkNotNullParameter("getheart_success_detail", "event");
        AnalyticsTracker2.INSTANCE.sendEventWithParam("getheart_success_detail", "ok_close");
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The rate dialog opens only when the app is not rated, it has been shown fewer than two
        // times, and the activity is unrestricted and in the foreground.
        // The check runs on every resume, so the dialog can appear again while these conditions
        // hold.
        if (!AppUtils.isRated(TikTokManager.getContext()) && AppUtils.getInt(TikTokManager.getContext(), "RATE_DIALOG_SHOW_COUNT", 0) < 2 && !isRestricted() && isResumed) {
            RateDialog.showRateDialog(this, new RatingPrompt(this));
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Reapplies the flags from initView on every focus change, whether the window gains or
        // loses focus.
        getWindow().getDecorView().setSystemUiVisibility(5380);
    }

    /**
     * The click targets are static and take the activity explicitly; checkNotNullParameter throws
     * if it is null.
     */
    public static final void onBackButtonClick(FollowersTaskCreateResultActivity this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.closeAfterOkClick();
    }

    /**
     * Same path as the back button: it closes through closeAfterOkClick and logs ok_close.
     */
    public static final void onTvOkClick(FollowersTaskCreateResultActivity this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.closeAfterOkClick();
    }

    /**
     * Logs order with from_follow and getheart_success_detail with process, opens OrderActivity
     * with ORDER_PAGE 0, then finishes, so going back from the order page skips this screen.
     */
    public static final void onViewOrderClick(FollowersTaskCreateResultActivity this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter("order", "event");
        AnalyticsTracker2.INSTANCE.sendEventWithParam("order", "from_follow");
        Intrinsics.checkNotNullParameter("getheart_success_detail", "event");
        AnalyticsTracker2.INSTANCE.sendEventWithParam("getheart_success_detail", "process");
        Intent intent = new Intent(this$0, OrderActivity.class);
        intent.putExtra("ORDER_PAGE", 0);
        this$0.startActivity(intent);
        this$0.finish();
    }
}
