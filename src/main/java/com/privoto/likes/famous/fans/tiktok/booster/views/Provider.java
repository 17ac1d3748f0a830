package com.privoto.likes.famous.fans.tiktok.booster.views;

/**
 * Supplies a value.
 */
public interface Provider<T> {
  T get();
}
