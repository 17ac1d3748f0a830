/*
 * Runnable that resolves one string config flag for the app id and stores it in a shared
 * AtomicReference, then notifies a thread waiting on that reference.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import java.util.concurrent.atomic.AtomicReference;

public final class StringConfigFetchTask implements Runnable {
    public final AtomicReference result;
    public final AnalyticsComponent owner;

    public StringConfigFetchTask(AnalyticsComponent owner, AtomicReference result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public final void run() {
        // Holding the reference's monitor is required for notify, and the finally block wakes the
        // waiter even when the lookup throws.
        synchronized (this.result) {
            try {
                ConfigStore config = this.owner.runtime.config;
                AppIdentity identity = this.owner.getAppIdentity();
                identity.ensureInitialized();
                String appId = identity.appId;
                if (config == null) {
                    throw new NullPointerException();
                }
                ConfigFlag flag = ConfigFlags.STRING_SETTING;
                // With no app id, the provider is skipped and the flag resolves a null value.
                result.set((String) flag.resolve(appId != null ? config.provider.getValue(appId, flag.name) : null));
            } finally {
                // Wakes the thread waiting on the result.
                this.result.notify();
            }
        }
    }
}
