/*
 * Fixes the upstream source at construction. Subclasses implement subscribeActual by subscribing
 * their own Observer to source, which then passes transformed events downstream.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

/**
 * An Observable operator over one upstream source (what RxJava's internal
 * AbstractObservableWithUpstream is); FlatMapMaybe and ObservableDoOnEach extend it.
 */
public abstract class UpstreamObservable<T, U> extends Observable<U> {
    protected final ObservableSource<T> source;

    public UpstreamObservable(ObservableSource<T> source) {
        this.source = source;
    }
}
