package com.privoto.likes.famous.fans.tiktok.booster.views;

/**
 * Emits values of T into the collector, with the continuation passed along.
 */
public interface FlowProducer<T> {

    Object produce(b41<? super T> collector, fw0<? super nv0> continuation);
}
