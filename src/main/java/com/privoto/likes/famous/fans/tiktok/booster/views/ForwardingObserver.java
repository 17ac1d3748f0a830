/*
 * Relays onComplete to the wrapped NetworkCheckCallback, and does nothing when it was built with a
 * null delegate.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

public class ForwardingObserver implements NetworkCheckCallback {

    public final NetworkCheckCallback delegate;

    public ForwardingObserver(NetworkCheckCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onComplete() {
        if (this.delegate != null) {
            this.delegate.onComplete();
        }
    }

}
