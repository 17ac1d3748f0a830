package com.privoto.likes.famous.fans.tiktok.booster.views;

/**
 * Stand-in for Google Play Billing's ConsumeResponseListener (billing is not rebuilt here).
 */
public interface ConsumeResponseListener {
    void onConsumeResponse(BillingResult billingResult, String purchaseToken);
}
