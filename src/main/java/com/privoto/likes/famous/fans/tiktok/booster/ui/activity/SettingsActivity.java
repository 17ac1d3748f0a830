/*
 * Shows a settings screen with back, feedback, privacy-policy and logout entries. getBinding
 * inflates the layout, verifies each required view and stores the binding, and initView then
 * attaches one click handler per entry. Feedback hands the app's package name to
 * AppUtils.sendFeedback. Policy builds a BaseDialog around a PolicyDialogContext that can't be
 * dismissed by cancel or outside touch, and its positive button opens a policy page. Logout asks
 * for confirmation in an AlertDialog; on confirm it clears WebView cookies and calls
 * ActivityStack.forceLogout.
 */
package com.privoto.likes.famous.fans.tiktok.booster.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.webkit.CookieManager;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.privoto.likes.famous.fans.tiktok.booster.R;
import com.privoto.likes.famous.fans.tiktok.booster.base.BaseActivity;
import com.privoto.likes.famous.fans.tiktok.booster.databinding.ActivitySettingsBinding;
import com.privoto.likes.famous.fans.tiktok.booster.ui.views.StatusBarView;
import com.privoto.likes.famous.fans.tiktok.booster.views.ActivityStack;
import com.privoto.likes.famous.fans.tiktok.booster.views.AppUtils;
import com.privoto.likes.famous.fans.tiktok.booster.views.BaseDialog;
import com.privoto.likes.famous.fans.tiktok.booster.views.DialogAction;
import com.privoto.likes.famous.fans.tiktok.booster.views.PolicyClickListener;
import com.privoto.likes.famous.fans.tiktok.booster.views.PolicyDialogContext;
import com.privoto.likes.famous.fans.tiktok.booster.views.ResourceIds;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsActivity extends BaseActivity {
    /**
     * Set only in getBinding. initView throws an uninitialized-property exception if it is still
     * null.
     */
    public ActivitySettingsBinding binding;

    @Override
    public boolean isFullScreen() {
        return true;
    }

    @Override
    public ViewBinding getBinding() {
        View inflate = getLayoutInflater().inflate(R.layout.activity_settings, null, false);
        // i tracks the ID being looked up, so the exception below names whichever of the six views
        // was missing.
        int i = R.id.iv_back;
        ImageView imageView = (ImageView) inflate.findViewById(R.id.iv_back);
        if (imageView != null) {
            i = R.id.status_bar;
            StatusBarView statusBarView = (StatusBarView) inflate.findViewById(R.id.status_bar);
            if (statusBarView != null) {
                i = R.id.top_view;
                Space space = (Space) inflate.findViewById(R.id.top_view);
                if (space != null) {
                    i = R.id.tv_feedback;
                    TextView textView = (TextView) inflate.findViewById(R.id.tv_feedback);
                    if (textView != null) {
                        i = R.id.tv_logout;
                        TextView textView2 = (TextView) inflate.findViewById(R.id.tv_logout);
                        if (textView2 != null) {
                            i = R.id.tv_policy;
                            TextView textView3 = (TextView) inflate.findViewById(R.id.tv_policy);
                            if (textView3 != null) {
                                ActivitySettingsBinding activitySettingsBinding = new ActivitySettingsBinding(
                                        (ConstraintLayout) inflate, imageView, statusBarView, space, textView,
                                        textView2, textView3);
                                Intrinsics.checkNotNullExpressionValue(activitySettingsBinding, "inflate(layoutInflater)");
                                this.binding = activitySettingsBinding;
                                return activitySettingsBinding;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; later views are not checked.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public void initView() {
        ActivitySettingsBinding activitySettingsBinding = this.binding;
        if (activitySettingsBinding != null) {
            // Each handler is a static method given this activity. The four registrations are
            // independent, so their order has no effect.
            activitySettingsBinding.backIcon.setOnClickListener(view -> onBackClick(this, view));
            ActivitySettingsBinding activitySettingsBinding2 = this.binding;
            if (activitySettingsBinding2 != null) {
                activitySettingsBinding2.firstItem.setOnClickListener(view -> onFeedbackClick(this, view));
                ActivitySettingsBinding activitySettingsBinding3 = this.binding;
                if (activitySettingsBinding3 != null) {
                    activitySettingsBinding3.thirdItem.setOnClickListener(view -> onPolicyClick(this, view));
                    ActivitySettingsBinding activitySettingsBinding4 = this.binding;
                    if (activitySettingsBinding4 != null) {
                        activitySettingsBinding4.secondItem.setOnClickListener(view -> onLogoutClick(this, view));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
    }

    public static final void onBackClick(SettingsActivity activity, View v) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.onBackPressed();
    }

    public static final void onFeedbackClick(SettingsActivity activity, View v) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Passes the activity as context together with this app's package name.
        AppUtils.sendFeedback(activity, activity.getPackageName());
    }

    public static final void onPolicyClick(SettingsActivity activity, View v) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // One PolicyDialogContext serves as the dialog's content view, as the context for the
        // positive-button URL call, and as input to the dialog listener.
        PolicyDialogContext policyContext = new PolicyDialogContext(activity);
        BaseDialog.Builder builder = new BaseDialog.Builder(activity);
        builder.customView(policyContext, false);
        builder.positiveText(ResourceIds.close_policy);
        // Opens the policy page through AppUtils.openUrl, using the content view's context rather
        // than the activity directly.
        builder.positiveListener = view -> AppUtils.openUrl(policyContext.getContext(), "https://privacy-policy.example/home");
        builder.dialogListener = new PolicyClickListener(policyContext);
        // With cancel disabled both by back and by outside touch, the user can leave only through
        // the dialog's own actions.
        builder.cancelable = false;
        builder.canceledOnTouchOutside = false;
        builder.canceledOnTouchOutside = false;
        // Constructed only after every builder field is set, since the builder is handed whole to
        // the constructor.
        BaseDialog materialDialog = new BaseDialog(builder);
        // -16777216 is 0xFF000000, opaque black, for the positive button text; -1 below is
        // 0xFFFFFFFF, an opaque white window background.
        materialDialog.getActionButton(DialogAction.POSITIVE).setTextColor(-16777216);
        materialDialog.getWindow().setBackgroundDrawable(new ColorDrawable(-1));
        materialDialog.show();
    }

    public static final void onLogoutClick(SettingsActivity activity, View v) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The title is the log_out string with "?" appended. Both button labels are upper-cased in
        // the default locale. Confirm goes to onLogoutConfirm and cancel only dismisses; back or
        // an outside touch also closes it, since it is cancelable.
        AlertDialog d = new AlertDialog.Builder(activity).setTitle(Intrinsics.stringPlus(activity.getString(R.string.log_out), "?")).setMessage(activity.getString(R.string.sure_log_out_coin_reserved_in_account)).setPositiveButton(activity.getString(R.string.log_out).toUpperCase(), (dialog, which) -> onLogoutConfirm(activity, dialog, which)).setNegativeButton(activity.getString(R.string.cancel).toUpperCase(), SettingsActivity::onLogoutCancel).setCancelable(true).create();
        // show must come first, because AlertDialog creates its buttons when shown and getButton
        // returns null before that.
        d.show();
        // -1 and -2 are DialogInterface.BUTTON_POSITIVE and BUTTON_NEGATIVE. Both get -16776961,
        // which is 0xFF0000FF, opaque blue.
        d.getButton(-1).setTextColor(-16776961);
        d.getButton(-2).setTextColor(-16776961);
    }

    public static final void onLogoutConfirm(SettingsActivity activity, DialogInterface dialog, int which) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The dialog is dismissed first, then every WebView cookie is removed, and only then does
        // forceLogout run.
        dialog.dismiss();
        CookieManager.getInstance().removeAllCookie();
        ActivityStack.instance.forceLogout(activity, false);
    }

    public static final void onLogoutCancel(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
