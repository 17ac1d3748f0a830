/*
 * Wraps an upstream source so that user actions run with each signal. subscribeActual wraps the
 * downstream observer in DoOnEachObserver and subscribes that observer to the source. The observer
 * runs the matching action before it forwards onNext, onError or onComplete, and it runs the
 * after-terminate action once the stream has ended. A done flag blocks signals after the end, and
 * a failing action becomes an error for downstream or is sent to RxJavaPlugins.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;

public final class ObservableDoOnEach<T> extends UpstreamObservable<T, T> {
    public final Consumer<? super T> onNextAction;
    public final Consumer<? super Throwable> onErrorAction;
    public final Action onCompleteAction;
    public final Action onAfterTerminateAction;

    /**
     * All four actions must be non-null, because each is invoked without a null check.
     */
    public ObservableDoOnEach(ObservableSource<T> o, Consumer<? super T> onNextAction, Consumer<? super Throwable> onErrorAction, Action onCompleteAction, Action onAfterTerminateAction) {
        super(o);
        this.onNextAction = onNextAction;
        this.onErrorAction = onErrorAction;
        this.onCompleteAction = onCompleteAction;
        this.onAfterTerminateAction = onAfterTerminateAction;
    }

    @Override
    public void subscribeActual(Observer<? super T> t) {
        DoOnEachObserver<T> d = new DoOnEachObserver<T>(
                t, onNextAction, onErrorAction, onCompleteAction, onAfterTerminateAction);
        source.subscribe(d);
    }

    public static final class DoOnEachObserver<T> implements Observer<T>, Disposable {

        public final Observer<? super T> downstream;
        public final Consumer<? super T> onNextAction;
        public final Consumer<? super Throwable> onErrorAction;
        public final Action onCompleteAction;
        public final Action onAfterTerminateAction;

        public Disposable upstream;

        public boolean done;

        public DoOnEachObserver(Observer<? super T> actual,
                         Consumer<? super T> onNext,
                         Consumer<? super Throwable> onError,
                         Action onComplete,
                         Action onAfterTerminate) {
            this.downstream = actual;
            this.onNextAction = onNext;
            this.onErrorAction = onError;
            this.onCompleteAction = onComplete;
            this.onAfterTerminateAction = onAfterTerminate;
        }

        @Override
        public void onSubscribe(Disposable d) {
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;

                // Downstream receives this observer as its Disposable, so dispose and isDisposed
                // reach the upstream through it.
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T t) {
            if (done) {
                return;
            }

            try {
                onNextAction.accept(t);
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                upstream.dispose();
                onError(e);
                return;
            }

            downstream.onNext(t);
        }

        @Override
        public void onError(Throwable t) {
            // A second terminal signal never reaches downstream; it goes to the global
            // RxJavaPlugins handler instead.
            if (done) {
                RxJavaPlugins.onError(t);
                return;
            }

            done = true;

            try {
                onErrorAction.accept(t);
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                // The original error and the action's failure are delivered together, with the
                // original first.
                t = new CompositeException(t, e);
            }

            downstream.onError(t);

            try {
                // This runs after downstream has been told, so a failure here cannot change the
                // terminal signal and is only reported globally.
                onAfterTerminateAction.run();
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                RxJavaPlugins.onError(e);
            }
        }

        @Override
        public void onComplete() {
            if (done) {
                return;
            }

            try {
                // done is set only after this action succeeds, so if it throws, the onError call
                // below is not suppressed and downstream gets an error instead of completion.
                onCompleteAction.run();
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                onError(e);
                return;
            }

            done = true;

            downstream.onComplete();

            try {
                onAfterTerminateAction.run();
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                RxJavaPlugins.onError(e);
            }
        }

        @Override
        public void dispose() {
            upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }
    }
}
