/*
 * Generic interface with no methods that only supplies a type parameter.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

public interface ResultMarker<R> {
}
