package com.privoto.likes.famous.fans.tiktok.booster.views;

/**
 * Forwards release to the wrapped callback; a null delegate makes release throw.
 */
public final class ForwardingWrapper extends NetworkCheckCallback {
    public final NetworkCheckCallback delegate;

    public ForwardingWrapper(NetworkCheckCallback networkCheckCallback) {
        this.delegate = networkCheckCallback;
    }

    @Override
    public void release() {
        this.delegate.release();
    }
}
