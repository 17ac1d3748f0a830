/*
 * Both helpers pass straight through. addSuppressed attaches exception to cause with
 * Throwable.addSuppressed, and create returns the shared Random.Default rather than a new
 * generator.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import kotlin.random.Random;

/**
 * Platform helpers (the Kotlin library keeps its PlatformImplementations internal): adding a
 * suppressed exception and making the default random source.
 */
public class ThrowableSuppressor {
    public void addSuppressed(Throwable cause, Throwable exception) {
        cause.addSuppressed(exception);
    }

    public Random create() {
        return Random.Default;
    }
}
