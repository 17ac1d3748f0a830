/*
 * Hands BillingPayManager's completion callback back to the same manager: when onFinished is
 * called, the manager given at construction runs updateRefreshTime on whatever thread made the
 * call.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import com.billing.pay.BillingPayManager;

/**
 * Once a new refresh time is saved, the manager takes it over.
 */
public final class RefreshCallback implements BillingPayManager.Callback {
    public final BillingPayManager manager;

    public RefreshCallback(BillingPayManager manager) {
        this.manager = manager;
    }

    @Override
    public void onFinished() {
        manager.updateRefreshTime();
    }
}
