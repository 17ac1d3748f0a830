package com.privoto.likes.famous.fans.tiktok.booster.views;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * Stand-in for Google Play Billing's purchase (the billing service is not rebuilt here): a purchase
 * as the Play Store reports it, its JSON and the Store's signature of that JSON.
 */
public class PurchaseItem {
    public final String originalJson;
    public final String signature;
    private final JSONObject json;

    public PurchaseItem(String originalJson, String signature) {
        this.originalJson = originalJson;
        this.signature = signature;
        try {
            this.json = new JSONObject(originalJson);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public String getSku() {
        return json.optString("productId");
    }

    public String getPurchaseToken() {
        return json.optString("purchaseToken");
    }

    public String getOrderId() {
        return json.optString("orderId");
    }

    /** 1 purchased, 2 pending. */
    public int getPurchaseState() {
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
