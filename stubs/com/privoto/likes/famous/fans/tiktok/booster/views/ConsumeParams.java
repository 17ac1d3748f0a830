package com.privoto.likes.famous.fans.tiktok.booster.views;

/**
 * Stand-in for Google Play Billing's ConsumeParams (billing is not rebuilt here): the token of the
 * purchase to consume, a.
 */
public final class ConsumeParams {
    public String a;

    public ConsumeParams(String purchaseToken) {
        this.a = purchaseToken;
    }
}
