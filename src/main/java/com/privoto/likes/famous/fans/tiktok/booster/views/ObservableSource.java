package com.privoto.likes.famous.fans.tiktok.booster.views;

/**
 * A typed source that an observer can subscribe to.
 */
public interface ObservableSource<T> {

    /**
     * Subscribes the given observer to this source.
     *
     * @param observer the observer to subscribe
     */
    void subscribe(MaybeObserverInner<? super T> observer);
}
