/*
 * Answers each call from plain in-memory lists and maps, so nothing is sent or kept past the
 * process; setting the user id also stores it as the user property _id, and each logged event is a
 * copy of its bundle with the name under _n and the second argument under _p.
 */
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the Google measurement SDK's instance (not served), with the calls that
 * views/MeasurementProxy forwards: it keeps events, the user id and user properties in memory.
 */
public class zzag {
    public final List<Bundle> events = new ArrayList<>();
    private final List<Bundle> conditionalUserProperties = new ArrayList<>();
    private final Map<String, Object> userProperties = new HashMap<>();
    private final String appInstanceId = UUID.randomUUID().toString();
    private final String appId;
    private final String appName;
    private String userId;

    public zzag(String appId, String appName) {
        this.appId = appId;
        this.appName = appName;
    }

    /** Conditional user properties of an origin whose name starts with the pattern. */
    public synchronized List<Bundle> zzb(String origin, String pattern) {
        List<Bundle> found = new ArrayList<>();
        for (Bundle property : conditionalUserProperties) {
            String name = property.getString("name", "");
            if ((origin == null || origin.equals(property.getString("origin"))) && (pattern == null || name.startsWith(pattern))) {
                found.add(property);
            }
        }
        return found;
    }

    /** The most user properties an app may set. */
    public int zzd(String appId) {
        return 25;
    }

    /** Clears a conditional user property. */
    public synchronized void zzb(String name, String origin, Bundle params) {
        conditionalUserProperties.removeIf(p -> name.equals(p.getString("name")) && (origin == null || origin.equals(p.getString("origin"))));
    }

    public String zzf() {
        return appInstanceId;
    }

    public synchronized Map<String, Object> zza(String origin, String pattern, boolean includeInternal) {
        Map<String, Object> found = new HashMap<>();
        for (Map.Entry<String, Object> entry : userProperties.entrySet()) {
            if ((pattern == null || entry.getKey().startsWith(pattern)) && (includeInternal || !entry.getKey().startsWith("_"))) {
                found.put(entry.getKey(), entry.getValue());
            }
        }
        return found;
    }

    /** Sets a conditional user property. */
    public synchronized void zza(Bundle params) {
        conditionalUserProperties.add(new Bundle(params));
    }

    public synchronized void zzb(String userId) {
        this.userId = userId;
        userProperties.put("_id", userId);
    }

    /** Logs an event. */
    public synchronized void zza(String eventName, String eventParam, Bundle params) {
        Bundle event = params == null ? new Bundle() : new Bundle(params);
        event.putString("_n", eventName);
        event.putString("_p", eventParam);
        events.add(event);
    }

    public String zzg() {
        return appId;
    }

    public synchronized void zzc(String name) {
        userProperties.remove(name);
    }

    public synchronized String zzd() {
        return userId;
    }

    public String zzc() {
        return appName;
    }

    public long zze() {
        return System.currentTimeMillis();
    }
}
