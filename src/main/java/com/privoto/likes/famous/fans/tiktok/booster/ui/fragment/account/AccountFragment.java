/*
 * Shows the account tab: a login prompt for guests or a profile card with avatar, handle and
 * follower, following and like counts, plus buttons for orders, coins, help, settings, TikTok and
 * account switching, and an ad slot. loadData reads the binding field, so createBinding must have
 * set it first. loadData subscribes to AccountViewModel's live data and wires each button; every
 * emission or click goes to a static helper that writes into the binding. onResume picks the
 * visible card from TikTokManager.isGuest, asks the view model to refresh when an account is
 * connected, and requests an ad unless one is loaded. The awaitingLogin flag ties a login tap to
 * the next login result so that result alone produces a toast.
 */
package com.privoto.likes.famous.fans.tiktok.booster.ui.fragment.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.privoto.likes.famous.fans.tiktok.booster.R;
import com.privoto.likes.famous.fans.tiktok.booster.base.BaseFragment;
import com.privoto.likes.famous.fans.tiktok.booster.databinding.FragmentAccountBinding;
import com.privoto.likes.famous.fans.tiktok.booster.ui.activity.HelpActivity;
import com.privoto.likes.famous.fans.tiktok.booster.ui.activity.OrderActivity;
import com.privoto.likes.famous.fans.tiktok.booster.ui.activity.SettingsActivity;
import com.privoto.likes.famous.fans.tiktok.booster.ui.activity.coin.GetCoinsActivity;
import com.privoto.likes.famous.fans.tiktok.booster.ui.activity.main.MainActivity;
import com.privoto.likes.famous.fans.tiktok.booster.ui.activity.main.MainViewModel;
import com.privoto.likes.famous.fans.tiktok.booster.ui.views.OtherTabNativeADView;
import com.privoto.likes.famous.fans.tiktok.booster.views.AccountFragmentSwitchListener;
import com.privoto.likes.famous.fans.tiktok.booster.views.AdPlacement;
import com.privoto.likes.famous.fans.tiktok.booster.views.AnalyticsTracker2;
import com.privoto.likes.famous.fans.tiktok.booster.views.AppUtils;
import com.privoto.likes.famous.fans.tiktok.booster.views.BaseDialog;
import com.privoto.likes.famous.fans.tiktok.booster.views.LoadingDialog2;
import com.privoto.likes.famous.fans.tiktok.booster.views.NumberFormatter;
import com.privoto.likes.famous.fans.tiktok.booster.views.SwitchAccountDialog;
import com.privoto.likes.famous.fans.tiktok.booster.views.TikTokManager;
import com.privoto.likes.famous.fans.tiktok.booster.views.ToastUtils;

