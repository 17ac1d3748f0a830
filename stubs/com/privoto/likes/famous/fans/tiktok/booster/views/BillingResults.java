package com.privoto.likes.famous.fans.tiktok.booster.views;

/**
 * Stand-in for Google Play Billing's response codes (billing is not rebuilt here), as results.
 */
public final class BillingResults {
    /**
     * Built from a response code alone; the library's results also carry a debug message.
     */
    public static final BillingResult SERVICE_TIMEOUT = new BillingResult(-3);
    public static final BillingResult SUBSCRIPTIONS_NOT_SUPPORTED = new BillingResult(-2);
    public static final BillingResult ACKNOWLEDGE_NOT_SUPPORTED = new BillingResult(-2);
    public static final BillingResult SERVICE_DISCONNECTED = new BillingResult(-1);
    public static final BillingResult OK = new BillingResult(0);
    public static final BillingResult USER_CANCELED = new BillingResult(1);
    public static final BillingResult INVALID_PURCHASE_TOKEN = new BillingResult(5);
    public static final BillingResult INTERNAL_ERROR = new BillingResult(6);
    public static final BillingResult ITEM_NOT_OWNED = new BillingResult(8);

    private BillingResults() {
    }
}
