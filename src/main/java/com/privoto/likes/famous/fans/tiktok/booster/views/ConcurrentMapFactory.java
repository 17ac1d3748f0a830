/*
 * Supplies a new empty ConcurrentHashMap on every get call; the constructor argument is ignored.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import java.util.concurrent.ConcurrentHashMap;

public class ConcurrentMapFactory implements Provider {
  public ConcurrentMapFactory(Gson2 constructorConstructor) {
  }

  @Override
  public ConcurrentHashMap get() {
    return new ConcurrentHashMap();
  }
}
