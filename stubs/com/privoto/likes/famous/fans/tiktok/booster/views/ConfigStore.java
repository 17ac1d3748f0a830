package com.privoto.likes.famous.fans.tiktok.booster.views;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Stand-in for a Google measurement SDK internal (not served): settings stored per app id, read by views/ConfigFetchRunnable and views/StringConfigFetchTask. */
public class ConfigStore {
    public final Values provider = new Values();

    public Object getValue(String appId, ConfigFlag flag) {
        return flag.resolve(appId == null ? null : provider.getValue(appId, flag.name));
    }

    public static final class Values {
        /** Keyed by "appId/name". */
        public final Map<String, String> values = new ConcurrentHashMap<>();

        public String getValue(String appId, String name) {
            return values.get(appId + "/" + name);
        }
    }
}
