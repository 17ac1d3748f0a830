package com.privoto.likes.famous.fans.tiktok.booster.views;

import java.util.concurrent.Callable;

/**
 * Stand-in for Google Play Billing's acknowledge request (billing is not rebuilt here): asks the
 * Store to acknowledge the purchase and hands the result to the listener on the main thread.
 */
public final class AcknowledgeRunnable implements Callable<Void> {
    private final BillingClientImpl client;
    private final AcknowledgeParams params;
    private final AcknowledgePurchaseResponseListener listener;

    public AcknowledgeRunnable(BillingClientImpl client, AcknowledgeParams params, AcknowledgePurchaseResponseListener listener) {
        this.client = client;
        this.params = params;
        this.listener = listener;
    }

    @Override
    public Void call() {
        BillingResult result = client.acknowledge(params.purchaseToken);
        client.post(() -> listener.onAcknowledgePurchaseResponse(result));
        return null;
    }
}
