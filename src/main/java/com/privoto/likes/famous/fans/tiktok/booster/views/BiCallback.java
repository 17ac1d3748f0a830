/*
 * Single-method callback; products is a raw List, so its element type is not checked.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import java.util.List;

/**
 * Result of a billing query: whether it succeeded, and what it found.
 */
public interface BiCallback {
    void onResult(boolean isSuccess, List products);
}
