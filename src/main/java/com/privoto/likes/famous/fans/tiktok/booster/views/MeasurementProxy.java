/*
 * Adapts a zzag instance to the MeasurementBridge interface: every method passes its arguments
 * unchanged to one zzag method and returns that method's result, holding no state besides the
 * wrapped instance.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzag;

import java.util.List;
import java.util.Map;

/**
 * Forwards each bridge call to the wrapped measurement instance.
 */
public final class MeasurementProxy implements MeasurementBridge {
  public final zzag measurement;

  public MeasurementProxy(zzag measurement) {
    this.measurement = measurement;
  }

  @Override
  public List<Bundle> getConditionalUserProperties(String origin, String pattern) {
    // zzb is reached here, in clearConditionalUserProperty and in setUserId with two, three and
    // one arguments; Java picks the overload by argument count and types, so changing a parameter
    // type here can bind a different method.
    return measurement.zzb(origin, pattern);
  }

  @Override
  public int getMaxUserProperties(String appId) {
    return measurement.zzd(appId);
  }

  @Override
  public void clearConditionalUserProperty(String name, String origin, Bundle params) {
    measurement.zzb(name, origin, params);
  }

  @Override
  public String getAppInstanceId() {
    return measurement.zzf();
  }

  @Override
  public Map<String, Object> getUserProperties(String origin, String pattern, boolean includeInternal) {
    // zza likewise serves getUserProperties, setConditionalUserPropertyDefaults and logEvent
    // through different overloads, and zzc and zzd each have a no-argument and a one-argument
    // form.
    return measurement.zza(origin, pattern, includeInternal);
  }

  @Override
  public void setConditionalUserPropertyDefaults(Bundle params) {
    measurement.zza(params);
  }

  @Override
  public void setUserId(String userId) {
    measurement.zzb(userId);
  }

  @Override
  public void logEvent(String eventName, String eventParam, Bundle params) {
    measurement.zza(eventName, eventParam, params);
  }

  @Override
  public String getAppId() {
    return measurement.zzg();
  }

  @Override
  public void clearUserProperty(String name) {
    measurement.zzc(name);
  }

  @Override
  public String getAppInstanceIdKey() {
    return measurement.zzd();
  }

  @Override
  public String getAppName() {
    return measurement.zzc();
  }

  @Override
  public long getTimestamp() {
    return measurement.zze();
  }
}
