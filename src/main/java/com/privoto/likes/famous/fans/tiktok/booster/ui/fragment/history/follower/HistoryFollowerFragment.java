/*
 * Follower history tab: inflates a ConstraintLayout holding one RecyclerView and keeps its
 * binding. On loadData it posts a task that hooks the list to the inherited records observer and
 * requests history with the argument 1. Calls must run in the order createBinding, then loadData,
 * then the posted loadFollowerHistory. The binding must already be set when loadData runs, or both
 * later steps throw UninitializedPropertyAccessException.
 */
package com.privoto.likes.famous.fans.tiktok.booster.ui.fragment.history.follower;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.privoto.likes.famous.fans.tiktok.booster.R;
import com.privoto.likes.famous.fans.tiktok.booster.adapter.RvOrderAdapter;
import com.privoto.likes.famous.fans.tiktok.booster.databinding.FragmentHistoryFollowerBinding;
import com.privoto.likes.famous.fans.tiktok.booster.ui.fragment.history.HistoryFragment;

import kotlin.jvm.internal.Intrinsics;

public final class HistoryFollowerFragment extends HistoryFragment {
    public FragmentHistoryFollowerBinding binding;

    @Override
    public ViewBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflated with no parent and not attached, so the caller places the root. The inflater
        // argument is null-checked, but getLayoutInflater() does the inflating.
        View view = getLayoutInflater().inflate(R.layout.fragment_history_follower, null, false);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rv_history_follower);
        // A layout without rv_history_follower fails here, with the resource name in the message,
        // rather than later at first use.
        if (recyclerView == null) {
            String resourceName = view.getResources().getResourceName(R.id.rv_history_follower);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        FragmentHistoryFollowerBinding inflate = new FragmentHistoryFollowerBinding((ConstraintLayout) view, recyclerView);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        // Stored before returning, because loadData and loadFollowerHistory read this field and
        // throw while it is null.
        this.binding = inflate;
        return inflate;
    }

    @Override
    public void loadData() {
        FragmentHistoryFollowerBinding fragmentHistoryFollowerBinding = this.binding;
        if (fragmentHistoryFollowerBinding != null) {
            // post puts the task on the view's message queue, so observation and the load start
            // after loadData returns rather than inside it.
            fragmentHistoryFollowerBinding.recyclerView.post(new Runnable() {
                @Override
                public final void run() {
                    HistoryFollowerFragment.loadFollowerHistory(HistoryFollowerFragment.this);
                }
            });
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
    }

    public static final void loadFollowerHistory(HistoryFollowerFragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        FragmentHistoryFollowerBinding fragmentHistoryFollowerBinding = fragment.binding;
        if (fragmentHistoryFollowerBinding != null) {
            RecyclerView recyclerView = fragmentHistoryFollowerBinding.recyclerView;
            Intrinsics.checkNotNullExpressionValue(recyclerView, "mBinding.rvHistoryFollower");
            // The observer is registered before the request below, so any update that request
            // posts lands on this list.
            fragment.observeList(recyclerView, RvOrderAdapter.ItemType.HISTORY_FOLLOW);
            // The heart tab passes 2 here and this tab passes 1, so this value picks which records
            // the shared view model loads.
            fragment.getViewModel().getHistoryRecord(1);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
    }
}
