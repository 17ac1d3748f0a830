/*
 * Lets the user type an account name, look it up, and hand the found account back to the calling
 * activity as a result. getBinding inflates the layout, stores the binding and wires the back and
 * confirm buttons, so it must run before any click handler reads the binding field. The confirm
 * handler shows a loading dialog and launches a coroutine that passes the view model and typed
 * name to searchUserCoroutine2. initView observes the view model's userInfo LiveData, and each
 * value posted there goes to onUserResult, which dismisses the dialog and either shows a tip or
 * returns the account through an Intent.
 */
package com.privoto.likes.famous.fans.tiktok.booster.ui.activity.follow;

import android.content.Intent;
import android.text.Editable;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.privoto.likes.famous.fans.tiktok.booster.R;
import com.privoto.likes.famous.fans.tiktok.booster.base.BaseActivity;
import com.privoto.likes.famous.fans.tiktok.booster.databinding.ActivityChangeUserBinding;
import com.privoto.likes.famous.fans.tiktok.booster.ui.views.StatusBarView;
import com.privoto.likes.famous.fans.tiktok.booster.views.LoadingDialog2;
import com.privoto.likes.famous.fans.tiktok.booster.views.SearchUserCoroutine2Kt;
import com.privoto.likes.famous.fans.tiktok.booster.views.ToastUtils;
import com.privoto.likes.famous.fans.tiktok.booster.views.UserInfo2;

import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

public final class ChangeUserActivity extends BaseActivity {

    public ActivityChangeUserBinding binding;
    /**
     * Built on the first getLoadingDialog call, so the dialog is tied to this activity instance.
     */
    public final Lazy loadingDialog = LazyKt.lazy(new LoadingDialogInitializer());
    /**
     * Fetched through ViewModelProvider scoped to this activity, so the same instance and its
     * userInfo survive configuration changes.
     */
    public final Lazy viewModel3 = LazyKt.lazy(new ViewModelInitializer());

    /**
     * uid, uniqueId and headUrl start as empty strings, while nickName stays null until a result
     * is accepted.
     */
    public String uid = "";
    public String uniqueId = "";
    public String nickName;
    public String headUrl = "";

    // Creates the loading dialog on first use
    private final class LoadingDialogInitializer extends Lambda implements Function0 {
        LoadingDialogInitializer() {
            super(0);
        }

        @Override
        public Object invoke() {
            return new LoadingDialog2(ChangeUserActivity.this);
        }
    }

    // Creates the view model on first use
    private final class ViewModelInitializer extends Lambda implements Function0 {
        ViewModelInitializer() {
            super(0);
        }

        @Override
        public Object invoke() {
            return (ChangeUserViewModel) new ViewModelProvider(ChangeUserActivity.this)
                    .get(ChangeUserViewModel.class);
        }
    }

    
    /**
     * Result code 0 is Activity.RESULT_CANCELED, and no Intent is attached, so the caller receives
     * no account data.
     */
    public static final void onBackClick(ChangeUserActivity activity, View view) {
        activity.setResult(0);
        activity.finish();
    }

    
    public static final void onSearchClick(ChangeUserActivity activity, View view) {
        AppCompatEditText input = activity.binding.userInput;
        Editable text = input.getText();
        int length;
        // A null Editable is treated as length 0, so it falls through to the error toast rather
        // than starting a search.
        if (text == null) {
            length = 0;
        } else {
            length = text.length();
        }

        // Any non-empty text is searched exactly as typed, with no trimming, so " bob" is sent
        // with its leading space.
        if (length > 0) {
            activity.uniqueId = String.valueOf(activity.binding.userInput.getText());
            // The dialog stays up until onUserResult or onDestroy dismisses it.
            activity.getLoadingDialog().show();
            ChangeUserViewModel viewModel = (ChangeUserViewModel) activity.viewModel3.getValue();
            String uniqueId = activity.uniqueId;
            Objects.requireNonNull(viewModel);
            Intrinsics.checkNotNullParameter(uniqueId, "uniqueId");
            // The coroutine runs in GlobalScope on the main dispatcher, so its lifetime is not
            // bound to this activity.
            BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT,
                    (scope, continuation) -> SearchUserCoroutine2Kt.searchUserCoroutine2(viewModel, uniqueId, continuation));
            return;
        }

