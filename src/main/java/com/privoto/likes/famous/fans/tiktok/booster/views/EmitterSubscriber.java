package com.privoto.likes.famous.fans.tiktok.booster.views;

public interface EmitterSubscriber<T> {
    /**
     * Receives the emitter to push values to, and may throw any exception.
     */
    void subscribe(ValueEmitter<T> emitter) throws Exception;
}
