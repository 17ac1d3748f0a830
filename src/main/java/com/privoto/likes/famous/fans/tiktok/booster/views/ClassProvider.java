/*
 * Marker subtype whose implementers return a Java Class object from getJavaClass.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

public abstract interface ClassProvider extends Marker {
    public abstract Class<?> getJavaClass();
}
