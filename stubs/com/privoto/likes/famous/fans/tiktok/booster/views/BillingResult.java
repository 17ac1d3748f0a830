package com.privoto.likes.famous.fans.tiktok.booster.views;

/**
 * Stand-in for Google Play Billing's BillingResult (billing is not rebuilt here): the response code
 * of a billing call, a (0 is OK).
 */
public final class BillingResult {
    /**
     * Holds only the code; Play Billing's BillingResult also carries a debug message.
     */
    public final int a;

    public BillingResult(int responseCode) {
        this.a = responseCode;
    }

    @Override
    public String toString() {
        return "BillingResult(" + a + ")";
    }
}
