/*
 * A generic function type that takes four arguments and returns R.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

public interface QuadFunction<P1, P2, P3, P4, R> extends ResultMarker<R> {
    R invoke(P1 p1, P2 p2, P3 p3, P4 p4);
}
