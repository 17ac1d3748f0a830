/*
 * Billing listener contract: one call when client setup ends, and one for each purchase-flow
 * update, carrying the result and the purchases.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import java.util.List;

/**
 * Hears from the billing client: the end of its connection set-up, and the outcome of purchase
 * flows with the purchases they made.
 */
public interface PurchaseUpdateListener {
    void onSetupFinished(BillingResult billingResult);

    void onPurchasesUpdated(BillingResult billingResult, List<PurchaseItem> purchases);
}
