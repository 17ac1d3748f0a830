package com.privoto.likes.famous.fans.tiktok.booster.views;

/** The base of a drawn layer (Lottie's BaseLayer cannot be extended outside its package); it holds nothing itself. */
public abstract class LayerBase {
}
