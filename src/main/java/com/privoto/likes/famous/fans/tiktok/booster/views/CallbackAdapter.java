/*
 * Adapter from LoadCallback to NetworkCheckCallback: onLoaded maps straight to onComplete, with no
 * state or checks of its own.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

/**
 * Hands the end of a config fetch on to a NetworkCheckCallback.
 */
public final class CallbackAdapter implements LoadCallback {
    public final NetworkCheckCallback callback;

    public CallbackAdapter(NetworkCheckCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onLoaded() {
        callback.onComplete();
    }
}
