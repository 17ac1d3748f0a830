/*
 * Holds two plain public fields on the application object, with no synchronization. Code that
 * reaches the application reads and writes them to hand the config-waiting ad setup over.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import android.app.Application;

/**
 * The application base: it holds the callback that loads the ad setup when that waits for the
 * fetched config.
 */
public abstract class UpgradeContext extends Application {
    /** True while the ad setup waits for the fetched config. */
    public boolean pending;
    public LoadCallback callback;
}
