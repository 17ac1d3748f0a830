/*
 * Carries one purchase through an acknowledge request. When the answer arrives,
 * onAcknowledgeFinished gets the purchase, the result and the purchase's token in one call, so the
 * manager never has to match an answer to its purchase.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import com.billing.pay.BillingPayManager;

/**
 * Hands the Store's answer to acknowledging one purchase back to the manager.
 */
public final class AcknowledgeResponseListener implements AcknowledgePurchaseResponseListener {
    public final BillingPayManager manager;
    public final PurchaseItem purchase;

    public AcknowledgeResponseListener(BillingPayManager manager, PurchaseItem purchase) {
        this.manager = manager;
        this.purchase = purchase;
    }

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        // The token is read from the purchase when the answer arrives and is passed along with it.
        manager.onAcknowledgeFinished(purchase, billingResult, purchase.getPurchaseToken());
    }
}
