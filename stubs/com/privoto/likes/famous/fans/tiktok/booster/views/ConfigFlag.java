package com.privoto.likes.famous.fans.tiktok.booster.views;

/** Stand-in for a Google measurement SDK internal (not served): a named setting with the value it takes when none is stored. */
public class ConfigFlag {
    public final String name;
    public final Object defaultValue;

    public ConfigFlag(String name, Object defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    public Object resolve(Object value) {
        return value != null ? value : defaultValue;
    }
}
