/*
 * A single-method callback, so it can be written as a lambda.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

/**
 * Told when a remote-config fetch is over, whether it brought new values or not.
 */
public interface LoadCallback {
    void onLoaded();
}
