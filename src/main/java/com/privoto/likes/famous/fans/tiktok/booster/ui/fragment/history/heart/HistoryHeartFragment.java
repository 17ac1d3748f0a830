/*
 * Heart history tab: same flow as the follower tab, using its own layout, a HISTORY_HEART item
 * type and the request argument 2. createBinding fills the binding field. loadData then posts
 * loadHeartHistory, which observes the records and starts the load, and both throw
 * UninitializedPropertyAccessException if the binding is still null.
 */
package com.privoto.likes.famous.fans.tiktok.booster.ui.fragment.history.heart;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.privoto.likes.famous.fans.tiktok.booster.R;
import com.privoto.likes.famous.fans.tiktok.booster.adapter.RvOrderAdapter;
import com.privoto.likes.famous.fans.tiktok.booster.databinding.FragmentHistoryHeartBinding;
import com.privoto.likes.famous.fans.tiktok.booster.ui.fragment.history.HistoryFragment;

import kotlin.jvm.internal.Intrinsics;

public final class HistoryHeartFragment extends HistoryFragment {
    public FragmentHistoryHeartBinding binding;

    @Override
    public ViewBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflated without a parent or attachment. The checked inflater argument goes unused in
        // favour of getLayoutInflater().
        View view = getLayoutInflater().inflate(R.layout.fragment_history_heart, null, false);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rv_history_heart);
        // A missing rv_history_heart view stops creation at once, naming the resource id in the
        // exception.
        if (recyclerView == null) {
            String resourceName = view.getResources().getResourceName(R.id.rv_history_heart);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        FragmentHistoryHeartBinding inflate = new FragmentHistoryHeartBinding((ConstraintLayout) view, recyclerView);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        // loadData and loadHeartHistory both read this field, so it must be set before either
        // runs.
        this.binding = inflate;
        return inflate;
    }

    @Override
    public void loadData() {
        FragmentHistoryHeartBinding fragmentHistoryHeartBinding = this.binding;
        if (fragmentHistoryHeartBinding != null) {
            // Deferred through the view's queue, so observing and loading happen after loadData
            // returns.
            fragmentHistoryHeartBinding.recyclerView.post(new Runnable() {
                @Override
                public final void run() {
                    HistoryHeartFragment.loadHeartHistory(HistoryHeartFragment.this);
                }
            });
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
    }

    public static final void loadHeartHistory(HistoryHeartFragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        FragmentHistoryHeartBinding fragmentHistoryHeartBinding = fragment.binding;
        if (fragmentHistoryHeartBinding != null) {
            RecyclerView recyclerView = fragmentHistoryHeartBinding.recyclerView;
            Intrinsics.checkNotNullExpressionValue(recyclerView, "mBinding.rvHistoryHeart");
            // HISTORY_HEART is captured by the observer and handed to every adapter built from
            // later updates.
            fragment.observeList(recyclerView, RvOrderAdapter.ItemType.HISTORY_HEART);
            // Requested after observing, so the resulting records update reaches onRecordsChanged
            // for this list.
            fragment.getViewModel().getHistoryRecord(2);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
    }
}
