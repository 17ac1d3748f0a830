/*
 * Supplies the two fragments of a pager, choosing the order or the history versions by isOrder,
 * and builds the tab views the screen places in its tab layout. The tab views are kept in creation
 * order so that selectTab can mark one selected and clear the rest. They must therefore be created
 * in page order, so that index i matches page i.
 */
package com.privoto.likes.famous.fans.tiktok.booster.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.privoto.likes.famous.fans.tiktok.booster.R;
import com.privoto.likes.famous.fans.tiktok.booster.databinding.ItemTabOrderHistoryBinding;
import com.privoto.likes.famous.fans.tiktok.booster.ui.fragment.history.follower.HistoryFollowerFragment;
import com.privoto.likes.famous.fans.tiktok.booster.ui.fragment.history.heart.HistoryHeartFragment;
import com.privoto.likes.famous.fans.tiktok.booster.ui.fragment.order.follower.OrderFollowerFragment;
import com.privoto.likes.famous.fans.tiktok.booster.ui.fragment.order.heart.OrderHeartFragment;

import java.util.ArrayList;

/**
 * The two pages of the order screen (isOrder) or the history screen: followers at 0, hearts at 1
 * (the task-created screens open Orders on page 0 for followers and 1 for hearts), and their tab
 * views, of which the selected one is shown selected.
 */
public final class VpOrderHistoryAdapter extends FragmentPagerAdapter {
    public final boolean isOrder;
    public final ArrayList<View> tabViews = new ArrayList<>();

    public VpOrderHistoryAdapter(boolean isOrder, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.isOrder = isOrder;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public Fragment getItem(int position) {
        // The pager calls this only when it holds no fragment for the page, so each page's
        // fragment is built once and kept afterwards.
        if (position == 0) {
            return isOrder ? new OrderFollowerFragment() : new HistoryFollowerFragment();
        }
        return isOrder ? new OrderHeartFragment() : new HistoryHeartFragment();
    }

    /** The tab view for a page, its title followers or hearts; the first one starts selected. */
    public View createTabView(Context context, int position) {
        ItemTabOrderHistoryBinding binding = ItemTabOrderHistoryBinding.inflate(LayoutInflater.from(context));
        binding.tvTab.setText(position == 0 ? R.string.followers : R.string.hearts);
        binding.rootView.setSelected(position == 0);
        // Every call adds a view, so creating the tabs a second time would leave the earlier views
        // in the list, and selectTab would toggle those too.
        tabViews.add(binding.rootView);
        return binding.rootView;
    }

    public void selectTab(int position) {
        for (int i = 0; i < tabViews.size(); i++) {
            // A position outside the list matches no index, so every tab is cleared.
            tabViews.get(i).setSelected(i == position);
        }
    }
}
