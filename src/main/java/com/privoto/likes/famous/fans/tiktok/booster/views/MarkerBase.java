/*
 * An empty class with no members, open for subclassing.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

  public class MarkerBase {
  }
