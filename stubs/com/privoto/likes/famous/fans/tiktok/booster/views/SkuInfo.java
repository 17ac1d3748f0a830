package com.privoto.likes.famous.fans.tiktok.booster.views;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for Google Play Billing's product details (the billing service is not rebuilt here): a
 * product as the Play Store describes it in JSON.
 */
public class SkuInfo {
    public final String originalJson;
    private final JSONObject json;

    public SkuInfo(String originalJson) {
        this.originalJson = originalJson;
        try {
            this.json = new JSONObject(originalJson);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public String getSku() {
        return json.optString("productId");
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
