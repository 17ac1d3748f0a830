/*
 * Runs when the fetched config arrives: clears the upgrade context's pending flag, then asks
 * AppConfig to load with that context.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

/**
 * Loads the ad setup once the fetched config has arrived (ConfigMode.ONLY_FC).
 */
public final class ConfigCallback implements LoadCallback {
    public final AppConfig config;
    public final UpgradeContext upgradeContext;

    public ConfigCallback(AppConfig config, UpgradeContext upgradeContext) {
        this.config = config;
        this.upgradeContext = upgradeContext;
    }

    @Override
    public void onLoaded() {
        // Cleared before load, so the context no longer reads as waiting while the load runs.
        upgradeContext.pending = false;
        config.load(upgradeContext);
    }
}
