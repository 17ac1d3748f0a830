package com.privoto.likes.famous.fans.tiktok.booster.views;

/**
 * Forwards onComplete to the wrapped callback; a null delegate makes onComplete throw.
 */
public final class ForwardingWrapper implements NetworkCheckCallback {
    public final NetworkCheckCallback delegate;

    public ForwardingWrapper(NetworkCheckCallback networkCheckCallback) {
        this.delegate = networkCheckCallback;
    }

    @Override
    public void onComplete() {
        this.delegate.onComplete();
    }
}
