/*
 * Uploads nothing, unlike the real SDK; setting the page mode only stores it.
 */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Umeng's event reporting (the Umeng analytics service is not rebuilt here): events
 * are logged and kept in memory, "id" or "id:label".
 */
public final class MobclickAgent {
    public enum PageMode { AUTO, MANUAL }

    public static final List<String> events = new ArrayList<>();
    public static PageMode pageMode = PageMode.AUTO;

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }

    public static void onEvent(Context context, String eventId) {
        record(eventId);
    }

    public static void onEvent(Context context, String eventId, String label) {
        record(label == null ? eventId : eventId + ":" + label);
    }

    private static synchronized void record(String event) {
        Log.i("MobclickAgent", event);
        events.add(event);
    }
}
