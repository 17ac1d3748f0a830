/*
 * Bridges the coin list adapter's item clicks to the coins screen. Each tap calls the static
 * launchPurchase with the bound activity and the tapped pack, and keeps no state between taps.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import com.privoto.likes.famous.fans.tiktok.booster.adapter.RvGetCoinsAdapter;
import com.privoto.likes.famous.fans.tiktok.booster.bean.CoinsItemBean;
import com.privoto.likes.famous.fans.tiktok.booster.ui.activity.coin.GetCoinsActivity;

/**
 * A tapped coin pack starts its purchase on the coins screen.
 */
public final class CoinItemClickListener implements RvGetCoinsAdapter.OnItemClickListener {
    public final GetCoinsActivity activity;

    public CoinItemClickListener(GetCoinsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(CoinsItemBean item) {
        GetCoinsActivity.launchPurchase(activity, item);
    }
}
