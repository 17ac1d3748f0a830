package com.privoto.likes.famous.fans.tiktok.booster.views;

import java.lang.reflect.Type;

/**
 * Knows how to create a specific instance of a type.
 *
 * @param <T> The type that this creator knows how to create
 */
public interface TypeCreator<T> {
  /**
   * The type passed in may be parameterized, not only a raw class.
   */
  T create(Type type);
}
