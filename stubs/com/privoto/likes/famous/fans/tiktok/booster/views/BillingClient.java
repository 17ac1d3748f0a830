package com.privoto.likes.famous.fans.tiktok.booster.views;

import android.app.Activity;

import java.util.List;

/**
 * Stand-in for Google Play Billing's BillingClient (billing is not rebuilt here): the calls the app
 * makes on it. BillingClientImpl is the one implementation.
 */
public abstract class BillingClient {

    /** Receives the answer to a product query, on the main thread. */
    public interface SkuDetailsResponseListener {
        void onSkuDetailsResponse(BillingResult billingResult, List<SkuInfo> skuDetailsList);
    }

    /**
     * Declares only these calls; Play Billing's BillingClient also has consumeAsync,
     * acknowledgePurchase, endConnection and isFeatureSupported.
     */
    public abstract boolean isReady();

    /** Connects; listener.onSetupFinished tells the result on the main thread. */
    public abstract void startConnection(PurchaseUpdateListener listener);

    /** The purchases of a type ("inapp" or "subs") that the user owns and that are not consumed. */
    public abstract PurchaseItem.PurchasesResult queryPurchases(String skuType);

    public abstract void querySkuDetailsAsync(SkuQueryParams params, SkuDetailsResponseListener listener);

    /** Opens the Store's purchase screen; its outcome reaches onPurchasesUpdated. */
    public abstract BillingResult launchBillingFlow(Activity activity, BillingFlowParams params);
}
