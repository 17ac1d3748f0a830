package com.privoto.likes.famous.fans.tiktok.booster.views;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Stores a configuration value for the current app id in the shared reference
 * and wakes the thread waiting on it.
 */
public final class ConfigFetchRunnable implements Runnable {
    public final MeasurementClient owner;
    public final AtomicReference result;

    @Override
    public final void run() {
        // The lock on result must be held for notify to be legal, and the waiting thread has to
        // wait on this same object.
        synchronized (result) {
            try {
                AtomicReference reference = result;
                ConfigStore config = owner.runtime.config;
                AppInfo appInfo = owner.getAppInfo();
                // appId is read only after ensureInitialized has run.
                appInfo.ensureInitialized();
                reference.set(config.getValue(appInfo.appId, Flags.REQUESTED_FLAG));
            } finally {
                // notify sits in finally, so the waiter wakes even if reading the config throws.
                // In that case it finds the reference unchanged.
                result.notify();
            }
            return;
        }
    }

    public ConfigFetchRunnable(MeasurementClient owner, AtomicReference result) {
        this.owner = owner;
        this.result = result;
    }
}
