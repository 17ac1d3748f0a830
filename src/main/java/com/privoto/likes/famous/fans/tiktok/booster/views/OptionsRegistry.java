/*
 * Empty holder: its Builder has no members, so it stores no options of its own.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

/** Holder of the experimental options that GlideBuilder collects (Glide keeps GlideExperiments.Builder package-private). */
public final class OptionsRegistry {
    public static final class Builder {
    }
}
