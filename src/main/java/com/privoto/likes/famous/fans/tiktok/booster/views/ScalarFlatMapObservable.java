/*
 * Observable that applies a mapper to one fixed value on each subscription and hands the resulting
 * source to the observer. A mapper failure or a null result is reported as an error after an empty
 * disposable. A Callable result is called directly instead of subscribed: an error goes to
 * onError, a null value completes with no item, and a value is emitted by a single-value emitter
 * that is passed to onSubscribe before it runs. Any other source gets the observer subscribed to
 * it directly.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.ObjectHelper;

public final class ScalarFlatMapObservable<T, R> extends Observable<R> {
    public final Function<? super T, ? extends ObservableSource<? extends R>> mapper;
    public final T value;

    @Override
    public void subscribeActual(Observer<? super R> observer) {
        EmptyDisposable emptyDisposable = EmptyDisposable.INSTANCE;
        ObservableSource<? extends R> observableSource2;
        try {
            Object apply = this.mapper.apply(this.value);
            // requireNonNull throws NullPointerException, which the catch below turns into
            // onError.
            ObjectHelper.requireNonNull(apply, "The mapper returned a null ObservableSource");
            observableSource2 = (ObservableSource) apply;
        } catch (Throwable th2) {
            observer.onSubscribe(emptyDisposable);
            observer.onError(th2);
            return;
        }
        if (observableSource2 instanceof Callable) {
            Object call;
            try {
                call = ((Callable) observableSource2).call();
            } catch (Throwable th) {
                // Errors from the callable also go to Exceptions.throwIfFatal, while mapper errors do
                // not.
                Exceptions.throwIfFatal(th);
                observer.onSubscribe(emptyDisposable);
                observer.onError(th);
                return;
            }
            if (call == null) {
                observer.onSubscribe(emptyDisposable);
                observer.onComplete();
                return;
            }
            SingleValueEmitter scalarDisposable = new SingleValueEmitter(observer, call);
            observer.onSubscribe(scalarDisposable);
            scalarDisposable.run();
        } else {
            observableSource2.subscribe(observer);
        }
    }

    public ScalarFlatMapObservable(T t, Function<? super T, ? extends ObservableSource<? extends R>> function2) {
        this.value = t;
        this.mapper = function2;
    }
}
