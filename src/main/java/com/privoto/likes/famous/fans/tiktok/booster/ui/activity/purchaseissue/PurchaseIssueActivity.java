/*
 * Shows a full-screen form where a user who is not a guest reports a purchase problem by entering
 * an email and an order number, then hands both to PurchaseIssueViewModel. getBinding inflates the
 * layout, checks every required view and stores the binding that initView and the click handler
 * read later; it must have run first, since those readers throw while binding is unset. initView
 * sets up the toolbar, shows the view model's coins in it and seeds that value from TikTokManager.
 * A submit click checks both fields, shows a shared loading dialog and passes a
 * SubmitResultCallback, which moves to the UI thread to dismiss the dialog and toast the outcome.
 */
package com.privoto.likes.famous.fans.tiktok.booster.ui.activity.purchaseissue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.privoto.likes.famous.fans.tiktok.booster.R;
import com.privoto.likes.famous.fans.tiktok.booster.base.BaseActivity;
import com.privoto.likes.famous.fans.tiktok.booster.databinding.ActivityPurchaseIssueBinding;
import com.privoto.likes.famous.fans.tiktok.booster.ui.views.StatusBarView;
import com.privoto.likes.famous.fans.tiktok.booster.ui.views.ToolBarView;
import com.privoto.likes.famous.fans.tiktok.booster.views.AppUtils;
import com.privoto.likes.famous.fans.tiktok.booster.views.BackClickListener;
import com.privoto.likes.famous.fans.tiktok.booster.views.IssueResult;
import com.privoto.likes.famous.fans.tiktok.booster.views.LoadingDialog2;
import com.privoto.likes.famous.fans.tiktok.booster.views.TikTokManager;
import com.privoto.likes.famous.fans.tiktok.booster.views.ToastUtils;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PurchaseIssueActivity extends BaseActivity {
    /**
     * Set only by getBinding; every reader throws UninitializedPropertyAccessException naming
     * "mBinding" while it is still null.
     */
    public ActivityPurchaseIssueBinding binding;
    /**
     * Nothing is built until the first getViewModel call, which runs ViewModelFactoryCallback once
     * and caches the instance for later calls.
     */
    public final Lazy viewModelLazy = LazyKt.lazy(new ViewModelFactoryCallback());

    /**
     * Stays null until the first submit that passes validation; after that the same dialog is
     * reused for every later submit.
     */
    public LoadingDialog2 loadingDialog;

    /**
     * Supplies the view model to viewModelLazy, using this activity as the ViewModelProvider owner
     * so the instance comes from the activity's own store.
     */
    final class ViewModelFactoryCallback extends Lambda implements Function0 {

        ViewModelFactoryCallback() {
            super(0);
        }

        @Override
        public final Object invoke() {
            final PurchaseIssueActivity purchaseIssueActivity = PurchaseIssueActivity.this;
            return (PurchaseIssueViewModel) new ViewModelProvider(purchaseIssueActivity).get(
                    PurchaseIssueViewModel.class);
        }
    }

    /**
     * Runs for each coins value the view model emits and writes it as text into the toolbar, so
     * 120 shows as "120".
     */
    public static final void updateCoinNum(PurchaseIssueActivity activity, Long coins) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        ActivityPurchaseIssueBinding activityPurchaseIssueBinding = activity.binding;
        // throwUninitializedPropertyAccessException always throws, so the null assignment after it
        // is never reached; the same pattern recurs below.
        if (activityPurchaseIssueBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            activityPurchaseIssueBinding = null;
        }
        activityPurchaseIssueBinding.toolsBar.setCoinNum(String.valueOf(coins));
    }

    public final PurchaseIssueViewModel getViewModel() {
        return (PurchaseIssueViewModel) viewModelLazy.getValue();
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }

    /**
     * Finds each required view in a fixed order, and the first lookup that returns null leaves the
     * labeled block with id still holding that view's id. For example, if tv_eg is absent, the
     * block exits with id equal to R.id.tv_eg, and the exception message ends with that resource
     * name.
     */
    @Override
    public ViewBinding getBinding() {
        View rootView = getLayoutInflater().inflate(R.layout.activity_purchase_issue, null, false);
        // The first view that is missing from the layout is reported by its resource name
        int id;
        missingView:
        {
            id = R.id.et_email_input;
            EditText etEmailInput = rootView.findViewById(id);
            if (etEmailInput == null) {
                break missingView;
            }
            id = R.id.et_number_input;
            EditText etNumberInput = rootView.findViewById(id);
            if (etNumberInput == null) {
                break missingView;
            }
            id = R.id.iv_issue_logo;
            ImageView ivIssueLogo = rootView.findViewById(id);
            if (ivIssueLogo == null) {
                break missingView;
            }
            id = R.id.space_bottom;
            Space spaceBottom = rootView.findViewById(id);
            if (spaceBottom == null) {
                break missingView;
            }
            id = R.id.spacer_1;
            Space spacer1 = rootView.findViewById(id);
            if (spacer1 == null) {
                break missingView;
            }
            id = R.id.spacer_2;
            Space spacer2 = rootView.findViewById(id);
            if (spacer2 == null) {
                break missingView;
            }
            id = R.id.spacer_3;
            Space spacer3 = rootView.findViewById(id);
            if (spacer3 == null) {
                break missingView;
            }
            id = R.id.spacer_4;
            Space spacer4 = rootView.findViewById(id);
            if (spacer4 == null) {
                break missingView;
            }
            id = R.id.status_bar;
            StatusBarView statusBar = rootView.findViewById(id);
            if (statusBar == null) {
                break missingView;
            }
            id = R.id.tools_bar;
            ToolBarView toolsBar = rootView.findViewById(id);
            if (toolsBar == null) {
                break missingView;
            }
            id = R.id.tv_desc_1;
            TextView tvDesc1 = rootView.findViewById(id);
            if (tvDesc1 == null) {
                break missingView;
            }
            id = R.id.tv_desc_2;
            TextView tvDesc2 = rootView.findViewById(id);
            if (tvDesc2 == null) {
                break missingView;
            }
            id = R.id.tv_eg;
            TextView tvEg = rootView.findViewById(id);
            if (tvEg == null) {
                break missingView;
            }
            id = R.id.tv_email;
            TextView tvEmail = rootView.findViewById(id);
            if (tvEmail == null) {
                break missingView;
            }
            id = R.id.tv_num;
            TextView tvNum = rootView.findViewById(id);
            if (tvNum == null) {
                break missingView;
            }
            id = R.id.tv_submit;
            TextView tvSubmit = rootView.findViewById(id);
            if (tvSubmit == null) {
                break missingView;
            }
            // The root is cast to ConstraintLayout, so a layout with a different root type fails
            // here with ClassCastException.
            ActivityPurchaseIssueBinding inflate = new ActivityPurchaseIssueBinding((ConstraintLayout) rootView,
                    etEmailInput, etNumberInput, ivIssueLogo, spaceBottom, spacer1,
                    spacer2, spacer3, spacer4, statusBar, toolsBar,
                    tvDesc1, tvDesc2, tvEg, tvEmail, tvNum,
                    tvSubmit);
            Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
            // Stored before returning so that initView, updateCoinNum and handleSubmitClick can
            // reach the views.
            binding = inflate;
            return inflate;
        }
        // Reached only through a break, when some required view was not found.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initView() {
        ActivityPurchaseIssueBinding activityPurchaseIssueBinding = binding;
        if (activityPurchaseIssueBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            activityPurchaseIssueBinding = null;
        }
        // The back listener is attached before the title and visibility settings; none of the
        // later toolbar calls depend on it.
        activityPurchaseIssueBinding.toolsBar.setListener(new BackClickListener(this));
        ActivityPurchaseIssueBinding activityPurchaseIssueBinding3 = binding;
        if (activityPurchaseIssueBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            activityPurchaseIssueBinding3 = null;
        }
        activityPurchaseIssueBinding3.toolsBar.applyCoinStyle(this,false);
        ActivityPurchaseIssueBinding activityPurchaseIssueBinding4 = binding;
        if (activityPurchaseIssueBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            activityPurchaseIssueBinding4 = null;
        }
        ToolBarView toolBarView = activityPurchaseIssueBinding4.toolsBar;
        String string = getString(R.string.purchase_issue);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.purchase_issue)");
        toolBarView.setTitle(string);
        ActivityPurchaseIssueBinding activityPurchaseIssueBinding5 = binding;
        if (activityPurchaseIssueBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            activityPurchaseIssueBinding5 = null;
        }
        activityPurchaseIssueBinding5.toolsBar.setBackVisible(true);
        ActivityPurchaseIssueBinding activityPurchaseIssueBinding6 = binding;
        if (activityPurchaseIssueBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            activityPurchaseIssueBinding6 = null;
        }
        activityPurchaseIssueBinding6.toolsBar.setFaqVisible(false);
        // Registers updateCoinNum with this activity as the owner, so each new coins value redraws
        // the toolbar count.
        getViewModel().coins.observe(this, value -> updateCoinNum(this,value));
        ActivityPurchaseIssueBinding activityPurchaseIssueBinding7 = binding;
        if (activityPurchaseIssueBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            activityPurchaseIssueBinding7 = null;
        }
        activityPurchaseIssueBinding7.tvSubmit.setOnClickListener(view -> handleSubmitClick(this,view));
        // Seeds coins from the device coin count held by TikTokManager, which the observer above
        // then shows.
        PurchaseIssueViewModel viewModel = getViewModel();
        TikTokManager tikTokManager = TikTokManager.INSTANCE;
        viewModel.updateUserCoins(tikTokManager.getDeviceCoins());
    }

    /**
     * Guests are turned away with a toast before either field is read, so nothing is checked or
     * sent for them.
     */
    public static final void handleSubmitClick(PurchaseIssueActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        TikTokManager tikTokManager = TikTokManager.INSTANCE;
        if (TikTokManager.isGuest) {
            ToastUtils.show(R.string.please_login_first, 0);
            return;
        }
        ActivityPurchaseIssueBinding activityPurchaseIssueBinding = activity.binding;
        ActivityPurchaseIssueBinding activityPurchaseIssueBinding2 = null;
        if (activityPurchaseIssueBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            activityPurchaseIssueBinding = null;
        }
        String email = activityPurchaseIssueBinding.etEmailInput.getText().toString();
        ActivityPurchaseIssueBinding activityPurchaseIssueBinding3 = activity.binding;
        if (activityPurchaseIssueBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        } else {
            activityPurchaseIssueBinding2 = activityPurchaseIssueBinding3;
        }
        String orderNumber = activityPurchaseIssueBinding2.etNumberInput.getText().toString();
        // Order numbers are accepted either in the GPA form or as digits with a dot
        if (activity.getViewModel().matchesPattern("^([\\w-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([\\w-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)$", email) ||
                activity.getViewModel().matchesPattern("GPA\\.[0-9]{4,4}-[0-9]{4,4}-[0-9]{4,4}-[0-9]{5,5}", orderNumber) ||
                activity.getViewModel().matchesPattern("[0-9]{19}\\.[0-9]{16}", orderNumber)) {
            // Once at least one field looks right, each field is checked on its own so the toast
            // names the field that is wrong. Example: a valid email with order "123" passes the
            // outer test but stops here with input_correct_order_num.
            if (!activity.getViewModel().matchesPattern("^([\\w-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([\\w-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)$", email)) {
                ToastUtils.show(activity.getString(R.string.input_correct_email_address));
                return;
            }
            if (!activity.getViewModel().matchesPattern("GPA\\.[0-9]{4,4}-[0-9]{4,4}-[0-9]{4,4}-[0-9]{5,5}", orderNumber) &&
                    !activity.getViewModel().matchesPattern("[0-9]{19}\\.[0-9]{16}", orderNumber)) {
                ToastUtils.show(activity.getString(R.string.input_correct_order_num));
                return;
            }
            // Made cancelable, so the user can dismiss the spinner with back while the request is
            // still pending; a later click reuses this dialog.
            if (activity.loadingDialog == null) {
                LoadingDialog2 loadingDialog2 = new LoadingDialog2(activity, false);
                activity.loadingDialog = loadingDialog2;
                loadingDialog2.setCancelable(true);
            }
            Dialog dialog = activity.loadingDialog;
            if (dialog == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mLoadingDialog");
                dialog = null;
            }
            // Shown before the request starts so it covers the whole wait; handleSubmitResult
            // dismisses it.
            dialog.show();
            // The result arrives through SubmitResultCallback, which handles the switch to the UI
            // thread itself.
            activity.getViewModel().submitIssueOrder(orderNumber, email, new SubmitResultCallback(activity));
            return;
        }
        ToastUtils.show(activity.getString(R.string.input_correct_order_num_and_email));
    }

    /**
     * Holds the activity so the result can reach its dialog and strings when submitIssueOrder
     * completes.
     */
    static final class SubmitResultCallback extends Lambda implements Function1 {
        final PurchaseIssueActivity activity;

        SubmitResultCallback(PurchaseIssueActivity purchaseIssueActivity) {
            super(1);
            this.activity = purchaseIssueActivity;
        }

        /**
         * The value must be a non-null IssueResult; the UI work is posted with runOnUiThread
         * because the dialog and toasts belong to the main thread, whichever thread calls this.
         */
        @Override
        public final Object invoke(final Object value) {
            Intrinsics.checkNotNullParameter(value, "it");
            activity.runOnUiThread(() -> handleSubmitResult(activity,(IssueResult) value));
            return Unit.INSTANCE;
        }

        /**
         * Dismisses the loading dialog only if it exists and is showing, so a dialog the user
         * already cancelled is left alone.
         */
        private static void handleSubmitResult(PurchaseIssueActivity activity, IssueResult result) {
            Intrinsics.checkNotNullParameter(activity, "this$0");
            Intrinsics.checkNotNullParameter(result, "$it");
            Dialog dialog;
            Dialog dialog2 = activity.loadingDialog;
            if ((dialog2 != null && dialog2.isShowing()) &&
                    (dialog = activity.loadingDialog) != null) {
                if (dialog != null) {
                    dialog.dismiss();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mLoadingDialog");
                }
            }
            // Maps the result by enum position: 0 is success, 1 is failure, 2 is already
            // submitted, and any other ordinal shows no toast. Reordering the IssueResult
            // constants would change which message appears.
            int ordinal = result.ordinal();
            if (ordinal == 0) {
                ToastUtils.show(activity.getString(R.string.submit_success));
            } else if (ordinal == 1) {
                ToastUtils.show(activity.getString(R.string.fail_to_submit));
            } else if (ordinal == 2) {
                ToastUtils.show(activity.getString(R.string.already_submit_this));
            }
        }
    }
}
