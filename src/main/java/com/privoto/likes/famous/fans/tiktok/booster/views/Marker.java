/*
 * Empty interface that declares no methods; ClassProvider extends it.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

public interface Marker {
}
