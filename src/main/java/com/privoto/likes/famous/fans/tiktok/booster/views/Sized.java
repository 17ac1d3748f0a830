/*
 * Single-method contract for anything that reports its size as an int.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

public interface Sized {
    int size();
}