        ToastUtils.show(activity.getString(R.string.search_user_name_err_tips));
    }

    
    /**
     * A null userInfo and a private account each show a tip and leave the screen open, so the user
     * can try another name.
     */
    public static final void onUserResult(ChangeUserActivity activity, UserInfo2 userInfo) {
        activity.getLoadingDialog().dismiss();
        if (userInfo != null) {
            if (userInfo.privateAccount) {
                ToastUtils.show(activity.getString(R.string.private_account_tips));
            } else {
                // These fields are copied first so the Intent below is filled from the accepted
                // account.
                activity.uid = userInfo.uid;
                activity.uniqueId = userInfo.uniqueId;
                activity.nickName = userInfo.nickname;
                activity.headUrl = userInfo.avatarThumb;
                Intent intent = new Intent();
                // These four extra keys are what the calling activity reads back from the result.
                intent.putExtra("INTENT_UID", activity.uid);
                intent.putExtra("INTENT_UNIQUE_ID", activity.uniqueId);
                intent.putExtra("INTENT_NICK_NAME", activity.nickName);
                intent.putExtra("INTENT_HEAD_URL", activity.headUrl);
                // -1 is Activity.RESULT_OK.
                activity.setResult(-1, intent);
                activity.finish();
            }
        } else {
            ToastUtils.show(activity.getString(R.string.search_user_name_err_tips));
        }

    }

    /**
     * The first call creates the dialog through LoadingDialogInitializer, and later calls return
     * that same instance.
     */
    public final LoadingDialog2 getLoadingDialog() {
        return (LoadingDialog2) this.loadingDialog.getValue();
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }

    @Override
    public boolean isStatusBarVisible() {
        return true;
    }

    @Override
    public void onDestroy() {
        // Dismissed here so a dialog still showing from an unfinished search does not outlive the
        // activity window.
        this.getLoadingDialog().dismiss();
        super.onDestroy();
    }

    @Override
    public ViewBinding getBinding() {
        // Inflated with no parent and attachToRoot false, so the view is returned detached.
        View rootView = this.getLayoutInflater().inflate(R.layout.activity_change_user, null, false);
        // missingId always holds the ID being looked up next, so a failed lookup reports the first
        // absent view; for example, if iv_tips is missing, the exception names iv_tips.
        int missingId = R.id.btn_back;
        ImageButton btnBack = rootView.findViewById(R.id.btn_back);
        if (btnBack != null) {
            missingId = R.id.edit;
            AppCompatEditText edit = rootView.findViewById(R.id.edit);
            if (edit != null) {
                missingId = R.id.iv_tips;
                ImageView ivTips = rootView.findViewById(R.id.iv_tips);
                if (ivTips != null) {
                    missingId = R.id.status_bar;
                    StatusBarView statusBar = rootView.findViewById(R.id.status_bar);
                    if (statusBar != null) {
                        missingId = R.id.title_bar;
                        ConstraintLayout titleBar = rootView.findViewById(R.id.title_bar);
                        if (titleBar != null) {
                            missingId = R.id.tv_input_tips;
                            TextView tvInputTips = rootView.findViewById(R.id.tv_input_tips);
                            if (tvInputTips != null) {
                                missingId = R.id.tv_ok;
                                TextView tvOk = rootView.findViewById(R.id.tv_ok);
                                if (tvOk != null) {
                                    missingId = R.id.tv_title_1;
                                    TextView tvTitle1 = rootView.findViewById(R.id.tv_title_1);
                                    if (tvTitle1 != null) {
                                        // The layout's root must be a ConstraintLayout, or this
                                        // cast throws ClassCastException.
                                        ConstraintLayout root = (ConstraintLayout) rootView;
                                        ActivityChangeUserBinding newBinding = new ActivityChangeUserBinding(root, btnBack, edit, ivTips, statusBar, titleBar, tvInputTips, tvOk, tvTitle1);
                                        Intrinsics.checkNotNullExpressionValue(newBinding, "inflate(layoutInflater)");
                                        this.binding = newBinding;
                                        // Both button listeners are attached here, during binding
                                        // creation, rather than in initView.
                                        newBinding.backButton.setOnClickListener(clicked -> onBackClick(this, clicked));
                                        newBinding = this.binding;
                                        if (newBinding != null) {
                                            newBinding.confirmButton.setOnClickListener(clicked -> onSearchClick(this, clicked));
                                            newBinding = this.binding;
                                            if (newBinding != null) {
                                                return newBinding;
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

        // getResourceName turns the numeric ID into its package:type/name form for the exception
        // message.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The observer is bound to this activity's lifecycle, so results arrive only while it is
     * started. Because the view model outlives recreation, a re-added observer also receives the
     * last posted value.
     */
    @Override
    public void initView() {
        ((ChangeUserViewModel) this.viewModel3.getValue()).userInfo.observe(this, userInfo -> onUserResult(this, userInfo));
    }
}
