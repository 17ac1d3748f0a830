/*
 * Enum of two ad kinds, OPEN_AD and INTERS_AD, with no data.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

public enum AdType {
    OPEN_AD, INTERS_AD
}
