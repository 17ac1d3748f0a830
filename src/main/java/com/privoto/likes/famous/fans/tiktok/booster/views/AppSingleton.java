package com.privoto.likes.famous.fans.tiktok.booster.views;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

// Single shared instance, handed out through a synchronized accessor.
public class AppSingleton {

  /**
   * Created eagerly at class load, so getInstance never returns null.
   */
  public static final AppSingleton INSTANCE = new AppSingleton();

  /** How ads are preloaded; under AB_TEST the fetched config decides, stored under configKey. */
  public AbTestMode mode = AbTestMode.ONLY_3LAYERS;
  public String configKey = "PRELOAD_MODE";
  public final Handler handler = new Handler(Looper.getMainLooper());

  public static synchronized AppSingleton getInstance() {
    return INSTANCE;
  }

  /**
   * Fetches the remote config, keeps the preload mode it names under configKey and tells the
   * callback on the main thread.
   */
  public static void fetch(AppSingleton remoteConfig, Context context, LoadCallback callback) {
    ConfigManager config = ConfigManager.getInstance();
    config.fetch();
    String preloadMode = config.getString("preload_mode");
    if (!preloadMode.isEmpty()) {
      AppUtils.putSpString(context, remoteConfig.configKey, preloadMode);
    }
    remoteConfig.handler.post(callback::onLoaded);
  }
}
