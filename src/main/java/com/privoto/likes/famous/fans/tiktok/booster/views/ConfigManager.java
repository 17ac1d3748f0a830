/*
 * Singleton lookup of config strings: a fetched value wins over the default, and a key with
 * neither yields an empty string.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import java.util.HashMap;
import java.util.Map;

/**
 * Remote config: the values a fetch brought in, over the defaults of AppConstants.defaultConfig.
 * There is no remote-config service here: a fetch brings nothing, so the defaults stay in force.
 */
public final class ConfigManager {
    private static final ConfigManager INSTANCE = new ConfigManager();
    private final Map<String, String> fetched = new HashMap<>();

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    /** Asks the (absent) remote-config service for new values; none arrive. */
    public void fetch() {
    }

    public String getString(String key) {
        String value = fetched.get(key);
        if (value == null) {
            value = AppConstants.defaultConfig.get(key);
        }
        // Empty rather than null, so callers cannot tell an unset key from one set to an empty
        // string.
        return value == null ? "" : value;
    }
}
