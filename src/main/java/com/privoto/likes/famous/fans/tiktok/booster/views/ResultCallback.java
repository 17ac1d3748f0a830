/*
 * Empty interface, typed by result, with no methods to implement.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

public interface ResultCallback<TResult> {
}
