/*
 * Single-method callback that receives an RxJava emitter and may throw.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import io.reactivex.ObservableEmitter;

public interface EmitterSubscriber<T> {
    void subscribe(ObservableEmitter<T> emitter) throws Exception;
}
