/*
 * Lists the four modes an A/B test setting can take.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

public enum AbTestMode {
    ONLY_3LAYERS,

    ONLY_AUTO,

    AB_TEST,

    BY_PERCENT
}
