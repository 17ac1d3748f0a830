package com.privoto.likes.famous.fans.tiktok.booster.views;

import io.reactivex.SingleEmitter;

/**
 * A functional interface that has a {@code subscribe()} method that receives
 * a {@link SingleEmitter} instance.
 *
 * @param <T> the value type the Single signals
 */

public interface SingleOnSubscribe<T> {

    /**
     * @param emitter the emitter instance
     */
    void subscribe(SingleEmitter<T> emitter);

}
