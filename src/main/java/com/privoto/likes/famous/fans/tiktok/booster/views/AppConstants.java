/*
 * Holds the remote-config default map, filled once in a static block with the force_upgrade and
 * preload_mode keys.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import java.util.HashMap;
import java.util.Map;

public final class AppConstants {
    /**
     * Remote-config defaults: no forced upgrade, and the preload mode of AppSingleton.mode.
     */
    public static final Map<String, String> defaultConfig = new HashMap<>();

    static {
        defaultConfig.put("force_upgrade", "");
        defaultConfig.put("preload_mode", "");
    }
}
