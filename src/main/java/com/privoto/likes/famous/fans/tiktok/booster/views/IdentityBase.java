/*
 * A Flowable that adds no operator logic: subscribing to it subscribes the same subscriber to
 * source.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import io.reactivex.Flowable;
import org.reactivestreams.Subscriber;

/**
 * A Flowable over one upstream Flowable that hands each subscriber straight to it (the upstream
 * holder of RxJava's internal AbstractFlowableWithUpstream).
 */
public abstract class IdentityBase<T, R> extends Flowable<R> {
    protected final Flowable<T> source;

    public IdentityBase(Flowable<T> source) {
        this.source = source;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void subscribeActual(Subscriber<? super R> subscriber) {
        // The cast lets an R subscriber receive T items, which only holds when a subclass keeps T
        // and R the same.
        source.subscribe((Subscriber<? super T>) subscriber);
    }
}
