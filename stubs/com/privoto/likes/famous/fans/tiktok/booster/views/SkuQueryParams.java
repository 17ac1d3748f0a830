package com.privoto.likes.famous.fans.tiktok.booster.views;

import java.util.List;

/**
 * Stand-in for Google Play Billing's SkuDetailsParams (billing is not rebuilt here): which products
 * of which type ("inapp" or "subs") a query asks for.
 */
public final class SkuQueryParams {
    public String skuType;
    public List<String> skuList;
}
