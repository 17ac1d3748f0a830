package com.privoto.likes.famous.fans.tiktok.booster.views;

/**
 * Stand-in for Google Play Billing's AcknowledgePurchaseParams (billing is not rebuilt here): the
 * token of the purchase to acknowledge.
 */
public final class AcknowledgeParams {
    public String purchaseToken;

    public AcknowledgeParams(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }
}
