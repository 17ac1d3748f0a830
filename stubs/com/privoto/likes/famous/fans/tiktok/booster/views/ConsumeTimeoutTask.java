package com.privoto.likes.famous.fans.tiktok.booster.views;

/**
 * Stand-in for Google Play Billing's consume timeout (billing is not rebuilt here): tells the
 * listener that the Store did not answer in time.
 */
public final class ConsumeTimeoutTask implements Runnable {
    private final ConsumeResponseListener listener;
    private final ConsumeParams params;

    public ConsumeTimeoutTask(ConsumeResponseListener listener, ConsumeParams params) {
        this.listener = listener;
        this.params = params;
    }

    @Override
    public void run() {
        listener.onConsumeResponse(BillingResults.SERVICE_TIMEOUT, params.a);
    }
}
