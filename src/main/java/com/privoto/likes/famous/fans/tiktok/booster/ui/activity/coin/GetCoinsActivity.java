/*
 * Runs the coin screen, which has a list of coin packs to buy, a rewarded-ad button with a daily
 * watch count and an entry to a daily lucky wheel. getBinding must run first, because it inflates
 * the layout and stores the binding that nearly every other method reads. initView then fetches
 * the GetCoinsViewModel, subscribes three LiveData streams that push the pack list, the coin total
 * and the ad-watch count into the views, and wires the click targets. onResume refreshes the
 * gift-box state, the coin total and the watch count, and replays any purchase dialog deferred
 * while the activity was not resumed. Purchases and rewarded ads run through billing and ad
 * callbacks that receive this activity, and grantCoins starts a coroutine on the ViewModel's
 * scope.
 */
package com.privoto.likes.famous.fans.tiktok.booster.ui.activity.coin;

import com.privoto.likes.famous.fans.tiktok.booster.views.TikTokManager;
import com.privoto.likes.famous.fans.tiktok.booster.views.AnalyticsTracker2;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.billing.pay.BillingPayManager;
import com.privoto.likes.famous.fans.tiktok.booster.R;
import com.privoto.likes.famous.fans.tiktok.booster.adapter.RvGetCoinsAdapter;
import com.privoto.likes.famous.fans.tiktok.booster.base.BaseActivity;
import com.privoto.likes.famous.fans.tiktok.booster.bean.CoinsItemBean;
import com.privoto.likes.famous.fans.tiktok.booster.databinding.ActivityGetCoinsBinding;
import com.privoto.likes.famous.fans.tiktok.booster.ui.activity.luckywheel.LuckyWheelActivity;
import com.privoto.likes.famous.fans.tiktok.booster.ui.views.CustomDividerItemDecoration;
import com.privoto.likes.famous.fans.tiktok.booster.ui.views.StatusBarView;
import com.privoto.likes.famous.fans.tiktok.booster.ui.views.ToolBarView;
import com.privoto.likes.famous.fans.tiktok.booster.views.PurchaseDialog;
import com.privoto.likes.famous.fans.tiktok.booster.views.InitDataCoroutine;
import com.privoto.likes.famous.fans.tiktok.booster.views.GetCoinsCountCoroutineKt;
import com.privoto.likes.famous.fans.tiktok.booster.views.Routes;
import com.privoto.likes.famous.fans.tiktok.booster.views.WatchAdCountCoroutine;
import com.privoto.likes.famous.fans.tiktok.booster.views.ToastUtils;
import com.privoto.likes.famous.fans.tiktok.booster.views.RewardAdDialog;
import kotlin.jvm.internal.Intrinsics;
import com.privoto.likes.famous.fans.tiktok.booster.views.AppUtils;
import com.privoto.likes.famous.fans.tiktok.booster.views.BillingCallback;
import com.privoto.likes.famous.fans.tiktok.booster.views.GrantCoinsTask;
import com.privoto.likes.famous.fans.tiktok.booster.views.BaseDialog;
import com.privoto.likes.famous.fans.tiktok.booster.views.CoinItemClickListener;
import com.privoto.likes.famous.fans.tiktok.booster.views.ToolBarListener2;
import com.privoto.likes.famous.fans.tiktok.booster.views.LoadingDialog2;
import com.privoto.likes.famous.fans.tiktok.booster.views.PurchaseResultTask;
import com.privoto.likes.famous.fans.tiktok.booster.views.AugmentedSkuDetails;
import com.privoto.likes.famous.fans.tiktok.booster.views.AdmobAdLoader;
import com.google.android.gms.ads.rewarded.RewardedAd;

import java.util.ArrayList;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import org.json.JSONException;

/**
 * Handles clicks for four views itself, as two pairs: the watch-ad button with its container, and
 * the play button with the daily-lucky container.
 */
