/*
 * Configuration contract the billing layer reads: the product id lists and the licence key are
 * required, while server verification is opt-in through two defaults.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import java.util.List;

import io.reactivex.Observable;

/**
 * What the app sells and how purchases are checked: the consumable products, the optional
 * non-consumables and subscriptions, and the Play licence key that signs purchases. A server check
 * is off unless the app asks for it and gives the request.
 */
public interface BillingConfig {
    List<String> productIds();

    String publicKey();

    List<String> nonConsumableIds();

    List<String> subscriptionIds();

    default boolean isServerVerify() {
        return false;
    }

    /**
     * Returns null by default, so call it only where isServerVerify has been overridden to return
     * true.
     */
    default Observable<String> createVerifyRequest(String purchaseToken, String sku) {
        return null;
    }
}
