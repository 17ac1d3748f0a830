/*
 * Pending-purchase record for the coins screen: besides the sku, which the superclass constructor
 * keeps, it carries the coin pack and the activity that launched the flow.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import com.billing.pay.BillingPayManager;
import com.privoto.likes.famous.fans.tiktok.booster.bean.CoinsItemBean;
import com.privoto.likes.famous.fans.tiktok.booster.ui.activity.coin.GetCoinsActivity;

/**
 * The coin pack a purchase flow was launched for, and the screen that launched it; the manager
 * reports the flow's purchase of that sku to it.
 */
public final class BillingCallback extends BillingPayManager.PendingCallback {
    public final GetCoinsActivity activity;
    public final CoinsItemBean coinsItem;

    /**
     * The sku goes to PendingCallback, while the pack is stored separately; nothing here checks
     * that the two match.
     */
    public BillingCallback(GetCoinsActivity activity, CoinsItemBean coinsItem, String sku) {
        super(sku);
        this.activity = activity;
        this.coinsItem = coinsItem;
    }
}
