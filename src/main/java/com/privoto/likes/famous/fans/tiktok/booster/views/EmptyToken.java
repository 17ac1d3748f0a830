/*
 * An empty final class with no members; instances differ only by identity.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

  public final class EmptyToken {
  }
