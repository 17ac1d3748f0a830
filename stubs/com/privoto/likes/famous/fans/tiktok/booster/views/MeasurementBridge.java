package com.privoto.likes.famous.fans.tiktok.booster.views;

import android.os.Bundle;
import java.util.List;
import java.util.Map;

/** Stand-in for a Google measurement SDK internal (not served): what the app sees of the measurement SDK; views/MeasurementProxy forwards it to zzag. */
public interface MeasurementBridge {
    List<Bundle> getConditionalUserProperties(String origin, String pattern);

    int getMaxUserProperties(String appId);

    void clearConditionalUserProperty(String name, String origin, Bundle params);

    String getAppInstanceId();

    Map<String, Object> getUserProperties(String origin, String pattern, boolean includeInternal);

    void setConditionalUserPropertyDefaults(Bundle params);

    void setUserId(String userId);

    void logEvent(String eventName, String eventParam, Bundle params);

    String getAppId();

    void clearUserProperty(String name);

    String getAppInstanceIdKey();

    String getAppName();

    long getTimestamp();
}
