/*
 * Base for order tabs that list entries from an OrderViewModel's orders in a RecyclerView. A
 * subclass calls observeList with its list view and item type, then asks the view model to load.
 * Each non-empty update builds a new RvOrderAdapter, sets a vertical LinearLayoutManager, adds a
 * divider decoration only if the view has no decoration yet, and sets the adapter. It works like
 * HistoryFragment apart from the view model type and the divider.
 */
package com.privoto.likes.famous.fans.tiktok.booster.ui.fragment.order;

import android.graphics.drawable.Drawable;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.privoto.likes.famous.fans.tiktok.booster.R;
import com.privoto.likes.famous.fans.tiktok.booster.adapter.RvOrderAdapter;
import com.privoto.likes.famous.fans.tiktok.booster.base.BaseFragment;
import com.privoto.likes.famous.fans.tiktok.booster.ui.views.CustomDividerItemDecoration;
import com.privoto.likes.famous.fans.tiktok.booster.views.TikTokManager;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public abstract class OrderFragment<T extends ViewBinding> extends BaseFragment {
    public RvOrderAdapter adapter;
    /**
     * Filled by the lazy initializer below. getViewModel reads it, so the provider lookup happens
     * once and returns the same OrderViewModel afterwards.
     */
    public final Lazy viewModel$delegate;

    public OrderFragment() {
        // Creates the view model lazily on first access
        final class ViewModelInitializer extends Lambda implements Function0 {
            public ViewModelInitializer() {
                super(0);
            }

            @Override
            public Object invoke() {
                // Scoped to this fragment, so each order tab keeps a separate OrderViewModel with
                // its own orders.
                return (OrderViewModel) new ViewModelProvider(OrderFragment.this).get(OrderViewModel.class);
            }
        }
        viewModel$delegate = LazyKt.lazy(new ViewModelInitializer());
    }

    public final void observeList(RecyclerView recyclerView, RvOrderAdapter.ItemType itemType) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(itemType, "itemType");
        // Every call adds another observer tied to this fragment's lifecycle, each capturing its
        // own view and item type.
        getViewModel().orders.observe(this, new androidx.lifecycle.Observer() {
            @Override
            public final void onChanged(Object obj) {
                OrderFragment.onOrdersChanged(OrderFragment.this, recyclerView, itemType, (ArrayList) obj);
            }
        });
    }

    public static final void onOrdersChanged(OrderFragment fragment, RecyclerView recyclerView, RvOrderAdapter.ItemType itemType, ArrayList it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(recyclerView, "$recyclerView");
        Intrinsics.checkNotNullParameter(itemType, "$itemType");
        // An empty update changes nothing, leaving any earlier adapter and divider in place.
        if (it.size() > 0) {
            Intrinsics.checkNotNullExpressionValue(it, "it");
            fragment.adapter = new RvOrderAdapter(itemType, it, null);
            recyclerView.setLayoutManager(new LinearLayoutManager(fragment.getContext()));
            // A decoration and a drawable are built on every non-empty update, though the count
            // check below keeps at most the first one attached.
            CustomDividerItemDecoration dividerItemDecoration = new CustomDividerItemDecoration(TikTokManager.getContext(), 1);
            // Resources.getDrawable throws NotFoundException for an unknown id, so this null check
            // only covers a null return.
            Drawable drawable = fragment.getResources().getDrawable(R.drawable.shape_order_item_decoration_divider);
            if (drawable == null) {
                throw new IllegalArgumentException("Drawable cannot be null.");
            }
            dividerItemDecoration.divider = drawable;
            dividerItemDecoration.drawLastDivider = false;
            // Added once per list, so a later update draws no second divider.
            if (recyclerView.getItemDecorationCount() == 0) {
                // The check counts decorations of any kind, so a decoration added elsewhere first
                // also keeps this divider off.
                recyclerView.addItemDecoration(dividerItemDecoration);
            }
            RvOrderAdapter rvOrderAdapter = fragment.adapter;
            if (rvOrderAdapter != null) {
                recyclerView.setAdapter(rvOrderAdapter);
            } else {
                // Unreachable after the assignment above; the helper throws an
                // UninitializedPropertyAccessException before throw null.
                Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                throw null;
            }
        }
    }

    public final OrderViewModel getViewModel() {
        return (OrderViewModel) this.viewModel$delegate.getValue();
    }
}