import com.bumptech.glide.Glide;
import de.hdodenhof.circleimageview.CircleImageView;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class AccountFragment extends BaseFragment {

    /**
     * Set by createBinding and null before it; every observer helper and click handler below
     * writes through this field.
     */
    public FragmentAccountBinding binding;
    /**
     * Created on first getValue rather than in the constructor, because requireContext needs the
     * fragment to be attached; onLoadingChanged shows and dismisses this one dialog instance.
     */
    public final Lazy loadingDialogLazy;
    /**
     * True from a login tap until the next login result arrives; onLoginResult shows a toast only
     * while it is set.
     */
    public boolean awaitingLogin;
    /**
     * Resolves AccountViewModel from this fragment's own ViewModelStore on first use, so later
     * getAccountViewModel calls return the same instance.
     */
    public final Lazy accountViewModelLazy;

    public AccountFragment() {
        // Supplies the hosting activity's ViewModelStore and, with ViewModelFactoryGetter, the
        // activity's default factory, which scopes MainViewModel to the activity rather than to
        // this fragment.
        final Function0 ownerProducer = new ViewStoreGetter(this);
        FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(MainViewModel.class), (Function0) ownerProducer, new ViewModelFactoryGetter(this));
        accountViewModelLazy = LazyKt.lazy(new Function0() {
            @Override
            public Object invoke() {
                return new ViewModelProvider(AccountFragment.this).get(AccountViewModel.class);
            }
        });
        loadingDialogLazy = LazyKt.lazy(new Function0() {
            @Override
            public Object invoke() {
                Context invoke = requireContext();
                return new LoadingDialog2(invoke, true);
            }
        });
    }


    public final AccountViewModel getAccountViewModel() {
        return (AccountViewModel)this.accountViewModelLazy.getValue();
    }

    @Override
    public void loadData() {
        // Each observer is tied to this fragment's lifecycle, so values are delivered only while
        // it is at least started and observation stops when it is destroyed.
        getAccountViewModel().getLikesData().observe(this, value -> updateLikesCount(this, value));
        this.getAccountViewModel().getFollowersData().observe(this, value -> updateFollowersCount(this, value));
        this.getAccountViewModel().getFollowingData().observe(this, value -> updateFollowingCount(this, value));
        this.getAccountViewModel().getNicknameData().observe(this, value -> updateUserHandle(this, value));
        this.getAccountViewModel().getLoadingData().observe(this, value -> onLoadingChanged(this, value));
        // getLoading carries the login outcome, unlike getLoadingData above, which drives the
        // loading dialog.
        this.getAccountViewModel().getLoading().observe(this, value -> onLoginResult(this, value));
        this.getAccountViewModel().getAvatarData().observe(this, value -> loadAvatar(this, value));

        ((FragmentAccountBinding) (Object) this.binding).tvOrderBtn.setOnClickListener(value -> onOrderClick(this, value));
        ((FragmentAccountBinding) (Object) this.binding).tvTiktokBtn.setOnClickListener(value -> onTiktokClick(this, value));
        ((FragmentAccountBinding) (Object) this.binding).tvPurchaseBtn.setOnClickListener(value -> onBuyCoinsClick(this, value));
        ((FragmentAccountBinding) (Object) this.binding).tvHelpBtn.setOnClickListener(value -> onHelpClick(this, value));
        ((FragmentAccountBinding) (Object) this.binding).tvSettingsBtn.setOnClickListener(value -> onSettingsClick(this, value));
        ((FragmentAccountBinding) (Object) this.binding).clLoginView.setOnClickListener(value -> onLoginClick(this, value));
        ((FragmentAccountBinding) (Object) this.binding).ivExchangeAccount.setOnClickListener(value -> onSwitchAccountClick(this, value));
    }

    @Override
    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        // Inflated without a parent, so the container argument is not used; the root must be a
        // ConstraintLayout for the cast in the binding constructor.
        View root = this.getLayoutInflater().inflate(R.layout.fragment_account, null, false);
        // Every child view is required; the first one not found is reported by its resource name.
        int id;
        // Breaking out of this labeled block skips the binding and leaves id holding the first
        // view that was not found.
        missingId: {
            id = R.id.cl_login_view;
            ConstraintLayout clLoginView = (ConstraintLayout) root.findViewById(id);
            if (clLoginView == null) break missingId;
            id = R.id.cl_profile_view;
            ConstraintLayout clProfileView = (ConstraintLayout) root.findViewById(id);
            if (clProfileView == null) break missingId;
            id = R.id.cv_avatar;
            CircleImageView cvAvatar = (CircleImageView) root.findViewById(id);
            if (cvAvatar == null) break missingId;
            id = R.id.iv_defailt_avatar;
            ImageView ivDefailtAvatar = (ImageView) root.findViewById(id);
            if (ivDefailtAvatar == null) break missingId;
            id = R.id.iv_exchange_account;
            ImageView ivExchangeAccount = (ImageView) root.findViewById(id);
            if (ivExchangeAccount == null) break missingId;
            id = R.id.iv_goto_login;
            ImageView ivGotoLogin = (ImageView) root.findViewById(id);
            if (ivGotoLogin == null) break missingId;
            id = R.id.scrollView;
            NestedScrollView scrollView = (NestedScrollView) root.findViewById(id);
            if (scrollView == null) break missingId;
            id = R.id.space_data_place_holder;
            Space spaceDataPlaceHolder = (Space) root.findViewById(id);
            if (spaceDataPlaceHolder == null) break missingId;
            id = R.id.space_horizontal_1;
            Space spaceHorizontal1 = (Space) root.findViewById(id);
            if (spaceHorizontal1 == null) break missingId;
            id = R.id.space_horizontal_2;
            Space spaceHorizontal2 = (Space) root.findViewById(id);
            if (spaceHorizontal2 == null) break missingId;
            id = R.id.space_horizontal_3;
            Space spaceHorizontal3 = (Space) root.findViewById(id);
            if (spaceHorizontal3 == null) break missingId;
            id = R.id.space_horizontal_4;
            Space spaceHorizontal4 = (Space) root.findViewById(id);
            if (spaceHorizontal4 == null) break missingId;
            id = R.id.tv_followers_num;
            TextView tvFollowersNum = (TextView) root.findViewById(id);
            if (tvFollowersNum == null) break missingId;
            id = R.id.tv_following_num;
            TextView tvFollowingNum = (TextView) root.findViewById(id);
            if (tvFollowingNum == null) break missingId;
            id = R.id.tv_help_btn;
            TextView tvHelpBtn = (TextView) root.findViewById(id);
            if (tvHelpBtn == null) break missingId;
            id = R.id.tv_likes_num;
            TextView tvLikesNum = (TextView) root.findViewById(id);
            if (tvLikesNum == null) break missingId;
            id = R.id.tv_login_title;
            TextView tvLoginTitle = (TextView) root.findViewById(id);
            if (tvLoginTitle == null) break missingId;
            id = R.id.tv_order_btn;
            TextView tvOrderBtn = (TextView) root.findViewById(id);
            if (tvOrderBtn == null) break missingId;
            id = R.id.tv_purchase_btn;
            TextView tvPurchaseBtn = (TextView) root.findViewById(id);
            if (tvPurchaseBtn == null) break missingId;
            id = R.id.tv_settings_btn;
            TextView tvSettingsBtn = (TextView) root.findViewById(id);
            if (tvSettingsBtn == null) break missingId;
            id = R.id.tv_tiktok_btn;
            TextView tvTiktokBtn = (TextView) root.findViewById(id);
            if (tvTiktokBtn == null) break missingId;
            id = R.id.tv_user_name;
            TextView tvUserName = (TextView) root.findViewById(id);
            if (tvUserName == null) break missingId;
            id = R.id.view_ab;
            OtherTabNativeADView viewAb = (OtherTabNativeADView) root.findViewById(id);
            if (viewAb == null) break missingId;

            // Assigning the field before returning is what lets loadData and the static helpers
            // reach these views.
            this.binding = new FragmentAccountBinding((ConstraintLayout) root,
                    clLoginView, clProfileView, cvAvatar, ivDefailtAvatar, ivExchangeAccount,
                    ivGotoLogin, scrollView, spaceDataPlaceHolder, spaceHorizontal1, spaceHorizontal2,
                    spaceHorizontal3, spaceHorizontal4, tvFollowersNum, tvFollowingNum, tvHelpBtn,
                    tvLikesNum, tvLoginTitle, tvOrderBtn, tvPurchaseBtn, tvSettingsBtn,
                    tvTiktokBtn, tvUserName, viewAb);
            return (ViewBinding)this.binding;
        }
        // Example: if tv_help_btn is absent, every lookup before it succeeds, id stays at
        // R.id.tv_help_btn and the exception names that resource.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only a connected account triggers a profile refresh on each resume; guests cause no
        // request.
        if (!TikTokManager.isGuest) {
            this.getAccountViewModel().updateUserInfo();
        }

        // Without a connected account the login prompt is shown instead of the profile.
        if (TikTokManager.isGuest) {
           this.binding.clProfileView.setVisibility(View.GONE);
            binding.clLoginView.setVisibility(View.VISIBLE);
        } else {
          binding.clLoginView.setVisibility(View.GONE);
          binding.clProfileView.setVisibility(View.VISIBLE);
        }

        // Skips a new request while an ad is loaded; otherwise each resume asks for a fresh
        // ad.
        if (this.binding.viewAb.adLoaded) {
            return;
        }
        this.binding.viewAb.loadAd(this.getContext(), AdPlacement.ACCOUNT_TAB);
    }

    @Override
    public void onDestroyView() {
        // Releases the ad while the binding's views still exist, before the superclass tears the
        // view down.
        binding.viewAb.destroyAd();
        super.onDestroyView();
    }

    /**
     * Expects a non-null count, since unboxing a null Long throws; the formatter gets the count
     * and an empty string as its second argument.
     */
    public static final void updateFollowersCount(AccountFragment fragment, Long number) {
        fragment.binding.tvFollowersNum.setText(NumberFormatter.format(number.longValue(), ""));
    }

    /**
     * Same formatting as updateFollowersCount, applied to the likes total.
     */
    public static final void updateLikesCount(AccountFragment fragment, Long number) {
        fragment.binding.tvLikesNum.setText(NumberFormatter.format(number.longValue(), ""));
    }

    /**
     * Same formatting as updateFollowersCount, applied to the following total.
     */
    public static final void updateFollowingCount(AccountFragment fragment, Long number) {
        fragment.binding.tvFollowingNum.setText(NumberFormatter.format(number.longValue(), ""));
    }

    public static final void updateUserHandle(AccountFragment fragment, String nickname) {
        fragment.binding.tvUserName.setText(Intrinsics.stringPlus("@", nickname));
    }

    public static final void onLoginResult(AccountFragment fragment, Boolean isLogin) {
        if (fragment.awaitingLogin) {
            if (isLogin) {
                // On success the toast ends with TikTokManager's unique id, and a MainActivity
                // host also reloads user data; any other host gets only the toast.
                ToastUtils.show(fragment.getString(R.string.you_are_currently_logged_in_to) + " " + TikTokManager.INSTANCE.getUniqueId());
                FragmentActivity fragmentActivity = fragment.getActivity();
               if (fragmentActivity instanceof  MainActivity) {
                    ((MainActivity) (Object) fragmentActivity).loadUserData();
                }
            } else {
                ToastUtils.show(fragment.getString(R.string.connect_fail_and_try_again));
            }
        }
        // Cleared on every emission, so a later result that no new tap started stays silent.
        fragment.awaitingLogin = false;
    }

    /**
     * Loads with TikTokManager's context rather than the fragment's, and shows the placeholder
     * drawable in the avatar view while the image loads.
     */
    public static final void loadAvatar(AccountFragment fragment, String url) {
        String tempUrl = (String)url;
        String tag = "avatar: ";

        Intrinsics.stringPlus(tag, tempUrl);
        Glide.with(TikTokManager.getContext())
               .load(tempUrl)
               .placeholder(R.drawable.ic_place_holder)
               .into(fragment.binding.cvAvatar);
    }

    /**
     * Logs the click, then opens SwitchAccountDialog on the dialog_switch_user layout with an
     * AccountFragmentSwitchListener bound to this fragment as its callback.
     */
    public static final void onSwitchAccountClick(AccountFragment this$0, View it) {
        AnalyticsTracker2.INSTANCE.sendEventWithParam("switch_account", "click");
        final Context ctx = this$0.requireContext();
        AccountFragmentSwitchListener listener = new AccountFragmentSwitchListener(this$0);
        Intrinsics.checkNotNullParameter(ctx, "context");
        Intrinsics.checkNotNullParameter(listener, "callBack");
        final Context context = ctx;

        BaseDialog.Builder dialog = new BaseDialog.Builder(context);
        dialog.setLayout(R.layout.dialog_switch_user, false);
        // Lets the user dismiss the switch dialog by touching outside it.
        dialog.canceledOnTouchOutside = true;
        final BaseDialog.Builder builder = dialog;
        final Context ctxx = ctx;

        // Any exception while building or showing the dialog is only printed, so the tap then has
        // no visible effect.
        try {
            new SwitchAccountDialog(ctxx, builder, listener).show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static final void onTiktokClick(AccountFragment this$0, View it) {
        AnalyticsTracker2.INSTANCE.sendEventWithParam("account", "account_open_tiktok");

        FragmentActivity activity = this$0.getActivity();
      // A fragment no longer attached to an activity ignores the tap; the other navigation
      // handlers below make the same check.
      if (activity != null) {
            TikTokManager instance = TikTokManager.INSTANCE;
            FragmentActivity e = activity;
            Intrinsics.checkNotNullParameter(e, "activity");
            try {
                // Opens the installed TikTok app, or its store page when neither TikTok package is available.
                if (!AppUtils.isAppInstalled(e, "com.ss.android.ugc.trill") && !AppUtils.isAppInstalled(e, "com.zhiliaoapp.musically")) {
                   AppUtils.openStorePage(e, "com.zhiliaoapp.musically");
                } else {
                    // When both packages are installed, com.zhiliaoapp.musically is the one
                    // launched.
                    e.startActivity(e.getPackageManager().getLaunchIntentForPackage(AppUtils.isAppInstalled(e, "com.zhiliaoapp.musically") ? "com.zhiliaoapp.musically" : "com.ss.android.ugc.trill"));
                }
            } catch (Exception e2) {
                // A failure to open either the app or the store page is printed and otherwise
                // ignored.
                e2.printStackTrace();
            }
        }

    }

    public static final void onOrderClick(AccountFragment this$0, View it) {
        AnalyticsTracker2.INSTANCE.sendEventWithParam("account", "account_order");

        // One tap sends two events, one under account and one under order.
        AnalyticsTracker2.INSTANCE.sendEventWithParam("order", "from_account_click");

        FragmentActivity activity = this$0.getActivity();
      if (activity != null) {
            activity.startActivity(new Intent(this$0.getActivity(), OrderActivity.class));
        }

    }

    public static final void onBuyCoinsClick(AccountFragment this$0, View it) {
        AnalyticsTracker2.INSTANCE.sendEventWithParam("account", "account_buy_coins");

        FragmentActivity activity = this$0.getActivity();
            if (activity != null) {
                // Started for a result with request code 11 on the activity, so the result goes to
                // the activity's onActivityResult, not to this fragment.
                activity.startActivityForResult(new Intent(this$0.getActivity(), GetCoinsActivity.class), 11);
            }
    }

    public static final void onHelpClick(AccountFragment this$0, View it) {
        AnalyticsTracker2.INSTANCE.sendEventWithParam("account", "account_help");

        FragmentActivity activity = this$0.getActivity();
      if (activity != null) {
            activity.startActivity(new Intent(this$0.getActivity(), HelpActivity.class));
        }

    }

    public static final void onSettingsClick(AccountFragment this$0, View it) {
        AnalyticsTracker2.INSTANCE.sendEventWithParam("account", "account_settings");

        FragmentActivity activity = this$0.getActivity();
      if (activity != null) {
            activity.startActivity(new Intent(this$0.getActivity(), SettingsActivity.class));
        }
    }



    public static final void onLoginClick(AccountFragment fragment, View v) {
        // Records account as the launch source before the login flow begins.
        AnalyticsTracker2.INSTANCE.setLaunchSource("account");
        // The login result is reported on this tab when it comes back (onLoginResult).
        fragment.awaitingLogin = true;
        fragment.navigateToLogin();
    }

    /**
     * Both show and dismiss run only while the fragment is resumed, so a change that arrives while
     * it is paused leaves the dialog as it was; the first call creates the dialog.
     */
    public static final void onLoadingChanged(AccountFragment fragment, Boolean isShow) {
        if (((Boolean)isShow).booleanValue()) {
            if (fragment.isResumed()) {
                ((LoadingDialog2) fragment.loadingDialogLazy.getValue()).show();
            }
        } else if (fragment.isResumed()) {
            ((LoadingDialog2) fragment.loadingDialogLazy.getValue()).dismiss();
        }
    }

}
