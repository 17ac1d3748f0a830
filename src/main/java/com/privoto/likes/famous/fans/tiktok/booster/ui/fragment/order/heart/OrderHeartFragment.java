/*
 * Shows order records in a RecyclerView, using the ORDER_HEART item type of the shared order
 * adapter. createBinding inflates fragment_order_heart, wraps its root and the rv_order_heart list
 * in a FragmentOrderHeartBinding and keeps it in binding. loadData needs that binding to be set
 * already. It posts setupOrderList onto the list's queue. setupOrderList then connects the list
 * through observeList and asks the view model for order record 2.
 */
package com.privoto.likes.famous.fans.tiktok.booster.ui.fragment.order.heart;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.privoto.likes.famous.fans.tiktok.booster.adapter.RvOrderAdapter;
import com.privoto.likes.famous.fans.tiktok.booster.databinding.FragmentOrderHeartBinding;
import com.privoto.likes.famous.fans.tiktok.booster.ui.fragment.order.OrderFragment;

import kotlin.jvm.internal.Intrinsics;

public final class OrderHeartFragment extends OrderFragment {
    /**
     * Set only by createBinding; loadData and setupOrderList throw an uninitialized-property
     * exception while it is still null.
     */
    public FragmentOrderHeartBinding binding;

    @Override
    public ViewBinding createBinding(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutinflater, "inflater");
        View view = getLayoutInflater().inflate(com.privoto.likes.famous.fans.tiktok.booster.R.layout.fragment_order_heart, null, false);
        // The list is required: if the inflated layout has no view with this ID, the method throws
        // a NullPointerException naming the resource instead of returning a binding.
        int i = com.privoto.likes.famous.fans.tiktok.booster.R.id.rv_order_heart;
        RecyclerView recyclerView = (RecyclerView) view.findViewById(i);
        if (recyclerView != null) {
            FragmentOrderHeartBinding binding2 = new FragmentOrderHeartBinding((ConstraintLayout) view, recyclerView);
            Intrinsics.checkNotNullExpressionValue(binding2, "inflate(layoutInflater)");
            this.binding = binding2;
            return binding2;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public void loadData() {
        FragmentOrderHeartBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        // Posting runs the setup on a later turn of the UI thread's message queue instead of
        // inside loadData itself.
        binding.rvOrderHeart.post(() -> {
            setupOrderList(this);
        });
    }


    public static final void setupOrderList(OrderHeartFragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        FragmentOrderHeartBinding binding = fragment.binding;
        // Checked again because this runs later from the posted task, and the field is read fresh
        // at that moment.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        RecyclerView recyclerView = binding.rvOrderHeart;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "mBinding.rvOrderHeart");
        // The adapter observer is attached before getOrderRecord starts, so the fetched orders land
        // in the list.
        fragment.observeList(recyclerView, RvOrderAdapter.ItemType.ORDER_HEART);
        fragment.getViewModel().getOrderRecord(2);
    }
}
