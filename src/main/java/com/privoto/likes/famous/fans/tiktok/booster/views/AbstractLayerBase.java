/*
 * Abstract subclass of LayerBase that adds no members of its own.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

public abstract class AbstractLayerBase extends LayerBase {
}
