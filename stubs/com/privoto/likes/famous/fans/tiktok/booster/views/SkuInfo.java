package com.privoto.likes.famous.fans.tiktok.booster.views;

/**
 * Stand-in for Google Play Billing's product details (the billing service is not rebuilt here): a
 * product as the Play Store describes it in JSON.
 */
public class SkuInfo extends StoreJson {
    public SkuInfo(String originalJson) {
        super(originalJson);
    }

    public String getType() {
        return json.optString("type");
    }

    public String getPrice() {
        return json.optString("price");
    }

    public String getTitle() {
        return json.optString("title");
    }

    public String getDescription() {
        return json.optString("description");
    }
}
