/*
 * Confirms an order for followers: the hearts count and coin cost arrive as intent extras and are
 * shown, and a coroutine loads the current account's profile into the view model. The target
 * account comes from that profile or from ChangeUserActivity (request code 1); each source goes
 * through bindUserInfo, which stores the fields the payment sends. A pay click shows a loading
 * dialog and launches a coin payment whose integer code arrives on payResult. Code 1 opens the
 * result screen and finishes this one, 3 shows a private-account toast, and 2 or 4 shows a failure
 * toast.
 */
package com.privoto.likes.famous.fans.tiktok.booster.ui.activity.follow;

import com.privoto.likes.famous.fans.tiktok.booster.views.AnalyticsTracker2;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.privoto.likes.famous.fans.tiktok.booster.R;
import com.privoto.likes.famous.fans.tiktok.booster.base.BaseActivity;
import com.privoto.likes.famous.fans.tiktok.booster.databinding.ActivityFollowersGetBinding;
import com.privoto.likes.famous.fans.tiktok.booster.ui.activity.FollowersTaskCreateResultActivity;
import de.hdodenhof.circleimageview.CircleImageView;
import com.privoto.likes.famous.fans.tiktok.booster.ui.views.StatusBarView;
import com.privoto.likes.famous.fans.tiktok.booster.ui.views.StrokeTextView;
import com.privoto.likes.famous.fans.tiktok.booster.ui.views.ToolBarView;
import com.privoto.likes.famous.fans.tiktok.booster.views.CoinsChangeListener;
import com.privoto.likes.famous.fans.tiktok.booster.views.CoinsToolBarListener;
import com.privoto.likes.famous.fans.tiktok.booster.views.LoadUserInfoCoroutine;
import com.privoto.likes.famous.fans.tiktok.booster.views.LoadingDialog2;
import com.privoto.likes.famous.fans.tiktok.booster.views.PayCoinsCoroutineKt;
import com.privoto.likes.famous.fans.tiktok.booster.views.TikTokLikeApi;
import com.privoto.likes.famous.fans.tiktok.booster.views.TikTokManager;
import com.privoto.likes.famous.fans.tiktok.booster.views.ToastUtils;
import com.privoto.likes.famous.fans.tiktok.booster.views.UserInfo2;

