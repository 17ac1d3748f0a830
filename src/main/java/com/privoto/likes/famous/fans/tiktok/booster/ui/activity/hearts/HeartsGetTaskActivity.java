/*
 * Runs a confirm screen where coins are spent to get hearts on one post. initView reads the post,
 * cover, user id, heart count and coin price from the Intent and shows them. It also subscribes to
 * the view model's userInfo and paySuccess. A pay click shows the loading dialog and starts
 * CreateTaskCoroutine, or posts false when a relogin is pending. onPayResult then closes the
 * dialog and either opens the result screen or shows a toast. initView reads binding, so
 * getBinding must have run first or it throws.
 */
package com.privoto.likes.famous.fans.tiktok.booster.ui.activity.hearts;

import com.privoto.likes.famous.fans.tiktok.booster.views.AnalyticsTracker2;
import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.privoto.likes.famous.fans.tiktok.booster.R;
import com.privoto.likes.famous.fans.tiktok.booster.base.BaseActivity;
import com.privoto.likes.famous.fans.tiktok.booster.databinding.ActivityHeartsGetTaskBinding;
import com.privoto.likes.famous.fans.tiktok.booster.ui.activity.TaskCreateResultActivity;
import com.privoto.likes.famous.fans.tiktok.booster.ui.views.StatusBarView;
import com.privoto.likes.famous.fans.tiktok.booster.ui.views.StrokeTextView;
import com.bumptech.glide.Glide;
import com.privoto.likes.famous.fans.tiktok.booster.views.CreateTaskCoroutine;
import com.privoto.likes.famous.fans.tiktok.booster.views.LoadingDialog2;
import com.privoto.likes.famous.fans.tiktok.booster.views.TikTokLikeApi;
import com.privoto.likes.famous.fans.tiktok.booster.views.ToastUtils;
import com.privoto.likes.famous.fans.tiktok.booster.views.UserInfo2;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class HeartsGetTaskActivity extends BaseActivity {
    /**
     * Assigned only in getBinding; every later read checks it and throws
     * UninitializedPropertyAccessException naming "mBinding" while it is still null.
     */
    public ActivityHeartsGetTaskBinding binding;
    /**
     * Coin price from INTENT_COINS_SPEND, defaulting to 0; a value of 0 or less makes every pay
     * click end in the failure toast.
     */
    public int coinsSpend;

    /**
     * Built on the first getPayDialog call, so onStop or onDestroy creates the dialog just to
     * dismiss it when pay was never clicked.
     */
    public final Lazy payDialog;
    /**
     * Hearts requested, from INTENT_FOLLOWERS_HEARTS with default 0; it is shown on screen, sent
     * with the task and passed to the result screen.
     */
    public int followersHearts;

    /**
     * Resolved on first getViewModel call through a ViewModelProvider scoped to this activity, so
     * later calls get the same instance.
     */
    public final Lazy viewModel;
    /**
     * Stays empty until userInfo delivers a non-null value.
     */
    public String nickname = "";
    /**
     * Starts as INTENT_COVER, but onUserInfoChanged replaces it with the avatar thumbnail;
     * whichever value is current when pay is clicked is sent with the task.
     */
    public String coverUrl = "";
    /**
     * Built in initView as the share prefix followed by postId.
     */
    public String postUrl = "";
    public String postId = "";
    /**
     * Taken from INTENT_IS_SELF with default 1 and passed unchanged to CreateTaskCoroutine.
     */
    public int isSelf;
    public String tuserId = "";

    /**
     * Only wraps the two initializers in Lazy; neither the dialog nor the view model is created
     * here.
     */
    public HeartsGetTaskActivity() {
        final class PayDialogInitializer extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                return new LoadingDialog2(HeartsGetTaskActivity.this);
            }

            public PayDialogInitializer() {
                super(0);
            }
        }
        this.payDialog = LazyKt.lazy(new PayDialogInitializer());
        final class ViewModelInitializer extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                return new ViewModelProvider(HeartsGetTaskActivity.this).get(HeartTaskCreateViewModel.class);
            }

            public ViewModelInitializer() {
                super(0);
            }
        }
        this.viewModel = LazyKt.lazy(new ViewModelInitializer());
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }

    /**
     * Inflates the layout with no parent and checks each of the fourteen child views in turn. When
     * all are present, it wraps them in the binding, stores it, wires the back and pay clicks and
     * returns it. Otherwise it throws for the first view that is missing.
     */
    @Override
    public ViewBinding getBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_hearts_get_task, null, false);
        // Each required view is looked up in turn; the id of the first missing one is reported.
        int id = R.id.btn_back;
        ImageButton btnBack = (ImageButton) view.findViewById(R.id.btn_back);
        if (btnBack != null) {
            id = R.id.btn_coin;
            ImageButton btnCoin = (ImageButton) view.findViewById(R.id.btn_coin);
            if (btnCoin != null) {
                id = R.id.card_view;
                CardView cardView = (CardView) view.findViewById(R.id.card_view);
                if (cardView != null) {
                    id = R.id.iv_coins_btn_pay;
                    ImageView ivCoinsBtnPay = (ImageView) view.findViewById(R.id.iv_coins_btn_pay);
                    if (ivCoinsBtnPay != null) {
                        id = R.id.iv_cover;
                        ImageView ivCover = (ImageView) view.findViewById(R.id.iv_cover);
                        if (ivCover != null) {
                            id = R.id.st_hearts_num;
                            StrokeTextView stHeartsNum = (StrokeTextView) view.findViewById(R.id.st_hearts_num);
                            if (stHeartsNum != null) {
                                id = R.id.st_hearts_up;
                                StrokeTextView stHeartsUp = (StrokeTextView) view.findViewById(R.id.st_hearts_up);
                                if (stHeartsUp != null) {
                                    id = R.id.status_bar;
                                    StatusBarView statusBar = (StatusBarView) view.findViewById(R.id.status_bar);
                                    if (statusBar != null) {
                                        id = R.id.title_bar;
                                        ConstraintLayout titleBar = (ConstraintLayout) view.findViewById(R.id.title_bar);
                                        if (titleBar != null) {
                                            id = R.id.tv_num_coins;
                                            TextView tvNumCoins = (TextView) view.findViewById(R.id.tv_num_coins);
                                            if (tvNumCoins != null) {
                                                id = R.id.tv_pay;
                                                TextView tvPay = (TextView) view.findViewById(R.id.tv_pay);
                                                if (tvPay != null) {
                                                    id = R.id.tv_title_1;
                                                    TextView tvTitle1 = (TextView) view.findViewById(R.id.tv_title_1);
                                                    if (tvTitle1 != null) {
                                                        id = R.id.tv_title_2;
                                                        TextView tvTitle2 = (TextView) view.findViewById(R.id.tv_title_2);
                                                        if (tvTitle2 != null) {
                                                            id = R.id.view_line;
                                                            View viewLine = view.findViewById(R.id.view_line);
                                                            if (viewLine != null) {
                                                                // The root is cast to ConstraintLayout, so the
                                                                // layout's top element must be one.
                                                                ActivityHeartsGetTaskBinding inflate = new ActivityHeartsGetTaskBinding((ConstraintLayout) view,
                                                                        btnBack, btnCoin, cardView, ivCoinsBtnPay, ivCover, stHeartsNum,
                                                                        stHeartsUp, statusBar, titleBar, tvNumCoins, tvPay, tvTitle1,
                                                                        tvTitle2, viewLine);
                                                                Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
                                                                this.binding = inflate;
                                                                // The listeners call static helpers with this
                                                                // activity as the explicit receiver.
                                                                inflate.btnBack.setOnClickListener(v -> onBackClicked(this, v));
                                                                ActivityHeartsGetTaskBinding activityHeartsGetTaskBinding = this.binding;
                                                                // Cannot be null here, since binding was assigned
                                                                // just above.
                                                                if (activityHeartsGetTaskBinding == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                                    throw null;
                                                                }
                                                                activityHeartsGetTaskBinding.tvPay.setOnClickListener(v -> onPayClicked(this, v));
                                                                ActivityHeartsGetTaskBinding activityHeartsGetTaskBinding2 = this.binding;
                                                                if (activityHeartsGetTaskBinding2 == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                                    throw null;
                                                                }
                                                                return activityHeartsGetTaskBinding2;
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
            }
        }
        // Reached only after a lookup returned null; id then holds that view's id. For example, a
        // missing card_view gives a message naming card_view.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Closes the screen without creating a task or setting a result.
     */
    public static final void onBackClicked(HeartsGetTaskActivity heartsGetTaskActivity, View view) {
        Intrinsics.checkNotNullParameter(heartsGetTaskActivity, "this$0");
        heartsGetTaskActivity.finish();
    }

    public final LoadingDialog2 getPayDialog() {
        return (LoadingDialog2) this.payDialog.getValue();
    }

    public final HeartTaskCreateViewModel getViewModel() {
        return (HeartTaskCreateViewModel) this.viewModel.getValue();
    }

    /**
     * A null value is ignored, keeping the earlier nickname and cover. Otherwise the cover from
     * the Intent is overwritten by the profile's avatar thumbnail, which later goes to the task
     * and the result screen.
     */
    public static final void onUserInfoChanged(HeartsGetTaskActivity heartsGetTaskActivity, UserInfo2 userInfo2) {
        Intrinsics.checkNotNullParameter(heartsGetTaskActivity, "this$0");
        if (userInfo2 != null) {
            heartsGetTaskActivity.nickname = userInfo2.nickname;
            heartsGetTaskActivity.coverUrl = userInfo2.avatarThumb;
        }
    }

    /**
     * Dismisses the dialog first in both branches. A null value throws at the check below. On
     * success, it opens TaskCreateResultActivity with the current cover and heart count and
     * finishes, so back does not return here.
     */
    public static final void onPayResult(HeartsGetTaskActivity heartsGetTaskActivity, Boolean bool) {
        Intrinsics.checkNotNullParameter(heartsGetTaskActivity, "this$0");
        heartsGetTaskActivity.getPayDialog().dismiss();
        Intrinsics.checkNotNullExpressionValue(bool, "paySuc");
        if (bool.booleanValue()) {
            Intent intent = new Intent(heartsGetTaskActivity, TaskCreateResultActivity.class);
            intent.putExtra("INTENT_HEAD_URL", heartsGetTaskActivity.coverUrl);
            intent.putExtra("INTENT_FOLLOWERS_HEARTS", heartsGetTaskActivity.followersHearts);
            heartsGetTaskActivity.startActivity(intent);
            heartsGetTaskActivity.finish();
        } else {
            ToastUtils.show(heartsGetTaskActivity.getString(R.string.toast_pay_failed_text));
        }
    }

    /**
     * Sends the analytics event, then registers both observers before the extras are read.
     * INTENT_POST_ID, INTENT_COVER and INTENT_UID are required, and each check throws if its extra
     * is absent.
     */
    @Override
    public void initView() {
        AnalyticsTracker2.INSTANCE.sendEvent("getheart_confirm");
        getViewModel().userInfo.observe(this, info -> onUserInfoChanged(this, info));
        getViewModel().paySuccess.observe(this, paySuc -> onPayResult(this, paySuc));
        this.followersHearts = getIntent().getIntExtra("INTENT_FOLLOWERS_HEARTS", 0);
        this.coinsSpend = getIntent().getIntExtra("INTENT_COINS_SPEND", 0);
        this.isSelf = getIntent().getIntExtra("INTENT_IS_SELF", 1);
        String stringExtra = getIntent().getStringExtra("INTENT_POST_ID");
        Intrinsics.checkNotNull(stringExtra);
        Intrinsics.checkNotNullExpressionValue(stringExtra, "intent.getStringExtra(INTENT_POST_ID)!!");
        this.postId = stringExtra;
        // For a post id of 123, postUrl is the share prefix with 123 appended.
        this.postUrl = "https://www.tiktok.com/i18n/share/video/" + stringExtra;
        String stringExtra2 = getIntent().getStringExtra("INTENT_COVER");
        Intrinsics.checkNotNull(stringExtra2);
        Intrinsics.checkNotNullExpressionValue(stringExtra2, "intent.getStringExtra(INTENT_COVER)!!");
        this.coverUrl = stringExtra2;
        String stringExtra3 = getIntent().getStringExtra("INTENT_UID");
        Intrinsics.checkNotNull(stringExtra3);
        Intrinsics.checkNotNullExpressionValue(stringExtra3, "intent.getStringExtra(INTENT_UID)!!");
        this.tuserId = stringExtra3;
        // Shows the placeholder drawable in iv_cover until the cover image loads.
        Glide.with(this).load(this.coverUrl).placeholder(R.drawable.ic_place_holder)
                .into((ImageView) findViewById(R.id.iv_cover));
        ActivityHeartsGetTaskBinding activityHeartsGetTaskBinding = this.binding;
        if (activityHeartsGetTaskBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        // With followersHearts 50 the label reads "+50 ".
        activityHeartsGetTaskBinding.stHeartsNum.setText("+" + this.followersHearts + ' ');
        ActivityHeartsGetTaskBinding activityHeartsGetTaskBinding2 = this.binding;
        if (activityHeartsGetTaskBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        TextView textView = activityHeartsGetTaskBinding2.tvPay;
        String string = getString(R.string.pay);
        int i = this.coinsSpend;
        String string2 = getString(R.string.coins);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.coins)");
        String lowerCase = string2.toLowerCase();
        Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase()");
        // Joins the pay label, the price and the lowercased coins label with spaces. For example,
        // "Pay", 200 and "Coins" give "Pay 200 coins"; lowercasing uses the default locale.
        textView.setText(string + ' ' + i + ' ' + lowerCase);
    }

    /**
     * Rejects a price of 0 or less with the failure toast before any dialog is shown. Otherwise it
     * shows the dialog and snapshots the screen's fields as task arguments.
     */
    public static final void onPayClicked(HeartsGetTaskActivity heartsGetTaskActivity, View view) {
        Intrinsics.checkNotNullParameter(heartsGetTaskActivity, "this$0");
        int coinsSpend = heartsGetTaskActivity.coinsSpend;
        if (coinsSpend <= 0) {
            ToastUtils.show(heartsGetTaskActivity.getString(R.string.toast_pay_failed_text));
            return;
        }
        // Shown before the task starts; onPayResult, onStop or onDestroy closes it.
        heartsGetTaskActivity.getPayDialog().show();
        HeartTaskCreateViewModel viewModel = heartsGetTaskActivity.getViewModel();
        String str = heartsGetTaskActivity.postUrl;
        String str2 = heartsGetTaskActivity.postId;
        String str3 = heartsGetTaskActivity.coverUrl;
        int i2 = heartsGetTaskActivity.followersHearts;
        int i3 = heartsGetTaskActivity.coinsSpend;
        String str4 = heartsGetTaskActivity.nickname;
        // nickname starts as "", so this check throws only if userInfo delivered a null nickname.
        Intrinsics.checkNotNull(str4);
        int selfPost = heartsGetTaskActivity.isSelf;
        String tuserId = heartsGetTaskActivity.tuserId;
        // The task is only created while the session is still valid.
        if (!TikTokLikeApi.needRelogin) {
            // Runs on the IO dispatcher inside the view model's scope, so clearing the view model
            // cancels it. Arguments go in this order: post id, nickname, "2", hearts, coins, user
            // id, post url, cover, isSelf.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                    new CreateTaskCoroutine(viewModel, str2, str4, "2", i2, i3, tuserId, str, str3, selfPost));
        } else {
            // No task is created, so the payment fails at once and onPayResult closes the dialog.
            viewModel.paySuccess.setValue(false);
        }
    }

    /**
     * Hides the dialog when the screen stops. A paySuccess value set while stopped reaches
     * onPayResult once the observer is active again.
     */
    @Override
    public void onStop() {
        super.onStop();
        getPayDialog().dismiss();
    }

    /**
     * Dismisses the dialog before the base teardown so it is not left attached to a destroyed
     * activity.
     */
    @Override
    public void onDestroy() {
        getPayDialog().dismiss();
        super.onDestroy();
    }
}
