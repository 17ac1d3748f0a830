/*
 * Shows a static help page. getBinding inflates activity_help, checks each of its eleven required
 * views in order and stores the binding. initView then wires three clicks on it: back goes through
 * onBackPressed, the issue text opens PurchaseIssueActivity, and the other-issue text opens the
 * store page for this app. initView reads the binding field and throws if getBinding has not run
 * first.
 */
package com.privoto.likes.famous.fans.tiktok.booster.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.privoto.likes.famous.fans.tiktok.booster.R;
import com.privoto.likes.famous.fans.tiktok.booster.base.BaseActivity;
import com.privoto.likes.famous.fans.tiktok.booster.databinding.ActivityHelpBinding;
import com.privoto.likes.famous.fans.tiktok.booster.ui.activity.purchaseissue.PurchaseIssueActivity;
import com.privoto.likes.famous.fans.tiktok.booster.ui.views.StatusBarView;
import com.privoto.likes.famous.fans.tiktok.booster.views.AppUtils;

import kotlin.jvm.internal.Intrinsics;

public final class HelpActivity extends BaseActivity {
    /**
     * Set only by getBinding; initView throws an UninitializedPropertyAccessException naming
     * mBinding while it is null.
     */
    public ActivityHelpBinding binding;

    @Override
    public ViewBinding getBinding() {
        // No parent and attachToRoot false, so the returned view is the layout root and all
        // lookups below search inside it.
        View rootView = getLayoutInflater().inflate(R.layout.activity_help, null, false);
        // Remembers which view was looked up last, for the error message below
        int id = R.id.iv_back;
        // Each lookup runs only if the previous one found its view; the first miss leaves id on
        // that view, for example tv_2_1 when it is absent, and control falls to the throw at the
        // end.
        ImageView ivBack = (ImageView) rootView.findViewById(R.id.iv_back);
        if (ivBack != null) {
            id = R.id.status_bar;
            StatusBarView statusBar = (StatusBarView) rootView.findViewById(R.id.status_bar);
            if (statusBar != null) {
                id = R.id.top_view;
                Space topView = (Space) rootView.findViewById(R.id.top_view);
                if (topView != null) {
                    id = R.id.tv_1_1;
                    TextView tv11 = (TextView) rootView.findViewById(R.id.tv_1_1);
                    if (tv11 != null) {
                        id = R.id.tv_1_2;
                        TextView tv12 = (TextView) rootView.findViewById(R.id.tv_1_2);
                        if (tv12 != null) {
                            id = R.id.tv_1_3;
                            TextView tv13 = (TextView) rootView.findViewById(R.id.tv_1_3);
                            if (tv13 != null) {
                                id = R.id.tv_2_1;
                                TextView tv21 = (TextView) rootView.findViewById(R.id.tv_2_1);
                                if (tv21 != null) {
                                    id = R.id.tv_issue;
                                    TextView tvIssue = (TextView) rootView.findViewById(R.id.tv_issue);
                                    if (tvIssue != null) {
                                        id = R.id.tv_other_issue;
                                        TextView tvOtherIssue = (TextView) rootView.findViewById(R.id.tv_other_issue);
                                        if (tvOtherIssue != null) {
                                            id = R.id.tv_title_1;
                                            TextView tvTitle1 = (TextView) rootView.findViewById(R.id.tv_title_1);
                                            if (tvTitle1 != null) {
                                                id = R.id.tv_title_2;
                                                TextView tvTitle2 = (TextView) rootView.findViewById(R.id.tv_title_2);
                                                if (tvTitle2 != null) {
                                                    // Reached only when all eleven views exist; the cast
                                                    // fails with ClassCastException if the root is not a
                                                    // ConstraintLayout. No listeners are set here;
                                                    // initView sets them.
                                                    ActivityHelpBinding inflate = new ActivityHelpBinding((ConstraintLayout) rootView,
                                                            ivBack, statusBar, topView, tv11, tv12, tv13, tv21, tvIssue,
                                                            tvOtherIssue, tvTitle1, tvTitle2);
                                                    Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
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
        // getResourceName gives the full name of the missing view's id and throws
        // Resources.NotFoundException if the id has no name.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }

    @Override
    public void initView() {
        // Each listener is set after a fresh null check on the field; all three checks pass once
        // getBinding has stored it.
        ActivityHelpBinding activityHelpBinding = this.binding;
        if (activityHelpBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        activityHelpBinding.ivBack.setOnClickListener(
                view -> {
                    onBackButtonClick(HelpActivity.this, view);
                });
        ActivityHelpBinding activityHelpBinding2 = this.binding;
        if (activityHelpBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        activityHelpBinding2.tvIssue.setOnClickListener(
                view -> {
                    onPurchaseIssueClick(HelpActivity.this, view);
                });
        ActivityHelpBinding activityHelpBinding3 = this.binding;
        if (activityHelpBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        activityHelpBinding3.tvOtherIssue.setOnClickListener(
                view -> {
                    onRateClick(HelpActivity.this, view);
                });
    }

    /**
     * The back arrow acts like the system back key by calling onBackPressed.
     */
    public static final void onBackButtonClick(HelpActivity this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.onBackPressed();
    }

    /**
     * Passes this app's own package name to AppUtils.openStorePage when the other-issue text is
     * tapped.
     */
    public static final void onRateClick(HelpActivity this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        AppUtils.openStorePage(this$0, this$0.getPackageName());
    }

    /**
     * Starts PurchaseIssueActivity without finishing, so back returns to this help page.
     */
    public static final void onPurchaseIssueClick(HelpActivity this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.startActivity(new Intent(this$0, PurchaseIssueActivity.class));
    }
}
