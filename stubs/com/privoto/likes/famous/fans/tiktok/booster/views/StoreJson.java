package com.privoto.likes.famous.fans.tiktok.booster.views;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for Google Play Billing's JSON records (billing is not rebuilt here): what the Play
 * Store sends about a product or a purchase, its JSON as sent and the fields read from it.
 */
public abstract class StoreJson {
    public final String originalJson;
    protected final JSONObject json;

    protected StoreJson(String originalJson) {
        this.originalJson = originalJson;
        try {
            this.json = new JSONObject(originalJson);
        } catch (JSONException e) {
            // Play Billing's Purchase and SkuDetails constructors throw the JSONException itself
            // instead.
            throw new IllegalArgumentException(e);
        }
    }

    public String getSku() {
        return json.optString("productId");
    }
}