import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class FollowersGetActivity extends BaseActivity {
    /**
     * Target fields are written only by bindUserInfo and read by onPayClick and onPayResult, so a
     * pay click before any binding sends these defaults.
     */
    public String userUid = "";
    public String userName = "";
    public int heartsCount;
    public int coinsSpend;
    public String headUrl = "";
    public int isSelf = 1;
    public String tUserId = "";

    /**
     * Created on first use; onDestroy calls the getter, so the dialog is built even if a payment
     * never ran.
     */
    public final Lazy loadingDialogLazy = LazyKt.lazy(() -> new LoadingDialog2(FollowersGetActivity.this));
    /**
     * Scoped to this activity, so the view model and its LiveData outlive configuration changes
     * and its scope cancels launched coroutines when cleared.
     */
    public final Lazy viewModelLazy = LazyKt.lazy(() -> new ViewModelProvider(FollowersGetActivity.this).get(FollowersGetViewModel.class));
    public final LoadingDialog2 getLoadingDialog() {
        return (LoadingDialog2) loadingDialogLazy.getValue();
    }

    public final FollowersGetViewModel getViewModel() {
        return (FollowersGetViewModel) viewModelLazy.getValue();
    }

    public ActivityFollowersGetBinding binding;

    @NonNull
    @Override
    public ViewBinding getBinding() {
        // Inflated with no parent; the ConstraintLayout root becomes the content view through the
        // binding.
        View view = getLayoutInflater().inflate(R.layout.activity_followers_get, null, false);
        // Bind each required view; the id of the first missing one is reported.
        int id = R.id.iv_coins_btn_pay;
        ImageView coinsPayButton = view.findViewById(R.id.iv_coins_btn_pay);
        if (coinsPayButton != null) {
            id = R.id.iv_head;
            CircleImageView headImage = view.findViewById(R.id.iv_head);
            if (headImage != null) {
                id = R.id.st_follow_num;
                StrokeTextView followNumText = view.findViewById(R.id.st_follow_num);
                if (followNumText != null) {
                    id = R.id.st_follow_up;
                    StrokeTextView followUpText = view.findViewById(R.id.st_follow_up);
                    if (followUpText != null) {
                        id = R.id.status_bar;
                        StatusBarView statusBar = view.findViewById(R.id.status_bar);
                        if (statusBar != null) {
                            id = R.id.tools_bar;
                            ToolBarView toolBar = view.findViewById(R.id.tools_bar);
                            if (toolBar != null) {
                                id = R.id.tv_change_user;
                                TextView changeUserText = view.findViewById(R.id.tv_change_user);
                                if (changeUserText != null) {
                                    id = R.id.tv_pay;
                                    TextView payText = view.findViewById(R.id.tv_pay);
                                    if (payText != null) {
                                        id = R.id.tv_user_name;
                                        TextView userNameText = view.findViewById(R.id.tv_user_name);
                                        if (userNameText != null) {
                                            binding = new ActivityFollowersGetBinding((ConstraintLayout) view,
                                                    coinsPayButton, headImage, followNumText, followUpText, statusBar,
                                                    toolBar, changeUserText, payText, userNameText);
                                            // Click handlers are attached here, so they exist
                                            // before initView runs.
                                            binding.followButton.setOnClickListener(this::onChangeUserClick);
                                            binding.followersText.setOnClickListener(this::onPayClick);
                                            return binding;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the last lookup attempted, which is the one that returned null.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public boolean isStatusBarVisible() {
        return true;
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }

    @Override
    public void initView() {
        AnalyticsTracker2.INSTANCE.sendEvent("getfollow_confirm");
        binding.toolBar.setListener(new CoinsToolBarListener(this));
        binding.toolBar.setCoinsListener(new CoinsChangeListener(this));
        binding.toolBar.setFaqVisible(false);
        binding.toolBar.setBackVisible(true);
        binding.toolBar.applyCoinStyle(this, false);
        binding.toolBar.setTitle(new String[]{getString(R.string.get), getString(R.string.followers)});
        // A missing extra gives 0; a cost of 0 makes every pay click show the failure toast.
        heartsCount = getIntent().getIntExtra("INTENT_FOLLOWERS_HEARTS", 0);
        coinsSpend = getIntent().getIntExtra("INTENT_COINS_SPEND", 0);

        // A hearts count of 50 is shown as "+50".
        binding.titleText.setText("+" + heartsCount);

        // With a cost of 200 this reads the pay string, " 200 ", then the lowercased coins string.
        binding.followersText.setText(getString(R.string.pay) + " " + coinsSpend + " " + getString(R.string.coins).toLowerCase());

        // coins drives the toolbar balance, while payResult carries pay result codes, not a
        // balance.
        getViewModel().coins.observe(this, this::onCoinsChanged);
        getViewModel().userInfoLiveData.observe(this, this::onUserInfoChanged);
        getViewModel().payResult.observe(this, this::onPayResult);

        FollowersGetViewModel viewModel = getViewModel();
        // Runs in the view model's scope with the current unique id; the observers are already
        // registered, so whatever it publishes reaches this screen.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> new LoadUserInfoCoroutine(viewModel, TikTokManager.INSTANCE.getUniqueId()).invoke(continuation));
    }

    private void onCoinsChanged(Long value) {
        // A null value is shown as the text "null".
        binding.toolBar.setCoinNum(String.valueOf(value));
    }

    private void onUserInfoChanged(UserInfo2 userInfo) {
        if (userInfo != null) {
            // Compares two ids held by TikTokManager, not fields of the loaded profile.
            boolean isSelf = TextUtils.equals(TikTokManager.INSTANCE.getUniqueId(), TikTokManager.getUid());

            // The profile's uniqueId becomes the shown user name and its uid is used as both user
            // uid and target id.
            bindUserInfo(userInfo.uid, userInfo.uniqueId, userInfo.nickname, userInfo.avatarThumb, isSelf ? 1 : 0, userInfo.uid);
        }
    }

    private void onPayClick(View v) {
        // A non-positive cost never reaches the payment call.
        if (coinsSpend <= 0) {
            ToastUtils.show(getString(R.string.toast_pay_failed_text));

            return;
        }

        // Shown before either branch; onPayResult dismisses it for every code.
        getLoadingDialog().show();

        FollowersGetViewModel viewModel = getViewModel();
        // Throws NullPointerException if no user name was bound, for example a change-user result
        // without a unique id.
        String nickname = Objects.requireNonNull(userName);
        // While the API is blocked the request is not sent and result 2 is reported.
        if (TikTokLikeApi.blocked) {
            // setValue on the main thread calls onPayResult before this method returns, so the
            // dialog closes at once with the failure toast.
            viewModel.payResult.setValue(2);
        } else {
            // The current target fields are copied into the call at click time; a later change of
            // user doesn't affect a payment already launched.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> PayCoinsCoroutineKt.payCoinsCoroutine(viewModel, nickname, userUid, "1", coinsSpend,
                            tUserId, "", headUrl, heartsCount, isSelf, continuation));
        }
    }

    private void onPayResult(Integer result) {
        // Null or unlisted codes only close the dialog and show nothing.
        getLoadingDialog().dismiss();

        if (result != null && result == 1) {
            // The paid target's uid is recorded before leaving this screen.
            TikTokManager.INSTANCE.setLastFollowTaskUserId(userUid);

            // The result screen receives the nickname, avatar URL and hearts count of the paid
            // target.
            Intent intent = new Intent(FollowersGetActivity.this, FollowersTaskCreateResultActivity.class);
            intent.putExtra("INTENT_NICK_NAME", userName);
            intent.putExtra("INTENT_HEAD_URL", headUrl);
            intent.putExtra("INTENT_FOLLOWERS_HEARTS", heartsCount);
            startActivity(intent);

            // Finishing removes this screen, so Back from the result screen skips it.
            finish();
        } else if (result != null && result == 3) {
            ToastUtils.show(getString(R.string.private_account_tips));
        } else if (result != null && (result == 2 || result == 4)) {
            ToastUtils.show(getString(R.string.toast_pay_failed_text));
        }
    }

    private void onChangeUserClick(View v) {
        Intent intent = new Intent(FollowersGetActivity.this, ChangeUserActivity.class);
        // Request code 1 is the one onActivityResult checks.
        startActivityForResult(intent, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Cancelled results or results without data leave the current target unchanged.
        if (requestCode == 1 && resultCode == RESULT_OK && intent != null) {
            AnalyticsTracker2.INSTANCE.sendEvent("getheart_change_user");
            final String uid = intent.getStringExtra("INTENT_UID");
            final String uniqueId = intent.getStringExtra("INTENT_UNIQUE_ID");
            final String nickName = intent.getStringExtra("INTENT_NICK_NAME");
            final String headUrl = intent.getStringExtra("INTENT_HEAD_URL");
            // Only uid and headUrl are required; uniqueId and nickName may be null.
            Objects.requireNonNull(uid);
            Objects.requireNonNull(headUrl);

            // A picked account is always marked as not self, and its uid doubles as target id.
            bindUserInfo(uid, uniqueId, nickName, headUrl, 0,uid);
        }
    }

    /**
     * The last call wins: whichever of the profile load or a change-user result arrives later sets
     * the target that the pay click sends.
     */
    public final void bindUserInfo(String userUid, String userName, String nickName, String headUrl, int s,String tuserId) {
        this.userUid = userUid;
        this.userName = userName;
        this.headUrl = headUrl;
        isSelf = s;
        tUserId = tuserId;
        // The avatar view is found by id rather than through the binding; the placeholder shows
        // until the image loads or if it fails.
        Glide.with(this)
                .load(this.headUrl)
                .placeholder(R.drawable.ic_place_holder)
                .into((ImageView) findViewById(R.id.iv_head));
        // A user name of "user1" is shown as "@user1".
        binding.hintText.setText("@" + this.userName);
    }

    @Override
    public void onDestroy() {
        // The dialog is dismissed before the activity is torn down, so its window does not outlive
        // the activity.
        getLoadingDialog().dismiss();

        super.onDestroy();
    }
}
