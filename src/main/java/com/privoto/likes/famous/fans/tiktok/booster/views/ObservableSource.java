package com.privoto.likes.famous.fans.tiktok.booster.views;

import io.reactivex.MaybeObserver;

/**
 * A typed source that an observer can subscribe to.
 */
public interface ObservableSource<T> {

    /**
     * Subscribes the given observer to this source.
     *
     * @param observer the observer to subscribe
     */
    void subscribe(MaybeObserver<? super T> observer);
}
