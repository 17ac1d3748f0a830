/*
 * Returns a Glide Key per package name, cached in a concurrent map so every later call in the
 * process gets the same key; the key text is the version code, or a random UUID when the package
 * lookup fails.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;

import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.signature.ObjectKey;

/**
 * Caches one key per package, built from the app's version code or a random UUID.
 */
public final class InstanceIdProvider {

  public static final ConcurrentMap<String, Key> cache = new
      ConcurrentHashMap<>();

  @NonNull
  public static Key getInstanceId(@NonNull Context context) {
    final String appIdHash = context.getPackageName();
    Key instanceId = cache.get(appIdHash);

    if (null == instanceId) {
      PackageInfo info;

      try {
        info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
      } catch (PackageManager.NameNotFoundException exc) {
        context.getPackageName();
        info = null;
      }

      // With versionCode 42 the key is ObjectKey("42"); the UUID fallback is cached too, so it
      // stays fixed until the process ends.
      final String uid = null != info ? String.valueOf(info.versionCode) :
          UUID.randomUUID().toString();
      instanceId = new ObjectKey(uid);
      // putIfAbsent keeps the first key stored if two threads miss at once, and both callers
      // return that key.
      final Key contextAlt = cache.putIfAbsent(appIdHash, instanceId);

      if (contextAlt != null) {
        instanceId = contextAlt;
      }
    }

    return instanceId;
  }
}