public final class GetCoinsActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Built in initView from the ViewModel's first list; queryCoinItems replaces its data on later
     * emissions.
     */
    public RvGetCoinsAdapter adapter;
    public RewardedAd rewardedAd;
    /**
     * Set only by getBinding; any read before that throws UninitializedPropertyAccessException
     * through the Kotlin intrinsics.
     */
    public ActivityGetCoinsBinding binding;
    /**
     * pendingItem and hasPendingPurchase hold a purchase whose dialog could not be shown yet.
     * onResume shows it through showPurchaseDialog, which clears both.
     */
    public CoinsItemBean pendingItem;
    public boolean hasPendingPurchase;
    /**
     * Created lazily on the first showLoadingDialog call and reused afterwards, so it stays null
     * until a loading dialog has been requested.
     */
    public LoadingDialog2 loadingDialog;
    /**
     * Starts true, is recomputed by queryWatchAdCoinInfo on each watch-count emission, and is read
     * when the user confirms the watch-ad dialog.
     */
    public boolean canWatchAd = true;
    /**
     * Within this class it serves only as the lock object in showRewardedAd.
     */
    public boolean isCoinsReady = true;
    public boolean rewardEarned;
    /**
     * Assigned in initView; every method that launches a coroutine reads it and throws if initView
     * has not run.
     */
    public GetCoinsViewModel mViewModel;

    /**
     * Starts the billing flow for one coin pack, with a BillingCallback that is given the
     * activity, the pack and its SKU string.
     */
    public static final void launchPurchase(GetCoinsActivity activity, CoinsItemBean coinsItemBean) {
        if (activity == null) {
            // A null activity fails fast, because throwing null raises a NullPointerException.
            throw null;
        }
        try {
            // lets the catch clause below compile
            if (false) {
                throw (JSONException) null;
            }
            BillingPayManager manager = BillingPayManager.getInstance();
            AugmentedSkuDetails augmentedSkuDetails = coinsItemBean.getAugmentedSkuDetails();
            // Both checks throw if the pack has no SKU details, so only packs that carry
            // AugmentedSkuDetails can be bought.
            Intrinsics.checkNotNull(augmentedSkuDetails);
            AugmentedSkuDetails augmentedSkuDetails2 = coinsItemBean.getAugmentedSkuDetails();
            Intrinsics.checkNotNull(augmentedSkuDetails2);
            String sku = augmentedSkuDetails2.sku;
            manager.launchPurchaseFlow(activity, augmentedSkuDetails, new BillingCallback(activity, coinsItemBean, sku));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Static entry point so code that holds only the activity can close the loading dialog.
     */
    public static final void dismissLoading(GetCoinsActivity this$0) {
        this$0.hideLoadingDialog();
    }

    /**
     * Launches GrantCoinsTask on the ViewModel's scope with the activity, the flag and the pack.
     * Because the scope belongs to the ViewModel, the task is cancelled only when the ViewModel is
     * cleared, not when a view is rebuilt.
     */
    public static final void grantCoins(GetCoinsActivity this$0, CoinsItemBean coinsItemBean, boolean z) {
        GetCoinsViewModel getCoinsViewModel = this$0.mViewModel;
        if (getCoinsViewModel != null) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(getCoinsViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GrantCoinsTask(this$0, z, coinsItemBean));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            // Never reached, because the intrinsic call above always throws.
            throw null;
        }
    }

    public final void hideLoadingDialog() {
        // The dialog is dismissed only while the activity is resumed and not restricted. In any
        // other state the call does nothing and the dialog stays up.
        if (!isRestricted() && isResumed && isLoadingDialogShowing()) {
            Dialog dialog = this.loadingDialog;
            if (dialog != null) {
                dialog.dismiss();
            } else {
                // Never runs in practice, because isLoadingDialogShowing already returned false
                // for a null dialog.
                Intrinsics.throwUninitializedPropertyAccessException("mLoadingDialog");
                throw null;
            }
        }
    }

    /**
     * Returns false when the dialog was never created, so callers need no null check of their own.
     */
    public final boolean isLoadingDialogShowing() {
        Dialog dialog = this.loadingDialog;
        if (dialog != null) {
            if (dialog != null) {
                return dialog.isShowing();
            }
            Intrinsics.throwUninitializedPropertyAccessException("mLoadingDialog");
            throw null;
        }
        return false;
    }

    /**
     * Observer for the coin total. A null Long goes through String.valueOf(Object) and shows as
     * the text "null" in the toolbar.
     */
    public static final void querySyncCoinInfo(GetCoinsActivity this$0, Long coins) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        ActivityGetCoinsBinding activityGetCoinsBinding = this$0.binding;
        if (activityGetCoinsBinding != null) {
            activityGetCoinsBinding.toolsBar.setCoinNum(String.valueOf(coins));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
    }

    public static final void showLoading(GetCoinsActivity this$0) {
        this$0.showLoadingDialog();
    }

    /**
     * Shows the loading dialog, then asks AdmobAdLoader to load the rewarded ad for
     * Routes.rewardedAd, passing a PurchaseResultTask that holds both this activity and the host
     * activity.
     */
    public static final void showRewardedAd(GetCoinsActivity getCoinsActivity, Activity activity) {
        getCoinsActivity.showLoadingDialog();
        // Boolean.valueOf returns one of two shared Boolean constants, so this lock is that
        // constant and not an object owned by this activity.
        synchronized (Boolean.valueOf(getCoinsActivity.isCoinsReady)) {
            AdmobAdLoader.loadRewarded(TikTokManager.getContext(), Routes.rewardedAd, new PurchaseResultTask(getCoinsActivity, activity));
        }
    }

    /**
     * Observer for the pack list. Because the observer is registered in initView before the
     * adapter is built, an emission that arrives while the adapter is still null is dropped.
     */
    public static final void queryCoinItems(GetCoinsActivity this$0, ArrayList it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        RvGetCoinsAdapter rvGetCoinsAdapter = this$0.adapter;
        if (rvGetCoinsAdapter == null) {
            return;
        }
        if (rvGetCoinsAdapter != null) {
            Intrinsics.checkNotNullExpressionValue(it, "it");
            Intrinsics.checkNotNullParameter(it, "coinItemList");
            // Replaces the adapter's list reference outright and redraws every row, so an empty
            // list clears the screen.
            rvGetCoinsAdapter.coins = it;
            rvGetCoinsAdapter.notifyDataSetChanged();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
        throw null;
    }

    /**
     * Observer for the daily ad-watch count. It updates the "count/maximum" label and then enables
     * or disables both watch-ad targets.
     */
    public static final void queryWatchAdCoinInfo(GetCoinsActivity this$0, Integer num) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        ActivityGetCoinsBinding activityGetCoinsBinding = this$0.binding;
        if (activityGetCoinsBinding != null) {
            activityGetCoinsBinding.tvWatchAdTime.setText(String.valueOf(num) + "/" + TikTokManager.DAILY_AD_WATCHES);
            int intValue = TikTokManager.DAILY_AD_WATCHES;
            // Only an exact match with TikTokManager.DAILY_AD_WATCHES disables watching. A null count
            // leaves it enabled and the label then reads "null/" plus the maximum. For example,
            // with a maximum of 3, a count of 2 shows "2/3" and keeps the button live, while 3
            // shows "3/3" and disables it.
            this$0.canWatchAd = num == null || num.intValue() != intValue;
            this$0.setWatchAdEnabled(this$0.canWatchAd);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }

    /**
     * Builds the exception getBinding throws for a view missing from the layout, named by its
     * resource entry name, for example a message ending in ":id/rv_in_app".
     */
    private static NullPointerException missingView(View root, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @Override
    public ViewBinding getBinding() {
        // Inflated with no parent, so the layout root's own layout parameters are not applied
        // until the base class attaches it.
        View root = getLayoutInflater().inflate(R.layout.activity_get_coins, null, false);
        // Each lookup below throws at once when its view is missing, so the first absent view in
        // this order is the one reported.
        ImageView ivGiftBox = (ImageView) root.findViewById(R.id.iv_gift_box);
        if (ivGiftBox == null) {
            throw missingView(root, R.id.iv_gift_box);
        }
        ImageView ivWatchAdCoinLogo = (ImageView) root.findViewById(R.id.iv_watch_ad_coin_logo);
        if (ivWatchAdCoinLogo == null) {
            throw missingView(root, R.id.iv_watch_ad_coin_logo);
        }
        LottieAnimationView lavGiftBox = (LottieAnimationView) root.findViewById(R.id.lav_gift_box);
        if (lavGiftBox == null) {
            throw missingView(root, R.id.lav_gift_box);
        }
        NestedScrollView nsvContent = (NestedScrollView) root.findViewById(R.id.nsv_content);
        if (nsvContent == null) {
            throw missingView(root, R.id.nsv_content);
        }
        RecyclerView rvInApp = (RecyclerView) root.findViewById(R.id.rv_in_app);
        if (rvInApp == null) {
            throw missingView(root, R.id.rv_in_app);
        }
        Space spaceCenter = (Space) root.findViewById(R.id.space_center);
        if (spaceCenter == null) {
            throw missingView(root, R.id.space_center);
        }
        StatusBarView statusBar = (StatusBarView) root.findViewById(R.id.status_bar);
        if (statusBar == null) {
            throw missingView(root, R.id.status_bar);
        }
        ToolBarView toolsBar = (ToolBarView) root.findViewById(R.id.tools_bar);
        if (toolsBar == null) {
            throw missingView(root, R.id.tools_bar);
        }
        TextView tvCoins1 = (TextView) root.findViewById(R.id.tv_coins_1);
        if (tvCoins1 == null) {
            throw missingView(root, R.id.tv_coins_1);
        }
        TextView tvCoinsValue = (TextView) root.findViewById(R.id.tv_coins_value);
        if (tvCoinsValue == null) {
            throw missingView(root, R.id.tv_coins_value);
        }
        TextView tvDailyLuck = (TextView) root.findViewById(R.id.tv_daily_luck);
        if (tvDailyLuck == null) {
            throw missingView(root, R.id.tv_daily_luck);
        }
        TextView tvDailyLuckCoins = (TextView) root.findViewById(R.id.tv_daily_luck_coins);
        if (tvDailyLuckCoins == null) {
            throw missingView(root, R.id.tv_daily_luck_coins);
        }
        TextView tvPlayBtn = (TextView) root.findViewById(R.id.tv_play_btn);
        if (tvPlayBtn == null) {
            throw missingView(root, R.id.tv_play_btn);
        }
        TextView tvTips = (TextView) root.findViewById(R.id.tv_tips);
        if (tvTips == null) {
            throw missingView(root, R.id.tv_tips);
        }
        TextView tvWatchAdBtn = (TextView) root.findViewById(R.id.tv_watch_ad_btn);
        if (tvWatchAdBtn == null) {
            throw missingView(root, R.id.tv_watch_ad_btn);
        }
        TextView tvWatchAdTime = (TextView) root.findViewById(R.id.tv_watch_ad_time);
        if (tvWatchAdTime == null) {
            throw missingView(root, R.id.tv_watch_ad_time);
        }
        View vDailyLucky = root.findViewById(R.id.v_daily_lucky);
        if (vDailyLucky == null) {
            throw missingView(root, R.id.v_daily_lucky);
        }
        View vWatchAd = root.findViewById(R.id.v_watch_ad);
        if (vWatchAd == null) {
            throw missingView(root, R.id.v_watch_ad);
        }
        // Casting the root to ConstraintLayout throws ClassCastException if the layout's root
        // element is a different type, and the arguments must follow the binding constructor's
        // parameter order.
        ActivityGetCoinsBinding inflate = new ActivityGetCoinsBinding((ConstraintLayout) root,
                ivGiftBox, ivWatchAdCoinLogo, lavGiftBox, nsvContent, rvInApp,
                spaceCenter, statusBar, toolsBar, tvCoins1, tvCoinsValue,
                tvDailyLuck, tvDailyLuckCoins, tvPlayBtn, tvTips, tvWatchAdBtn,
                tvWatchAdTime, vDailyLucky, vWatchAd);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        // Keeps the binding for the rest of the activity and also returns it, so the base class
        // can set its root as the content view.
        this.binding = inflate;
        return inflate;
    }

    @Override
    public void initView() {
        // Sends the screen-view analytics event before any setup, so it is recorded even if a
        // later step throws.
        Intrinsics.checkNotNullParameter("coins_show", "event");
        AnalyticsTracker2.INSTANCE.sendEvent("coins_show");
        // ViewModelProvider(this) returns the same ViewModel across configuration changes, so list
        // and counts survive a rotation.
        ViewModel viewModel = new ViewModelProvider(this).get(GetCoinsViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(this).…insViewModel::class.java)");
        GetCoinsViewModel getCoinsViewModel = (GetCoinsViewModel) viewModel;
        this.mViewModel = getCoinsViewModel;
        // Registered before the adapter exists, which is why queryCoinItems tolerates a null
        // adapter.
        getCoinsViewModel.coinsList.observe(this, value -> queryCoinItems(this, value));
        GetCoinsViewModel getCoinsViewModel2 = this.mViewModel;
        if (getCoinsViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            throw null;
        }
        getCoinsViewModel2.coins.observe(this, value -> querySyncCoinInfo(this, value));
        GetCoinsViewModel getCoinsViewModel3 = this.mViewModel;
        if (getCoinsViewModel3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            throw null;
        }
        // The balance stream carries the ad-watch count, not coins, and drives the watch-ad label
        // and button state.
        getCoinsViewModel3.balance.observe(this, value -> queryWatchAdCoinInfo(this, value));
        ActivityGetCoinsBinding activityGetCoinsBinding = this.binding;
        if (activityGetCoinsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        activityGetCoinsBinding.toolsBar.setListener(new ToolBarListener2(this));
        ActivityGetCoinsBinding activityGetCoinsBinding2 = this.binding;
        if (activityGetCoinsBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        activityGetCoinsBinding2.toolsBar.applyCoinStyle(this, true);
        ActivityGetCoinsBinding activityGetCoinsBinding3 = this.binding;
        if (activityGetCoinsBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        ToolBarView toolBarView = activityGetCoinsBinding3.toolsBar;
        String string = getString(R.string.get);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.get)");
        String string2 = getString(R.string.coins);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.coins)");
        // The toolbar title is given as two separate strings and not as one joined string.
        toolBarView.setTitle(new String[]{string, string2});
        ActivityGetCoinsBinding activityGetCoinsBinding4 = this.binding;
        if (activityGetCoinsBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        activityGetCoinsBinding4.toolsBar.setBackVisible(true);
        GetCoinsViewModel getCoinsViewModel4 = this.mViewModel;
        if (getCoinsViewModel4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            throw null;
        }
        // The first list is taken synchronously here. Later changes arrive only through the
        // coinsList observer.
        ArrayList<CoinsItemBean> coins = getCoinsViewModel4.loadCoinsList();
        final CoinItemClickListener listener = new CoinItemClickListener(this);
        this.adapter = new RvGetCoinsAdapter(coins, listener);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        ActivityGetCoinsBinding activityGetCoinsBinding5 = this.binding;
        if (activityGetCoinsBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        activityGetCoinsBinding5.rvInApp.setLayoutManager(linearLayoutManager);
        // Every later step, including the adapter and all click listeners, runs only inside the
        // non-null drawable branch.
        CustomDividerItemDecoration customDividerItemDecoration = new CustomDividerItemDecoration(this, 1);
        Drawable drawable = getResources().getDrawable(R.drawable.shape_item_decoration_divider);
        if (drawable != null) {
            customDividerItemDecoration.divider = drawable;
            // Suppresses the divider under the last row.
            customDividerItemDecoration.drawLastDivider = false;
            ActivityGetCoinsBinding activityGetCoinsBinding6 = this.binding;
            if (activityGetCoinsBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            activityGetCoinsBinding6.rvInApp.addItemDecoration(customDividerItemDecoration);
            ActivityGetCoinsBinding activityGetCoinsBinding7 = this.binding;
            if (activityGetCoinsBinding7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            RecyclerView recyclerView = activityGetCoinsBinding7.rvInApp;
            RvGetCoinsAdapter rvGetCoinsAdapter = this.adapter;
            if (rvGetCoinsAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                throw null;
            }
            recyclerView.setAdapter(rvGetCoinsAdapter);
            ActivityGetCoinsBinding activityGetCoinsBinding8 = this.binding;
            if (activityGetCoinsBinding8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            // The button and its surrounding container share this listener, so tapping either one
            // starts the same flow in onClick.
            activityGetCoinsBinding8.tvWatchAdBtn.setOnClickListener(this);
            ActivityGetCoinsBinding activityGetCoinsBinding9 = this.binding;
            if (activityGetCoinsBinding9 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            activityGetCoinsBinding9.tvPlayBtn.setOnClickListener(this);
            ActivityGetCoinsBinding activityGetCoinsBinding10 = this.binding;
            if (activityGetCoinsBinding10 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            activityGetCoinsBinding10.vWatchAd.setOnClickListener(this);
            ActivityGetCoinsBinding activityGetCoinsBinding11 = this.binding;
            if (activityGetCoinsBinding11 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            activityGetCoinsBinding11.vDailyLucky.setOnClickListener(this);
            // The watch-ad targets start enabled. The balance observer may disable them once the
            // count reaches the daily maximum.
            setWatchAdEnabled(true);
            return;
        }
        throw new IllegalArgumentException("Drawable cannot be null.");
    }

    /**
     * Starts the ViewModel's initial data load. Its results reach the views only through the
     * observers that initView registered.
     */
    @Override
    public void initData() {
        GetCoinsViewModel getCoinsViewModel = this.mViewModel;
        if (getCoinsViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            throw null;
        }
        // Relies on initView having set mViewModel first, and throws otherwise.
        BuildersKt.launch(ViewModelKt.getViewModelScope(getCoinsViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new InitDataCoroutine(getCoinsViewModel));
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }

    @Override
    public boolean isStatusBarVisible() {
        return false;
    }

    /**
     * Sorts the tapped view into one of two groups, and a view in neither group does nothing. The
     * flags default to true and a second comparison runs only when the first fails. Tapping
     * tvWatchAdBtn keeps isWatchAdClick true without checking vWatchAd, and tapping vWatchAd makes
     * the second comparison true.
     */
    @Override
    public void onClick(View view) {
        ActivityGetCoinsBinding activityGetCoinsBinding = this.binding;
        if (activityGetCoinsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        boolean isLuckyClick = true;
        boolean isWatchAdClick = true;
        if (!Intrinsics.areEqual(view, activityGetCoinsBinding.tvWatchAdBtn)) {
            ActivityGetCoinsBinding activityGetCoinsBinding2 = this.binding;
            if (activityGetCoinsBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            isWatchAdClick = Intrinsics.areEqual(view, activityGetCoinsBinding2.vWatchAd);
        }
        if (isWatchAdClick) {
            // Taps that arrive while the activity is not resumed or is restricted are ignored, so
            // no dialog is opened on a stopped screen.
            if (isRestricted() || !this.isResumed) {
                return;
            }
            Intrinsics.checkNotNullParameter("coins_watch_ads_click", "event");
            AnalyticsTracker2.INSTANCE.sendEvent("coins_watch_ads_click");
            RewardAdDialog.RewardAdCallback callBack = new RewardAdDialog.RewardAdCallback() {
                @Override
                public void onConfirm() {
                    // Runs after the user confirms the watch-ad dialog. The ad is loaded when the
                    // daily cap has not been hit, or whenever vipStatus is non-null, so VIP users
                    // bypass the cap. Everyone else gets the limit toast.
                    boolean z3;
                    z3 = GetCoinsActivity.this.canWatchAd;
                    if (z3 || BillingPayManager.getInstance().vipStatus != null) {
                        GetCoinsActivity getCoinsActivity = GetCoinsActivity.this;
                        GetCoinsActivity.showRewardedAd(getCoinsActivity, getCoinsActivity);
                        return;
                    }
                    ToastUtils.show(GetCoinsActivity.this.getString(R.string.limit_of_3_free_ads));
                }
            };
            Intrinsics.checkNotNullParameter(this, "context");
            Intrinsics.checkNotNullParameter(callBack, "callBack");
            BaseDialog.Builder b = new BaseDialog.Builder(this);
            b.customView(R.layout.dialog_watch_ad_get_coin, false);
            // The dialog cannot be dismissed by tapping outside it, so the user must answer
            // through its own controls.
            b.canceledOnTouchOutside = false;
            Intrinsics.checkNotNullExpressionValue(b, "Builder(context)\n       …eledOnTouchOutside(false)");
            // A failure to show the dialog is printed and swallowed, and the click then has no
            // visible effect.
            try {
                new RewardAdDialog(this, b, callBack).show();
                return;
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }
        ActivityGetCoinsBinding activityGetCoinsBinding3 = this.binding;
        if (activityGetCoinsBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        // Same pattern as the watch-ad group: the play button matches at once, otherwise the
        // daily-lucky container is compared.
        if (!Intrinsics.areEqual(view, activityGetCoinsBinding3.tvPlayBtn)) {
            ActivityGetCoinsBinding activityGetCoinsBinding4 = this.binding;
            if (activityGetCoinsBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            isLuckyClick = Intrinsics.areEqual(view, activityGetCoinsBinding4.vDailyLucky);
        }
        if (isLuckyClick) {
            Intrinsics.checkNotNullParameter("coins_luck_coins_click", "event");
            AnalyticsTracker2.INSTANCE.sendEvent("coins_luck_coins_click");
            // Records the play time before opening the wheel. onResume compares against this
            // value, so on return the animated gift box is replaced by the static icon for the
            // next day.
            AppUtils.putLong(TikTokManager.getContext(), "DAILY_LUCKY_PLAY_TIME", System.currentTimeMillis());
            Intrinsics.checkNotNullParameter(this, "activity");
            Intent intent = new Intent(this, LuckyWheelActivity.class);
            // Opens the wheel with IS_NEWBIE set to false, as an ordinary daily play.
            intent.putExtra("IS_NEWBIE", false);
            startActivity(intent);
        }
    }

    /**
     * Order on each resume: choose the gift-box state, call observeBilling, refresh the coin
     * total, replay a deferred purchase dialog, then refresh the ad-watch count.
     */
    @Override
    public void onResume() {
        super.onResume();
        GetCoinsViewModel getCoinsViewModel = this.mViewModel;
        if (getCoinsViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            throw null;
        }

        // the daily lucky wheel is available again one day (in ms) after the last play
        if ((System.currentTimeMillis() - AppUtils.getLong(TikTokManager.getContext(), "DAILY_LUCKY_PLAY_TIME", 0L) >= 86400000L ? 1 : 0) != 0) {
            ActivityGetCoinsBinding activityGetCoinsBinding = this.binding;
            if (activityGetCoinsBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            // 0 is View.VISIBLE and 4 is View.INVISIBLE. INVISIBLE keeps the hidden view's space,
            // so the two gift-box views stay in the same place in the layout.
            activityGetCoinsBinding.lavGiftBox.setVisibility(0);
            ActivityGetCoinsBinding activityGetCoinsBinding2 = this.binding;
            if (activityGetCoinsBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            activityGetCoinsBinding2.ivGiftBox.setVisibility(4);
        } else {
            ActivityGetCoinsBinding activityGetCoinsBinding3 = this.binding;
            if (activityGetCoinsBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            activityGetCoinsBinding3.lavGiftBox.setVisibility(4);
            ActivityGetCoinsBinding activityGetCoinsBinding4 = this.binding;
            if (activityGetCoinsBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            activityGetCoinsBinding4.ivGiftBox.setVisibility(0);
        }
        observeBilling(null);
        GetCoinsViewModel getCoinsViewModel2 = this.mViewModel;
        // mViewModel was already checked at the top of the method, so this branch is always taken.
        if (getCoinsViewModel2 != null) {
            // The coin count is refreshed on every resume so the toolbar reflects purchases or
            // rewards made elsewhere. It is read on IO and published on the main thread.
            BuildersKt.launch(ViewModelKt.getViewModelScope(getCoinsViewModel2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> GetCoinsCountCoroutineKt.getCoinsCountCoroutine(getCoinsViewModel2, continuation));
        }
        // Shows a purchase dialog deferred by showPurchaseDialog. If the activity is still not
        // ready, showPurchaseDialog stores the item again, so the pending purchase is kept.
        if (this.hasPendingPurchase) {
            CoinsItemBean coinsItemBean = this.pendingItem;
            if (coinsItemBean != null) {
                Intrinsics.checkNotNull(coinsItemBean);
                showPurchaseDialog(coinsItemBean);
            }
        }
        GetCoinsViewModel getCoinsViewModel3 = this.mViewModel;
        if (getCoinsViewModel3 != null) {
            // Restarts the ad-watch count coroutine on every resume.
            BuildersKt.launch(ViewModelKt.getViewModelScope(getCoinsViewModel3), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> new WatchAdCountCoroutine(getCoinsViewModel3).invoke(continuation));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            throw null;
        }
    }

    /**
     * Switches both watch-ad targets together, so a disabled state cannot be bypassed through the
     * container view, and swaps the button background to match.
     */
    public final void setWatchAdEnabled(boolean z) {
        if (!z) {
            ActivityGetCoinsBinding activityGetCoinsBinding = this.binding;
            if (activityGetCoinsBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            activityGetCoinsBinding.tvWatchAdBtn.setBackgroundResource(R.drawable.shape_watch_ad_unable);
            ActivityGetCoinsBinding activityGetCoinsBinding2 = this.binding;
            if (activityGetCoinsBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            activityGetCoinsBinding2.tvWatchAdBtn.setEnabled(false);
            ActivityGetCoinsBinding activityGetCoinsBinding3 = this.binding;
            if (activityGetCoinsBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            activityGetCoinsBinding3.vWatchAd.setEnabled(false);
            ActivityGetCoinsBinding activityGetCoinsBinding4 = this.binding;
            if (activityGetCoinsBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            // 8 is View.GONE, so the coin logo gives up its space while watching is disabled,
            // unlike the INVISIBLE gift boxes.
            activityGetCoinsBinding4.ivWatchAdCoinLogo.setVisibility(8);
            return;
        }
        ActivityGetCoinsBinding activityGetCoinsBinding5 = this.binding;
        if (activityGetCoinsBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        activityGetCoinsBinding5.tvWatchAdBtn.setBackgroundResource(R.drawable.ripple_watch_ad_btn_bg);
        ActivityGetCoinsBinding activityGetCoinsBinding6 = this.binding;
        if (activityGetCoinsBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        activityGetCoinsBinding6.tvWatchAdBtn.setEnabled(true);
        ActivityGetCoinsBinding activityGetCoinsBinding7 = this.binding;
        if (activityGetCoinsBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        activityGetCoinsBinding7.vWatchAd.setEnabled(true);
        ActivityGetCoinsBinding activityGetCoinsBinding8 = this.binding;
        if (activityGetCoinsBinding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        activityGetCoinsBinding8.ivWatchAdCoinLogo.setVisibility(0);
    }

    /**
     * Does nothing unless the activity is resumed and not restricted. Otherwise it builds the
     * dialog once and shows the same instance on every call.
     */
    public final void showLoadingDialog() {
        if (!isRestricted() && isResumed) {
            if (this.loadingDialog == null) {
                this.loadingDialog = new LoadingDialog2(this, true);
            }
            Dialog dialog = this.loadingDialog;
            if (dialog != null) {
                dialog.show();
            } else {
                // Never reached, because the dialog was assigned just above when it was null.
                Intrinsics.throwUninitializedPropertyAccessException("mLoadingDialog");
                throw null;
            }
        }
    }

    /**
     * Shows the post-purchase dialog with the pack's coin count, or stores the pack for onResume
     * when the activity is not resumed or is restricted.
     */
    public final void showPurchaseDialog(CoinsItemBean coinsItemBean) {
        if (!isRestricted() && isResumed) {
            int coinsNum = coinsItemBean.getCoinsNum();
            PurchaseDialog.PurchaseCallback callBack = new PurchaseDialog.PurchaseCallback() {
                @Override
                public void onResult(boolean followChosen) {
                    Intent intent = new Intent();
                    // The extra SWITCH_WITCH carries SWITCH_FOLLOW when the user picks follow and
                    // SWITCH_LIKES otherwise, for the activity that started this one.
                    intent.putExtra("SWITCH_WITCH", followChosen ? "SWITCH_FOLLOW" : "SWITCH_LIKES");
                    // The caller must check for result code 12 to read the extra. finish() then
                    // closes this screen right after the choice.
                    GetCoinsActivity.this.setResult(12, intent);
                    GetCoinsActivity.this.finish();
                }
            };
            Intrinsics.checkNotNullParameter(this, "context");
            Intrinsics.checkNotNullParameter(callBack, "callBack");
            BaseDialog.Builder b = new BaseDialog.Builder(this);
            b.customView(R.layout.dialog_purchase, false);
            b.canceledOnTouchOutside = false;
            Intrinsics.checkNotNullExpressionValue(b, "Builder(context)\n       …eledOnTouchOutside(false)");
            try {
                new PurchaseDialog(this, coinsNum, b, callBack).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The pending state is cleared even when show() threw, so a failed dialog is not
            // retried on the next resume.
            this.hasPendingPurchase = false;
            this.pendingItem = null;
        } else {
            // The dialog waits for onResume when the activity cannot show it now.
            this.hasPendingPurchase = true;
            this.pendingItem = coinsItemBean;
        }
    }
}
