/*
 * Adapter from the billing consume callback to BillingPayManager, which ties the response to the
 * purchase given at construction.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import com.billing.pay.BillingPayManager;

/**
 * Hands the Store's answer to consuming one purchase back to the manager.
 */
public final class PurchaseConsumeListener implements ConsumeResponseListener {
    public final BillingPayManager manager;
    public final PurchaseItem purchase;

    public PurchaseConsumeListener(BillingPayManager manager, PurchaseItem purchase) {
        this.manager = manager;
        this.purchase = purchase;
    }

    @Override
    public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
        // The token argument is dropped; the stored purchase identifies which consumption
        // finished.
        manager.onConsumeFinished(purchase, billingResult);
    }
}
