/*
 * Generic single-method consumer that receives one value of type T.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

public interface Callback<T> {
    void accept(T t);
}
