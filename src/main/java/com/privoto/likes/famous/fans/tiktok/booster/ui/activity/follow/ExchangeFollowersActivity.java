/*
 * Screen where the signed-in user spends coins to get a set number of followers, either for their
 * own account or for another account looked up by unique id. initView reads the coin cost and
 * follower count from the launching intent and fills the header from the current user. It then
 * observes two view-model streams: a looked-up profile, which opens a confirm dialog or shows an
 * error toast, and a payment result code, which opens the result screen or shows a failure toast.
 * Lazy fields hold the view model, the loading dialog and the input dialog, and a back press
 * closes whichever dialog is open before leaving. getBinding must run before initView, since
 * initView reads the binding field that getBinding sets.
 */
package com.privoto.likes.famous.fans.tiktok.booster.ui.activity.follow;

import com.privoto.likes.famous.fans.tiktok.booster.views.AnalyticsTracker2;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.privoto.likes.famous.fans.tiktok.booster.R;
import com.privoto.likes.famous.fans.tiktok.booster.base.BaseActivity;
import com.privoto.likes.famous.fans.tiktok.booster.bean.common.Author;
import com.privoto.likes.famous.fans.tiktok.booster.bean.common.UserProfileEntity;
import com.privoto.likes.famous.fans.tiktok.booster.databinding.ActivityExchangeFollowersBinding;
import com.privoto.likes.famous.fans.tiktok.booster.ui.activity.FollowersTaskCreateResultActivity;
import de.hdodenhof.circleimageview.CircleImageView;
import com.privoto.likes.famous.fans.tiktok.booster.ui.views.StatusBarView;
import com.privoto.likes.famous.fans.tiktok.booster.ui.views.StrokeTextView;
import com.bumptech.glide.Glide;
import com.privoto.likes.famous.fans.tiktok.booster.views.AppUtils;
import com.privoto.likes.famous.fans.tiktok.booster.views.BaseDialog;
import com.privoto.likes.famous.fans.tiktok.booster.views.ExchangeFollowersCallback;
import com.privoto.likes.famous.fans.tiktok.booster.views.ExchangeFollowersConfirmDialog;
import com.privoto.likes.famous.fans.tiktok.booster.views.InputCallback;
import com.privoto.likes.famous.fans.tiktok.booster.views.InputDialog;
import com.privoto.likes.famous.fans.tiktok.booster.views.LoadingDialog2;
import com.privoto.likes.famous.fans.tiktok.booster.views.TikTokManager;
import com.privoto.likes.famous.fans.tiktok.booster.views.ToastUtils;
import com.privoto.likes.famous.fans.tiktok.booster.views.UserInfo2;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ExchangeFollowersActivity extends BaseActivity {
    /**
     * Null until getBinding runs, so initView and the click handlers depend on it having run
     * first.
     */
    public ActivityExchangeFollowersBinding binding;
    /**
     * Null until the first profile with a unique id arrives, so onPayResult and onBackPressed
     * check it before use.
     */
    public ExchangeFollowersConfirmDialog confirmDialog;
    /**
     * Coin cost and follower count come from the CONSUME_COINS and EXCHANGE_COUNT extras and are 0
     * when absent. Both are passed to payCoins, and the count also feeds the "+N" label and the
     * result screen's extra.
     */
    public int consumeCoins;
    public int exchangeCount;
    /**
     * Tells onPayResult to use the looked-up profile rather than the signed-in user.
     * onExchangeClick clears it, and nothing in this file sets it true.
     */
    public boolean fromUserProfile;
    /**
     * Each lazy builds its object through the matching inner initializer on the first getValue
     * call, then returns that same object for the activity's life.
     */
    public final Lazy viewModelLazy;
    public final Lazy loadingDialogLazy;
    public final Lazy inputDialogLazy;

    public ExchangeFollowersActivity() {
        this.viewModelLazy = LazyKt.lazy(new ViewModelInitializer());
        this.loadingDialogLazy = LazyKt.lazy(new LoadingDialogInitializer());
        this.inputDialogLazy = LazyKt.lazy(new InputDialogInitializer());
    }

    // Shows the loading dialog and looks up the profile of the given user.
    public static final void queryUserProfile(ExchangeFollowersActivity activity, String uniqueId) {
        // The loading dialog stays up until onUserProfileChanged, the observer of the profile
        // stream, dismisses it.
        activity.showLoadingDialog();
        activity.getViewModel().searchUserInfo(uniqueId);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void initView() {
        // A missing extra yields 0, so the label reads "+0" and payCoins gets 0 for that argument.
        consumeCoins = getIntent().getIntExtra("CONSUME_COINS", 0);
        exchangeCount = getIntent().getIntExtra("EXCHANGE_COUNT", 0);
        // Both observers are tied to this activity's lifecycle, so they only fire while it is
        // started and are removed on destroy.
        getViewModel().getUserProfile().observe(this, (userProfileEntity) -> {
            onUserProfileChanged(this, userProfileEntity);
        });
        getViewModel().getResultState().observe(this, (integer) -> {
            onPayResult(this, integer);
        });
        binding.ivBack.setOnClickListener((view) -> {
            onBackClick(this, view);
        });
        binding.tvConfirm.setOnClickListener((view) -> {
            onExchangeClick(this, view);
        });
        binding.tvForOther.setOnClickListener((view) -> {
            onForOthersClick(this, view);
        });
        // Example: an EXCHANGE_COUNT of 100 shows "+100".
        binding.stFollowNum.setText("+" + exchangeCount);

        binding.tvUserName.setText("@" + TikTokManager.INSTANCE.getUniqueId());
        UserInfo2 currentUser = TikTokManager.currentUser;
        // With no signed-in user, Glide is given a null model instead of an avatar URL.
        Glide.with(this).
                load(currentUser == null ? null : currentUser.avatarThumb).
                into(binding.ivHead);
    }

    public static final void onUserProfileChanged(ExchangeFollowersActivity activity, UserProfileEntity userProfileEntity) {
        activity.dismissLoadingDialog();
        // A profile counts as valid only if its author is present with a non-empty unique id.
        // Anything else, including a null entity, falls through to the error toasts below.
        Author author = userProfileEntity == null ? null : userProfileEntity.getAuthor();
        if (author != null) {
            Author profileAuthor = userProfileEntity.getAuthor();
            boolean hasUniqueId;
            CharSequence uniqueId;
            if (profileAuthor != null && (uniqueId = profileAuthor.getUniqueId()) != null && uniqueId.length() > 0) {
                hasUniqueId = true;
            } else {
                hasUniqueId = false;
            }

            if (hasUniqueId) {
                // A valid profile that arrives after the activity started finishing shows nothing,
                // and because of the return below, no toast either.
                if (!activity.isDestroyed() && !activity.isFinishing()) {
                    // The dialog is built for each profile looked up, unless one is showing; a
                    // dialog closed by back or cancel is not reused for another user.
                    if (activity.confirmDialog == null || !activity.confirmDialog.isShowing()) {
                        int count = activity.exchangeCount;
                        ExchangeFollowersCallback confirmCallback = new ExchangeFollowersCallback(activity, userProfileEntity);
                        BaseDialog.Builder builder = new BaseDialog.Builder(activity);
                        // Outside touches are turned off for this dialog, while onBackPressed can
                        // still close it.
                        builder.customView(R.layout.dialog_exchange_followers_confirm, false);
                        builder.canceledOnTouchOutside = false;
                        // The dialog and its callback both get this profile and the exchange count
                        // when the dialog is built.
                        activity.confirmDialog = new ExchangeFollowersConfirmDialog(activity, userProfileEntity, count, builder, confirmCallback);
                    }

                    // If a dialog is already showing, it is shown again as is and keeps the
                    // profile it was built with.
                    BaseDialog dialog = activity.confirmDialog;
                    if (dialog != null) {
                        dialog.show();
                    }
                }

                return;
            }
        }

        // The first matching error wins: an unsupported area, then a 404 carrying the no-such-user
        // flag (also sent as an analytics event), and otherwise a generic connection failure. A
        // 404 without that flag gets the generic message.
        int msgRes;
        if (userProfileEntity != null && userProfileEntity.getUnsupportAtArea()) {
            msgRes = R.string.canot_be_used;
        } else if (userProfileEntity != null && userProfileEntity.getCode() == 404 && userProfileEntity.getNoSuchUser()) {
            AnalyticsTracker2.INSTANCE.sendEvent("username_not_exist");
            msgRes = R.string.no_such_username_on_tiktok;
        } else {
            msgRes = R.string.connect_fail_and_try_again;
        }

        ToastUtils.show(msgRes, 0);
    }

    public static final void onBackClick(ExchangeFollowersActivity activity, View view) {
        // Routed through onBackPressed so the back icon follows the same loading and dialog rules
        // as the system back key.
        activity.onBackPressed();
    }

    public static final void onExchangeClick(ExchangeFollowersActivity activity, View view) {
        // When offline, only a toast is shown; no loading dialog appears and the flag is left
        // unchanged.
        if (!AppUtils.isNetworkAvailable(activity)) {
            ToastUtils.show(R.string.check_you_network_try, 0);
            return;
        }
        activity.showLoadingDialog();
        // Clearing the flag sends a successful result to the signed-in user's branch in
        // onPayResult.
        activity.fromUserProfile = false;
        UserInfo2 user = TikTokManager.currentUser;
        if (user != null) {
            ExchangeFollowersViewModel viewModel = activity.getViewModel();
            // The user's private-account flag is passed as the first payCoins argument.
            boolean enabled = user.privateAccount;
            String userId = user.userId;
            String avatarUrl = user.avatarThumb;
            int count = activity.exchangeCount;
            int coins = activity.consumeCoins;
            String uniqueId = TikTokManager.INSTANCE.getUniqueId();
            String secUid = null;
            UserInfo2 current = TikTokManager.currentUser;
            if (current != null) {
                secUid = current.secUid;
            }

            // A missing secUid is sent as an empty string rather than null.
            if (secUid == null) {
                secUid = "";
            }

            // The outcome arrives through the result-state observer, which calls onPayResult and
            // closes the loading dialog.
            viewModel.payCoins(enabled, "", userId, avatarUrl, "1", count, coins, uniqueId, 1, secUid);
        }

        // Without a signed-in user nothing is paid, so the loading dialog is closed at once.
        if (user == null) {
            activity.dismissLoadingDialog();
        }
    }

    public static final void onForOthersClick(ExchangeFollowersActivity activity, View view) {
        AnalyticsTracker2.INSTANCE.sendEventWithParam("get_for_others", "show");
        // The shared input dialog is created on first use by InputDialogInitializer.
        activity.getInputDialog().show();
    }

    public static final void onPayResult(ExchangeFollowersActivity activity, Integer integer) {
        // Every result, including null or an unknown code, first clears the loading dialog; only
        // codes 1 to 4 do more.
        activity.dismissLoadingDialog();
        // Code 1 is success: both dialogs are closed, the result screen opens and this activity
        // finishes.
        if (integer != null && integer == 1) {
            if (!activity.isDestroyed() && !activity.isFinishing()) {
                ExchangeFollowersConfirmDialog dialog = activity.confirmDialog;
                if (dialog != null && dialog.isShowing()) {
                    ExchangeFollowersConfirmDialog shownDialog = activity.confirmDialog;
                    if (shownDialog != null) {
                        shownDialog.dismiss();
                    }
                }
            }

            // Dialogs are closed before finish because both dismiss paths skip their work once the
            // activity is finishing.
            activity.dismissInputDialog();
            UserProfileEntity profile = null;
            Intent intent;
            // The profile stays null when the flag is off or the view model holds no profile, and
            // that selects the fallback below.
            if (activity.fromUserProfile) {
                profile = activity.getViewModel().getUserProfile().getValue();
                if (profile != null) {
                    // A missing author or id stores an empty string as the last task user id.
                    String authorId = "";
                    Author author = profile.getAuthor();
                    if (author != null) {
                        String id = author.getId();
                        if (id != null) {
                            authorId = id;
                        }
                    }

                    TikTokManager.INSTANCE.setLastFollowTaskUserId(authorId);
                    intent = new Intent(activity, FollowersTaskCreateResultActivity.class);
                    Author nameAuthor = profile.getAuthor();
                    // The nickname extra carries the unique id the result screen shows after "@".
                    intent.putExtra("INTENT_NICK_NAME", nameAuthor == null ? null : nameAuthor.getUniqueId());
                    Author headAuthor = profile.getAuthor();
                    intent.putExtra("INTENT_HEAD_URL", headAuthor == null ? null : headAuthor.getAvatarThumb());
                    intent.putExtra("INTENT_FOLLOWERS_HEARTS", activity.exchangeCount);
                    activity.startActivity(intent);
                }
            }

            // Falls back to the signed-in user when no looked-up profile is used.
            if (profile == null) {
                UserInfo2 user = TikTokManager.currentUser;
                if (user != null) {
                    TikTokManager.INSTANCE.setLastFollowTaskUserId(user.userId);
                    intent = new Intent(activity, FollowersTaskCreateResultActivity.class);
                    intent.putExtra("INTENT_NICK_NAME", user.uniqueId);
                    intent.putExtra("INTENT_HEAD_URL", user.avatarThumb);
                    // Both branches pass the same three extras. The count is the number of
                    // followers bought, e.g. 100 for an EXCHANGE_COUNT of 100.
                    intent.putExtra("INTENT_FOLLOWERS_HEARTS", activity.exchangeCount);
                    activity.startActivity(intent);
                }
            }

            // Finishes even when neither a profile nor a signed-in user was found and no result
            // screen was started.
            activity.finish();
        } else if (integer != null && integer == 2) {
            ToastUtils.show(activity.getString(R.string.toast_pay_failed_text));
        } else if (integer != null && integer == 3) {
            ToastUtils.show(activity.getString(R.string.private_account_tips));
        } else if (integer != null && integer == 4) {
            ToastUtils.show(activity.getString(R.string.toast_pay_failed_text));
        }

    }

    @Override
    public boolean isFullScreen() {
        return true;
    }

    @Override
    public boolean isStatusBarVisible() {
        return true;
    }

    public final void dismissInputDialog() {
        // The guard keeps a dismiss off a destroyed or finishing window. Reading getInputDialog
        // here creates the dialog even if it was never shown.
        if (!isDestroyed() && !isFinishing() && getInputDialog().isShowing()) {
            getInputDialog().dismiss();
        }
    }

    public final void dismissLoadingDialog() {
        // Same guard as the input dialog; this read can also be the first use that creates the
        // loading dialog.
        if (!isDestroyed() && !isFinishing() && getLoadingDialog().isShowing()) {
            getLoadingDialog().dismiss();
        }
    }

    public final InputDialog getInputDialog() {
        // The first call runs InputDialogInitializer, and later calls return the same dialog.
        return (InputDialog) inputDialogLazy.getValue();
    }

    @Override
    public void onBackPressed() {
        // Back does nothing while loading, so a running lookup or payment cannot be left by
        // pressing back. Otherwise it closes the confirm dialog first, then the input dialog, and
        // leaves the screen only when neither is open.
        if (this.getLoadingDialog().isShowing()) {
            return;
        }
        BaseDialog dialog;
        if (this.confirmDialog != null && this.confirmDialog.isShowing()) {
            dialog = this.confirmDialog;
        } else {
            if (!this.getInputDialog().isShowing()) {
                super.onBackPressed();
                return;
            }
            dialog = this.getInputDialog();
        }
        dialog.dismiss();
    }

    public final LoadingDialog2 getLoadingDialog() {
        return (LoadingDialog2) loadingDialogLazy.getValue();
    }

    public final ExchangeFollowersViewModel getViewModel() {
        return (ExchangeFollowersViewModel) viewModelLazy.getValue();
    }

    public final void showLoadingDialog() {
        // Skipped once the activity is going away, so no dialog is attached to a dead window.
        if (!isDestroyed() && !isFinishing()) {
            getLoadingDialog().show();
        }
    }

    @Override
    public ViewBinding getBinding() {
        // Inflated without a parent, and the root ConstraintLayout becomes the binding's root
        // view.
        View view = getLayoutInflater().inflate(R.layout.activity_exchange_followers, null, false);
        // Holds the id of the view looked up last, for the error below.
        int id = R.id.iv_back;
        // Each required view is looked up in turn, and id is updated before every lookup. The
        // first one missing stops the chain with id still naming it.
        ImageView ivBack = (ImageView) view.findViewById(R.id.iv_back);
        if (ivBack != null) {
            id = R.id.iv_head;
            CircleImageView ivHead = (CircleImageView) view.findViewById(R.id.iv_head);
            if (ivHead != null) {
                id = R.id.iv_i;
                ImageView ivI = (ImageView) view.findViewById(R.id.iv_i);
                if (ivI != null) {
                    id = R.id.sp_tool_bar;
                    Space spToolBar = (Space) view.findViewById(R.id.sp_tool_bar);
                    if (spToolBar != null) {
                        id = R.id.st_follow_num;
                        StrokeTextView stFollowNum = (StrokeTextView) view.findViewById(R.id.st_follow_num);
                        if (stFollowNum != null) {
                            id = R.id.st_follow_up;
                            StrokeTextView stFollowUp = (StrokeTextView) view.findViewById(R.id.st_follow_up);
                            if (stFollowUp != null) {
                                id = R.id.status_bar;
                                StatusBarView statusBar = (StatusBarView) view.findViewById(R.id.status_bar);
                                if (statusBar != null) {
                                    id = R.id.tv_1;
                                    TextView tv1 = (TextView) view.findViewById(R.id.tv_1);
                                    if (tv1 != null) {
                                        id = R.id.tv_confirm;
                                        TextView tvConfirm = (TextView) view.findViewById(R.id.tv_confirm);
                                        if (tvConfirm != null) {
                                            id = R.id.tv_for_other;
                                            ConstraintLayout tvForOther = (ConstraintLayout) view.findViewById(R.id.tv_for_other);
                                            if (tvForOther != null) {
                                                id = R.id.tv_title_1;
                                                TextView tvTitle1 = (TextView) view.findViewById(R.id.tv_title_1);
                                                if (tvTitle1 != null) {
                                                    id = R.id.tv_user_name;
                                                    TextView tvUserName = (TextView) view.findViewById(R.id.tv_user_name);
                                                    if (tvUserName != null) {
                                                        ActivityExchangeFollowersBinding inflate = new ActivityExchangeFollowersBinding((ConstraintLayout) view,
                                                                ivBack, ivHead, ivI, spToolBar, stFollowNum, stFollowUp, statusBar, tv1,
                                                                tvConfirm, tvForOther, tvTitle1, tvUserName);
                                                        this.binding = inflate;
                                                        return inflate;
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
        // Example: if tv_confirm is absent, id holds R.id.tv_confirm and the message ends with
        // that view's resource name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    final class ViewModelInitializer extends Lambda implements Function0 {

        ViewModelInitializer() {
            super(0);
        }

        @Override
        public Object invoke() {
            // The provider is keyed to this activity, so the same view model instance comes back
            // after a configuration change.
            return new ViewModelProvider(ExchangeFollowersActivity.this).get(ExchangeFollowersViewModel.class);
        }
    }

    final class LoadingDialogInitializer extends Lambda implements Function0 {

        LoadingDialogInitializer() {
            super(0);
        }

        @Override
        public Object invoke() {
            // Created on whichever first reads it among showLoadingDialog, dismissLoadingDialog
            // and onBackPressed.
            return new LoadingDialog2(ExchangeFollowersActivity.this, true);
        }
    }

    final class InputDialogInitializer extends Lambda implements Function0 {

        InputDialogInitializer() {
            super(0);
        }

        @Override
        public Object invoke() {
            ExchangeFollowersActivity activity = ExchangeFollowersActivity.this;
            InputCallback callback = new InputCallback(activity);
            BaseDialog.Builder builder = new BaseDialog.Builder(activity);
            builder.customView(R.layout.dialog_exchange_followers_input, false);
            // Outside touches do not close this dialog, while onBackPressed and dismissInputDialog
            // do.
            builder.canceledOnTouchOutside = false;
            return new InputDialog(activity, builder, callback);
        }
    }

}
