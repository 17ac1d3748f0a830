/*
 * Seven-parameter function type with result R; it declares no methods of its own.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

public interface SevenArgFunction<P1, P2, P3, P4, P5, P6, P7, R> extends ResultMarker<R> {
}
