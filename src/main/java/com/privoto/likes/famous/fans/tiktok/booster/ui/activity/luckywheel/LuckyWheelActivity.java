/*
 * Runs a full-screen spin-to-win wheel. It shows the coin balance and remaining spins, starts
 * spins, credits rewards and offers a rewarded ad for another spin. getBinding inflates the layout
 * and stores the binding, which initView and the handlers then read, so it must run before
 * initView. initView links two view model LiveData values to onCoinsChanged and
 * onSpinCountChanged, installs the wheel listener and seeds both values. A spin result starts a
 * coin-adding coroutine, refreshes the spin count, records the spin time and shows a congrats
 * dialog whose listener may close the activity.
 */
package com.privoto.likes.famous.fans.tiktok.booster.ui.activity.luckywheel;

import com.privoto.likes.famous.fans.tiktok.booster.views.AnalyticsTracker2;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.privoto.likes.famous.fans.tiktok.booster.MyApp;
import com.privoto.likes.famous.fans.tiktok.booster.R;
import com.privoto.likes.famous.fans.tiktok.booster.base.BaseActivity;
import com.privoto.likes.famous.fans.tiktok.booster.databinding.ActivityLuckyWheelBinding;
import com.privoto.likes.famous.fans.tiktok.booster.ui.views.LuckyWheelView;
import com.privoto.likes.famous.fans.tiktok.booster.views.AddCoinBySpinCoroutine;
import com.privoto.likes.famous.fans.tiktok.booster.views.AdmobAdLoader;
import com.privoto.likes.famous.fans.tiktok.booster.views.AppUtils;
import com.privoto.likes.famous.fans.tiktok.booster.views.CongratsDialog;
import com.privoto.likes.famous.fans.tiktok.booster.views.LoadingDialog2;
import com.privoto.likes.famous.fans.tiktok.booster.views.LuckyWheelAdLoadCallback;
import com.privoto.likes.famous.fans.tiktok.booster.views.Routes;
import com.privoto.likes.famous.fans.tiktok.booster.views.ToastUtils;
import com.privoto.likes.famous.fans.tiktok.booster.views.TikTokManager;
import com.google.android.gms.ads.rewarded.RewardedAd;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class LuckyWheelActivity extends BaseActivity {
    /**
     * Monitor held while showRewardAd starts a rewarded ad load.
     */
    public final Object lock;
    /**
     * Starts true. onSpinCountChanged sets it to whether the count is positive, and onSpinAgain
     * reads it to choose between offering an ad and showing the spin-limit toast.
     */
    public boolean hasSpinsLeft;
    /**
     * Set only by getBinding. Each access that finds it null throws an uninitialized-property
     * exception naming mBinding.
     */
    public ActivityLuckyWheelBinding binding;
    /**
     * Creates the LuckyWheelViewModel through a ViewModelProvider scoped to this activity on the
     * first getViewModel call, so every later call returns that same instance.
     */
    public final Lazy viewModelLazy;
    /**
     * Read from the IS_NEWBIE intent extra in initView, false when absent. CongratsListener closes
     * the activity after the congrats dialog only when it is true.
     */
    public boolean isNewbie;
    /**
     * Last coin count passed to onCoinsChanged, starting at 0. It lets the handler skip rewriting
     * the coin text when the value is unchanged.
     */
    public long lastCoinValue;
    /**
     * Holds the loading dialog created by showRewardAd and stays null when no dialog was shown.
     */
    public LoadingDialog2 mLoadingDialog;
    public RewardedAd rewardedAd;
    public boolean isAdLoaded;
    public boolean isInitialized;

    public LuckyWheelActivity() {
        super();
        // Lazily creates the view model on first access
        final class ViewModelProducer extends Lambda<LuckyWheelViewModel> implements Function0<LuckyWheelViewModel> {
            public ViewModelProducer() {
                super(0);
            }

            @Override
            public LuckyWheelViewModel invoke() {
                return (LuckyWheelViewModel) new ViewModelProvider(LuckyWheelActivity.this).get(LuckyWheelViewModel.class);
            }
        }
        this.viewModelLazy = LazyKt.lazy(new ViewModelProducer());
        this.hasSpinsLeft = true;
        this.isInitialized = true;
        this.lock = new Object();
    }

    public final LuckyWheelViewModel getViewModel() {
        return (LuckyWheelViewModel) this.viewModelLazy.getValue();
    }

    /**
     * Click handler for the close icon. It stops the wheel before leaving through onBackPressed.
     */
    public static final void onCloseClick(LuckyWheelActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        ActivityLuckyWheelBinding currentBinding = activity.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        } else {
            currentBinding.luckyWheel.stopSpin();
            activity.onBackPressed();
        }
    }

    /**
     * Observer for the coin LiveData. The value is unboxed after a null check, and the text is
     * rewritten only when it differs from lastCoinValue. With lastCoinValue at 0, a first value of
     * 0 keeps the "0" set in initView, while 120 shows "120 +". lastCoinValue is updated in either
     * case.
     */
    public static final void onCoinsChanged(LuckyWheelActivity activity, Long coins) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullExpressionValue(coins, "it");
        long coinValue = coins;
        // Comparing the decimal strings of two longs gives the same result as comparing the
        // numbers.
        if (!Intrinsics.areEqual(String.valueOf(activity.lastCoinValue), String.valueOf(coinValue))) {
            ActivityLuckyWheelBinding currentBinding = activity.binding;
            if (currentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }

            currentBinding.tvCoin.setText(coinValue + " +");
        }

        activity.lastCoinValue = coinValue;
    }

    /**
     * Observer for the remaining-spin LiveData. It saves the count under REMAIN_SPAN_TIME, sets
     * hasSpinsLeft when the count is above zero and passes the count to the wheel view.
     */
    public static final void onSpinCountChanged(LuckyWheelActivity activity, Integer count) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullExpressionValue(count, "it");
        AppUtils.putInt(MyApp.getInstance(), "REMAIN_SPAN_TIME", count);
        boolean spinsLeft;
        if (count > 0) {
            spinsLeft = true;
        } else {
            spinsLeft = false;
        }

        activity.hasSpinsLeft = spinsLeft;
        ActivityLuckyWheelBinding currentBinding = activity.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        } else {
            LuckyWheelView wheelView = currentBinding.luckyWheel;
            int spinCount = count;
            if (wheelView == null) {
                throw null;
            } else {
                // The label is the absolute distance from 5, so a count of 2 gives "3/5", 0 gives
                // "5/5" and 7 gives "2/5".
                int remaining = spinCount - 5;
                remaining = Math.abs(remaining);
                StringBuilder label = new StringBuilder();
                label.append(remaining);
                label.append("/5");
                wheelView.binding.tvRemainSpins.setText(label.toString());
                boolean canSpin;
                // Spin mode is on for any count up to 5 and off from 6 upward, independently of
                // hasSpinsLeft, so a count of 0 still turns it on.
                if (spinCount < 6) {
                    canSpin = true;
                } else {
                    canSpin = false;
                }

                wheelView.showSpinMode(canSpin);
                // onSpinAgain reads this field and offers an ad only when it is not 0.
                wheelView.spinCount = spinCount;
            }
        }
    }

    public static final LuckyWheelViewModel getModelOf(LuckyWheelActivity activity) {
        return activity.getViewModel();
    }

    /**
     * The loading dialog appears only when it is requested and the activity is resumed. Otherwise
     * the load starts with no dialog. The load result goes to LuckyWheelAdLoadCallback, which is
     * given this activity, the same flag and activityRewarded.
     */
    public static final void showRewardAd(LuckyWheelActivity activity, boolean shouldShowLoading, Activity activityRewarded) {
        if (shouldShowLoading && activity.isResumed) {
            LoadingDialog2 dialog = new LoadingDialog2(activity, true);
            activity.mLoadingDialog = dialog;
            dialog.show();
        }

        // Serializes the calls that start a load when several threads try at once.
        synchronized (activity.lock) {
            AdmobAdLoader.loadRewarded(TikTokManager.getContext(), Routes.rewardedAd, new LuckyWheelAdLoadCallback(activity, shouldShowLoading, activityRewarded));
        }
    }

    /**
     * Observers are registered with this activity as lifecycle owner, so LiveData removes them
     * when it is destroyed.
     */
    @Override
    public void initView() {
        Intent intent = this.getIntent();
        isNewbie = intent.getBooleanExtra("IS_NEWBIE", false);

        LuckyWheelViewModel viewModel = getViewModel();

        viewModel.coins.observe(this, coins -> {
           onCoinsChanged(this, coins);
        });


        getViewModel().getCanSpinCount().observe(this, (count) -> {
            onSpinCountChanged(this, count);
        });

        // Sticky immersive full screen with a stable, full-screen layout and hidden status bar
        this.getWindow().getDecorView().setSystemUiVisibility(5380);

        ActivityLuckyWheelBinding currentBinding = this.binding;

        // When binding is null the listeners are skipped and the check further down throws, so
        // getBinding must already have run.
        if (currentBinding != null) {
            if (currentBinding != null) {
                currentBinding.ivClose.setOnClickListener(view -> onCloseClick(this, view));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }

            ActivityLuckyWheelBinding listenerBinding = this.binding;
            if (listenerBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            // onSpinFinished does nothing. Results arrive through onSpinResult.
            listenerBinding.luckyWheel.setListener(new LuckyWheelView.LuckyWheelListener() {
                @Override
                public void onSpinFinished() {
                }

                @Override
                public void onSpin() {
                    ActivityLuckyWheelBinding localBinding = binding;
                    if (localBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    LuckyWheelView wheelView = localBinding.luckyWheel;
                    // A spin in progress is not restarted. The start is posted to the wheel
                    // image's message queue, so it runs on the UI thread after this callback
                    // returns.
                    if (!wheelView.spinning) {
                        wheelView.binding.ivLuckyWheel.post(wheelView::startSpin);
                    }
                    // The analytics event is sent on every onSpin call, whether or not a new spin
                    // was started.
                    Intrinsics.checkNotNullParameter("coins_free_spin_complete", "event");
                    AnalyticsTracker2.INSTANCE.sendEvent("coins_free_spin_complete");
                }

                @Override
                public void onSpinAgain() {
                    // With spins left, an ad is offered only while the wheel is idle and its
                    // spinCount is not 0. Otherwise the tap does nothing. With no spins left, the
                    // limit toast is shown instead.
                    if (hasSpinsLeft) {
                        ActivityLuckyWheelBinding localBinding = binding;
                        if (localBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }

                        LuckyWheelView wheelView = localBinding.luckyWheel;

                        boolean shouldShowAd = !wheelView.spinning && wheelView.spinCount != 0;

                        if (shouldShowAd) {
                            showRewardAd(LuckyWheelActivity.this, true, LuckyWheelActivity.this);
                        }

                    } else {
                        Context context = TikTokManager.getContext();
                        ToastUtils.show(context.getString(R.string.the_limit_of_5_spins));
                    }
                }

                @Override
                public void onSpinResult(int reward) {
                    // The steps run in this order: credit coins, refresh the count, show the
                    // dialog, record the time. launch returns without waiting, so the refresh and
                    // the dialog do not wait for the coins to be added.
                    LuckyWheelViewModel model = getModelOf(LuckyWheelActivity.this);
                    if (model == null) {
                        throw null;
                    }
                    BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            (scope, continuation) -> new AddCoinBySpinCoroutine(model, reward).invoke(continuation));
                    getViewModel().refreshCanSpinCount();
                    LuckyWheelActivity listenerActivity = LuckyWheelActivity.this;
                    CongratsListener listener = new CongratsListener(listenerActivity);
                    LuckyWheelActivity context = LuckyWheelActivity.this;
                    Intrinsics.checkNotNullParameter(context, "context");
                    Intrinsics.checkNotNullParameter(listener, "congratsDialogListener");
                    CongratsDialog dialog = new CongratsDialog(context, reward, listener);
                    dialog.show();
                    // Stores the time of this result, in milliseconds since the epoch, under
                    // SPIN_LUCKY_WHEEL_DATE.
                    AppUtils.putLong(MyApp.getInstance(), "SPIN_LUCKY_WHEEL_DATE", System.currentTimeMillis());
                }

                @Override
                public void onClose() {
                    LuckyWheelActivity.this.onBackPressed();
                }
            });
        }

        // The text starts at "0". The device coin count then goes to the coin observer, which
        // replaces the text unless the count equals lastCoinValue.
        ActivityLuckyWheelBinding coinBinding = this.binding;
        if (coinBinding != null) {
            coinBinding.tvCoin.setText("0");
            getViewModel().coins.setValue(TikTokManager.getDeviceCoins());
            getViewModel().refreshCanSpinCount();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }

    @Override
    public boolean isStatusBarVisible() {
        return false;
    }

    @Override
    public void onBackPressed() {
        // -1 is Activity.RESULT_OK, so leaving through back, the close icon, onClose or the newbie
        // congrats path all report success to the caller.
        this.setResult(-1);
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        // Stops the wheel before teardown. If getBinding never ran, this throws before
        // super.onDestroy.
        ActivityLuckyWheelBinding currentBinding = this.binding;
        if (currentBinding != null) {
            currentBinding.luckyWheel.stopSpin();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }

        super.onDestroy();
    }

    /**
     * Inflates the layout and checks four required child views in order. missingId tracks the view
     * being checked, so the thrown message names the first absent one. The result is also stored
     * in the binding field, which the other methods read.
     */
    @Override
    public ViewBinding getBinding() {
        View root = this.getLayoutInflater().inflate(R.layout.activity_lucky_wheel, null, false);
        int missingId = R.id.iv_close;
        ImageView ivClose = (ImageView) root.findViewById(R.id.iv_close);
        if (ivClose != null) {
            missingId = R.id.iv_shop_btn;
            ImageView ivShopBtn = (ImageView) root.findViewById(R.id.iv_shop_btn);
            if (ivShopBtn != null) {
                missingId = R.id.lucky_wheel;
                LuckyWheelView luckyWheel = (LuckyWheelView) root.findViewById(R.id.lucky_wheel);
                if (luckyWheel != null) {
                    missingId = R.id.tv_coin;
                    TextView tvCoin = (TextView) root.findViewById(R.id.tv_coin);
                    if (tvCoin != null) {
                        ActivityLuckyWheelBinding inflated = new ActivityLuckyWheelBinding((ConstraintLayout) root,
                                ivClose, ivShopBtn, luckyWheel, tvCoin);
                        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(layoutInflater)");
                        this.binding = inflated;
                        return inflated;
                    }
                }
            }
        }
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * After a login succeeds, runs the coin coroutine with a reward of 0 and then refreshes the
     * spin count without waiting for it.
     */
    @Override
    public void onLoginSuccess() {
        LuckyWheelViewModel model = getViewModel();
        if (model == null) {
            throw null;
        }
        BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> new AddCoinBySpinCoroutine(model, 0).invoke(continuation));
        this.getViewModel().refreshCanSpinCount();
    }
}
