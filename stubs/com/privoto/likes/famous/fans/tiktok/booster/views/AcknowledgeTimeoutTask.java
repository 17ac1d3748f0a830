package com.privoto.likes.famous.fans.tiktok.booster.views;

/**
 * Stand-in for Google Play Billing's acknowledge timeout (billing is not rebuilt here): tells the
 * listener that the Store did not answer in time.
 */
public final class AcknowledgeTimeoutTask implements Runnable {
    private final AcknowledgePurchaseResponseListener listener;

    public AcknowledgeTimeoutTask(AcknowledgePurchaseResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onAcknowledgePurchaseResponse(BillingResults.SERVICE_TIMEOUT);
    }
}
