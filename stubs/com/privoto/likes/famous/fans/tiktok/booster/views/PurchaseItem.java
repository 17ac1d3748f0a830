package com.privoto.likes.famous.fans.tiktok.booster.views;

import java.util.List;

/**
 * Stand-in for Google Play Billing's purchase (the billing service is not rebuilt here): a purchase
 * as the Play Store reports it, its JSON and the Store's signature of that JSON.
 */
public class PurchaseItem extends StoreJson {
    public final String signature;

    public PurchaseItem(String originalJson, String signature) {
        super(originalJson);
        this.signature = signature;
    }

    public String getPurchaseToken() {
        return json.optString("purchaseToken");
    }

    public String getOrderId() {
        return json.optString("orderId");
    }

    /** 1 purchased, 2 pending. */
    public int getPurchaseState() {
        // Returns the JSON number as it is; Play Billing's Purchase maps the raw value, turning 4
        // into 2 for pending and any other value into 1.
        return json.optInt("purchaseState");
    }

    public long getPurchaseTime() {
        return json.optLong("purchaseTime");
    }

    /**
     * The answer to a query of the purchases the user owns: its result and the purchases.
     */
    public static final class PurchasesResult {
        public final BillingResult billingResult;
        private final List<PurchaseItem> purchasesList;

        public PurchasesResult(BillingResult billingResult, List<PurchaseItem> purchasesList) {
            this.billingResult = billingResult;
            this.purchasesList = purchasesList;
        }

        public List<PurchaseItem> getPurchasesList() {
            return purchasesList;
        }
    }
}
