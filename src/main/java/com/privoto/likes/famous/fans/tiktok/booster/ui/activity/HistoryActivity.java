/*
 * Shows a tab strip over a swipeable pager of order-history pages. getBinding inflates the layout,
 * checks that each required child view exists, and stores the binding. initView then posts the
 * pager setup to run later and wires the back arrow. setupPager links the TabLayout to the
 * ViewPager and installs a VpOrderHistoryAdapter built on the support fragment manager. It then
 * swaps each tab's content for a view the adapter makes, and tells the adapter the new position
 * whenever the page changes. The binding and adapter fields are shared state that must be set
 * before these steps read them.
 */
package com.privoto.likes.famous.fans.tiktok.booster.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.privoto.likes.famous.fans.tiktok.booster.R;
import com.privoto.likes.famous.fans.tiktok.booster.adapter.VpOrderHistoryAdapter;
import com.privoto.likes.famous.fans.tiktok.booster.base.BaseActivity;
import com.privoto.likes.famous.fans.tiktok.booster.databinding.ActivityHistoryBinding;
import com.privoto.likes.famous.fans.tiktok.booster.ui.views.StatusBarView;
import com.google.android.material.tabs.TabLayout;

import kotlin.jvm.internal.Intrinsics;

public final class HistoryActivity extends BaseActivity {
    /**
     * Set only in getBinding. initView and setupPager throw an uninitialized-property exception if
     * it is still null, so getBinding must run before initView.
     */
    public ActivityHistoryBinding binding;
    /**
     * Created in setupPager. Both the tab views and the page-change listener read it, and each
     * throws if it is null, so the adapter must exist before either runs.
     */
    public VpOrderHistoryAdapter adapter;

    /**
     * Static, so it takes the activity explicitly; initView posts it onto the pager's queue. Every
     * read of the binding or the adapter repeats the null check and throws the same
     * uninitialized-property exception rather than continuing half set up.
     */
    public static final void setupPager(HistoryActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        ActivityHistoryBinding activityHistoryBinding = activity.binding;
        if (activityHistoryBinding != null) {
            // Linking before the adapter is set lets the TabLayout pick up the adapter installed
            // below and build one tab per page. That is why the tab count read afterward matches
            // the pages.
            activityHistoryBinding.tabLayout.setupWithViewPager(activityHistoryBinding.vpHistory);
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
            // Built on this activity's support fragment manager, so the page fragments it supplies
            // are managed by this activity.
            VpOrderHistoryAdapter orderHistoryAdapter = new VpOrderHistoryAdapter(false, supportFragmentManager);
            activity.adapter = orderHistoryAdapter;
            ActivityHistoryBinding activityHistoryBinding2 = activity.binding;
            if (activityHistoryBinding2 != null) {
                activityHistoryBinding2.vpHistory.setAdapter(orderHistoryAdapter);
                ActivityHistoryBinding activityHistoryBinding3 = activity.binding;
                if (activityHistoryBinding3 != null) {
                    // Read after setAdapter, so it reflects the adapter's pages. With zero tabs
                    // the loop body never runs and only the listener is added.
                    int n = activityHistoryBinding3.tabLayout.getTabCount();
                    int i = 0;
                    while (i < n) {
                        // Taken before the increment, so the loop visits 0 to n-1. For example,
                        // with n = 3 it handles tabs 0, 1 and 2.
                        int index = i;
                        i++;
                        ActivityHistoryBinding activityHistoryBinding4 = activity.binding;
                        if (activityHistoryBinding4 != null) {
                            TabLayout.Tab tab = activityHistoryBinding4.tabLayout.getTabAt(index);
                            // getTabAt can return null; such a position is skipped and keeps its
                            // default look.
                            if (tab != null) {
                                VpOrderHistoryAdapter vpOrderHistoryAdapter = activity.adapter;
                                if (vpOrderHistoryAdapter != null) {
                                    // Replaces the tab's default content with the adapter's view
                                    // for that same position, so tab i and page i stay paired.
                                    tab.setCustomView(vpOrderHistoryAdapter.createTabView(activity, index));
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                                    throw null;
                                }
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                    }
                    ActivityHistoryBinding activityHistoryBinding5 = activity.binding;
                    if (activityHistoryBinding5 != null) {
                        // Only onPageSelected does work. Each time a swipe or tab tap settles on a
                        // new page, the adapter is told the new position; the other two callbacks
                        // are empty on purpose.
                        activityHistoryBinding5.vpHistory.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                            @Override
                            public void onPageSelected(int position) {
                                VpOrderHistoryAdapter vpOrderHistoryAdapter = activity.adapter;
                                if (vpOrderHistoryAdapter == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                                    throw null;
                                }
                                vpOrderHistoryAdapter.selectTab(position);
                            }

                            @Override
                            public void onPageScrollStateChanged(int state) {
                            }

                            @Override
                            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                            }
                        });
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

    @Override
    public boolean isFullScreen() {
        return true;
    }

    @Override
    public ViewBinding getBinding() {
        // Inflated with no parent and not attached. The root travels inside the returned binding.
        View inflate = getLayoutInflater().inflate(R.layout.activity_history, null, false);
        // i always holds the ID being looked up next, so a failed lookup reports that view's
        // resource name. For example, if tab_layout is absent, i is R.id.tab_layout when the
        // exception is thrown.
        int i = R.id.iv_back;
        ImageView imageView = (ImageView) inflate.findViewById(R.id.iv_back);
        if (imageView != null) {
            i = R.id.status_bar;
            StatusBarView statusBarView = (StatusBarView) inflate.findViewById(R.id.status_bar);
            if (statusBarView != null) {
                i = R.id.tab_layout;
                TabLayout tabLayout = (TabLayout) inflate.findViewById(R.id.tab_layout);
                if (tabLayout != null) {
                    i = R.id.top_view;
                    Space space = (Space) inflate.findViewById(R.id.top_view);
                    if (space != null) {
                        i = R.id.vp_history;
                        ViewPager viewPager = (ViewPager) inflate.findViewById(R.id.vp_history);
                        if (viewPager != null) {
                            ActivityHistoryBinding activityHistoryBinding = new ActivityHistoryBinding(
                                    (ConstraintLayout) inflate, imageView, statusBarView, tabLayout, space, viewPager);
                            Intrinsics.checkNotNullExpressionValue(activityHistoryBinding, "inflate(layoutInflater)");
                            this.binding = activityHistoryBinding;
                            return activityHistoryBinding;
                        }
                    }
                }
            }
        }
        // Reached only when one of the five lookups returned null; the remaining views are never
        // checked.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public void initView() {
        ActivityHistoryBinding activityHistoryBinding = this.binding;
        if (activityHistoryBinding != null) {
            // post queues the pager setup to run after initView returns, not inside it; setupPager
            // then reads the binding again itself.
            activityHistoryBinding.vpHistory.post(() -> setupPager(this));
            ActivityHistoryBinding activityHistoryBinding2 = this.binding;
            if (activityHistoryBinding2 != null) {
                activityHistoryBinding2.ivBack.setOnClickListener(view -> onBackClick(this, view));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
    }

    /**
     * Static with the activity passed in. The back arrow behaves the same as the system back
     * action.
     */
    public static final void onBackClick(HistoryActivity activity, View it) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.onBackPressed();
    }
}
