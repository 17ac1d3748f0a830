/*
 * Follower order tab: inflates a ConstraintLayout holding a single RecyclerView and keeps the
 * binding. Its loadData posts a task that attaches the inherited orders observer with the
 * ORDER_FOLLOW item type, then requests orders with the argument 1. The binding field must be
 * filled by createBinding before loadData. Otherwise loadData, and the posted loadFollowerOrders,
 * throw UninitializedPropertyAccessException.
 */
package com.privoto.likes.famous.fans.tiktok.booster.ui.fragment.order.follower;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.privoto.likes.famous.fans.tiktok.booster.R;
import com.privoto.likes.famous.fans.tiktok.booster.adapter.RvOrderAdapter;
import com.privoto.likes.famous.fans.tiktok.booster.databinding.FragmentOrderFollowerBinding;
import com.privoto.likes.famous.fans.tiktok.booster.ui.fragment.order.OrderFragment;

import kotlin.jvm.internal.Intrinsics;

public final class OrderFollowerFragment extends OrderFragment {
    public FragmentOrderFollowerBinding binding;

    @Override
    public ViewBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // No parent and no attachment, so the returned root is placed by the caller. The
        // layoutInflater argument is only null-checked, and getLayoutInflater() inflates.
        View view = getLayoutInflater().inflate(R.layout.fragment_order_follower, null, false);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rv_order_follower);
        // If the layout lacks rv_order_follower, creation fails right away with the resource name
        // in the message.
        if (recyclerView == null) {
            String resourceName = view.getResources().getResourceName(R.id.rv_order_follower);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        FragmentOrderFollowerBinding inflate = new FragmentOrderFollowerBinding((ConstraintLayout) view, recyclerView);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        // Kept here because loadData and loadFollowerOrders reach the RecyclerView only through
        // this field.
        this.binding = inflate;
        return inflate;
    }

    @Override
    public void loadData() {
        FragmentOrderFollowerBinding fragmentOrderFollowerBinding = this.binding;
        if (fragmentOrderFollowerBinding != null) {
            // post defers the work to the view's queue, so it runs after loadData returns instead
            // of during it.
            fragmentOrderFollowerBinding.recyclerView.post(new Runnable() {
                @Override
                public final void run() {
                    OrderFollowerFragment.loadFollowerOrders(OrderFollowerFragment.this);
                }
            });
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
    }

    public static final void loadFollowerOrders(OrderFollowerFragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        FragmentOrderFollowerBinding fragmentOrderFollowerBinding = fragment.binding;
        if (fragmentOrderFollowerBinding != null) {
            RecyclerView recyclerView = fragmentOrderFollowerBinding.recyclerView;
            Intrinsics.checkNotNullExpressionValue(recyclerView, "mBinding.rvOrderFollower");
            // The observer goes on before the request, so the update that request posts reaches
            // onOrdersChanged with this view and ORDER_FOLLOW.
            fragment.observeList(recyclerView, RvOrderAdapter.ItemType.ORDER_FOLLOW);
            // Requests orders with the argument 1. The results arrive through the orders stream
            // observed just above, not as a return value.
            fragment.getViewModel().getOrderRecord(1);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
    }
}
