/*
 * Three choices of ad config source, from local layers only to fetched only.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

/**
 * Where the ad config comes from: the three preload layers only, the fetched config first, or the
 * fetched config only.
 */
public enum ConfigMode {
    ONLY_3LAYERS, PREFER_FC, ONLY_FC
}
