/*
 * Delivers a product query's outcome in one call that pairs a success flag with the
 * AugmentedSkuDetails list.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import java.util.List;

/**
 * Result of a product query: whether it succeeded, and the stored products.
 */
public interface SkuCallback {
    void onResult(boolean isSuccess, List<AugmentedSkuDetails> products);
}
