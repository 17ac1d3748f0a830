/*
 * Empty marker interface that carries a type parameter and declares no methods.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

public interface TypedMarker<R> {
}
