/*
 * Base for history tabs that list records from a HistoryViewModel in a RecyclerView. A subclass
 * calls observeList with its list view and an item type, then asks the view model to load. Each
 * non-empty records update builds a fresh RvOrderAdapter, gives the view a new vertical
 * LinearLayoutManager and sets the adapter. The view model is created on first use through the
 * lazy delegate, and the adapter field always holds the last adapter built.
 */
package com.privoto.likes.famous.fans.tiktok.booster.ui.fragment.history;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.privoto.likes.famous.fans.tiktok.booster.adapter.RvOrderAdapter;
import com.privoto.likes.famous.fans.tiktok.booster.base.BaseFragment;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public abstract class HistoryFragment<T extends ViewBinding> extends BaseFragment {
    public RvOrderAdapter adapter;
    /**
     * Holds the lazy view model; getViewModel reads it, so the ViewModelProvider lookup runs once
     * per fragment instance.
     */
    public final Lazy viewModel$delegate;

    public HistoryFragment() {
        // Creates the view model lazily on first access
        final class ViewModelInitializer extends Lambda implements Function0 {
            public ViewModelInitializer() {
                super(0);
            }

            @Override
            public Object invoke() {
                // Keyed to this fragment, so each history fragment gets its own HistoryViewModel,
                // which outlives configuration changes.
                return (HistoryViewModel) new ViewModelProvider(HistoryFragment.this).get(HistoryViewModel.class);
            }
        }
        viewModel$delegate = LazyKt.lazy(new ViewModelInitializer());
    }

    /**
     * Each call adds a new observer bound to this fragment's lifecycle. The observer captures the
     * view and item type and passes them to onRecordsChanged on every update.
     */
    public final void observeList(RecyclerView recyclerView, RvOrderAdapter.ItemType itemType) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(itemType, "itemType");
        getViewModel().records.observe(this, new androidx.lifecycle.Observer() {
            @Override
            public final void onChanged(Object obj) {
                HistoryFragment.onRecordsChanged(HistoryFragment.this, recyclerView, itemType, (ArrayList) obj);
            }
        });
    }

    public static final void onRecordsChanged(HistoryFragment fragment, RecyclerView recyclerView, RvOrderAdapter.ItemType itemType, ArrayList it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(recyclerView, "$recyclerView");
        Intrinsics.checkNotNullParameter(itemType, "$itemType");
        // An empty list leaves the view untouched, so an adapter set by an earlier update, if any,
        // stays on screen.
        if (it.size() > 0) {
            Intrinsics.checkNotNullExpressionValue(it, "it");
            fragment.adapter = new RvOrderAdapter(itemType, it, null);
            recyclerView.setLayoutManager(new LinearLayoutManager(fragment.getContext()));
            RvOrderAdapter rvOrderAdapter = fragment.adapter;
            if (rvOrderAdapter != null) {
                recyclerView.setAdapter(rvOrderAdapter);
            } else {
                // The adapter was assigned just above, so this branch does not run; the helper
                // itself throws before the throw null is reached.
                Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                throw null;
            }
        }
    }

    public final HistoryViewModel getViewModel() {
        return (HistoryViewModel) this.viewModel$delegate.getValue();
    }
}
