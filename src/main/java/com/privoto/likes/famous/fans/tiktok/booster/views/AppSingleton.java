package com.privoto.likes.famous.fans.tiktok.booster.views;

// Single shared instance, handed out through a synchronized accessor.
public class AppSingleton {

  /**
   * Created eagerly at class load, so getInstance never returns null.
   */
  public static final AppSingleton INSTANCE = new AppSingleton();

  public static synchronized AppSingleton getInstance() {
    return INSTANCE;
  }
}
