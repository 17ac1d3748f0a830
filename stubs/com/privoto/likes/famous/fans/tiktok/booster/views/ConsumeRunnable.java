package com.privoto.likes.famous.fans.tiktok.booster.views;

import java.util.concurrent.Callable;

/**
 * Stand-in for Google Play Billing's consume request (billing is not rebuilt here): asks the Store to
 * consume the purchase and hands the result to the listener on the main thread.
 */
public final class ConsumeRunnable implements Callable<Void> {
    private final BillingClientImpl client;
    private final ConsumeParams params;
    private final ConsumeResponseListener listener;

    public ConsumeRunnable(BillingClientImpl client, ConsumeParams params, ConsumeResponseListener listener) {
        this.client = client;
        this.params = params;
        this.listener = listener;
    }

    @Override
    public Void call() {
        BillingResult result = client.consume(params.a);
        client.post(() -> listener.onConsumeResponse(result, params.a));
        return null;
    }
}
