package com.privoto.likes.famous.fans.tiktok.booster.views;

import java.util.concurrent.Callable;

/**
 * Applies the mapper to one fixed value and hands the resulting source to the observer.
 */
public final class ScalarFlatMapObservable<T, R> extends Observable<R> {
    public final Function2<? super T, ? extends ObservableSource2<? extends R>> mapper;
    public final T value;

    @Override
    public void subscribeActual(Observer2<? super R> observer) {
        EmptyDisposable emptyDisposable = EmptyDisposable.INSTANCE;
        ObservableSource2<? extends R> observableSource2;
        try {
            Object apply = this.mapper.apply(this.value);
            ObjectHelper.requireNonNull(apply, "The mapper returned a null ObservableSource");
            observableSource2 = (ObservableSource2) apply;
        } catch (Throwable th2) {
            // In each path handled here, onSubscribe comes before onError or onComplete, as the
            // observer protocol requires.
            observer.onSubscribe(emptyDisposable);
            observer.onError(th2);
            return;
        }
        // A Callable source is read directly instead of being subscribed to. A null result means
        // empty, so only onComplete follows.
        if (observableSource2 instanceof Callable) {
            Object call;
            try {
                call = ((Callable) observableSource2).call();
            } catch (Throwable th) {
                // Errors from the callable also go to AppUtils.reportError, while mapper errors do
                // not.
                AppUtils.reportError(th);
                observer.onSubscribe(emptyDisposable);
                observer.onError(th);
                return;
            }
            if (call == null) {
                observer.onSubscribe(emptyDisposable);
                observer.onComplete();
                return;
            }
            ScalarDisposable scalarDisposable = new ScalarDisposable(observer, call);
            observer.onSubscribe(scalarDisposable);
            scalarDisposable.run();
        } else {
            observableSource2.subscribe(observer);
        }
    }

    public ScalarFlatMapObservable(T t, Function2<? super T, ? extends ObservableSource2<? extends R>> function2) {
        this.value = t;
        this.mapper = function2;
    }
}
