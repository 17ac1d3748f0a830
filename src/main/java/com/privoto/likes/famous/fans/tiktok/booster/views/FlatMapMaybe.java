/*
 * Maps each upstream item to a Maybe, subscribes to all of them at once and merges their successes
 * downstream in whatever order they arrive. The observer's own AtomicInteger value is the emission
 * counter that lets only one thread signal downstream at a time. pending counts the upstream plus
 * every mapped item still running, and a lazily made queue holds successes that arrive while
 * another thread is emitting. Without delayErrors the first error cancels the rest and is sent at
 * once; with it, errors wait until every source has ended.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.Flowable;
import io.reactivex.MaybeObserver;
import io.reactivex.MaybeSource;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Function;
import io.reactivex.plugins.RxJavaPlugins;
import java.util.Objects;

/**
 * Maps each upstream item into a Maybe and merges their signals into
 * one sequence.
 *
 * @param <T> the input element type
 * @param <R> the result element type
 */

public final class FlatMapMaybe<T, R> extends UpstreamObservable<T, R> {

    public final Function<? super T, ? extends MaybeSource<? extends R>> mapper;

    public final boolean delayErrors;

    public FlatMapMaybe(ObservableSource<T> source, Function<? super T, ? extends MaybeSource<? extends R>> mapper, boolean delayErrors) {
        super(source);
        this.mapper = mapper;
        this.delayErrors = delayErrors;
    }

    @Override
    public void subscribeActual(Observer<? super R> observer) {
        source.subscribe(new FlatMapMaybeObserver<T, R>(observer, mapper, delayErrors));
    }

    public static final class FlatMapMaybeObserver<T, R>
            extends AtomicInteger
            implements Observer<T>, Disposable {

        public final Observer<? super R> downstream;

        public final Function<? super T, ? extends MaybeSource<? extends R>> mapper;

        public final boolean delayErrors;

        /**
         * Holds the live inner observers so dispose and non-delayed errors can cancel them; each
         * inner removes itself when it terminates.
         */
        public final CompositeDisposable disposables;

        /**
         * Gathers upstream and inner errors; an error that addThrowable refuses goes to
         * RxJavaPlugins.onError instead.
         */
        public final AtomicThrowable errors;

        /**
         * Starts at 1 for the upstream and rises once per mapped item, so 0 means nothing more can
         * arrive.
         */
        public final AtomicInteger pending;

        /**
         * Stays null until a success cannot be emitted directly, then is shared by every inner.
         */
        public final AtomicReference<SpscLinkedArrayQueue<R>> queue;

        public Disposable upstream;

        public volatile boolean cancelled;

        public FlatMapMaybeObserver(Observer<? super R> downstream, Function<? super T, ? extends MaybeSource<? extends R>> mapper, boolean delayErrors) {
            this.downstream = downstream;
            this.mapper = mapper;
            this.delayErrors = delayErrors;
            this.disposables = new CompositeDisposable();
            this.errors = new AtomicThrowable();
            this.pending = new AtomicInteger(1);
            this.queue = new AtomicReference<>();
        }

        @Override
        public void onSubscribe(Disposable d) {
            if (DisposableHelper.validate(upstream, d)) {
                upstream = d;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T t) {
            MaybeSource<? extends R> ms;

            // A throwing mapper or a null MaybeSource cancels the upstream and ends the sequence
            // through onError.
            try {
                ms = mapper.apply(t);
                Objects.requireNonNull(ms, "The mapper returned a null MaybeSource");
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                upstream.dispose();
                onError(ex);
                return;
            }

            // Raised before subscribing so a Maybe that signals synchronously cannot bring pending
            // to 0 early: with pending at 1, an item makes it 2 and the inner's end returns it to
            // 1.
            pending.getAndIncrement();

            InnerObserver inner = new InnerObserver();

            // Once disposed, the composite refuses the inner and the Maybe is never subscribed.
            if (!cancelled && disposables.add(inner)) {
                ms.subscribe(inner);
            }
        }

        @Override
        public void onError(Throwable t) {
            pending.decrementAndGet();
            if (ExceptionHelper.addThrowable(errors, t)) {
                // Active inners are cancelled so no further successes slip out before the error.
                if (!delayErrors) {
                    disposables.dispose();
                }
                drain();
            } else {
                RxJavaPlugins.onError(t);
            }
        }

        @Override
        public void onComplete() {
            pending.decrementAndGet();
            drain();
        }

        @Override
        public void dispose() {
            cancelled = true;
            upstream.dispose();
            disposables.dispose();
        }

        @Override
        public boolean isDisposed() {
            return cancelled;
        }

        public void drain() {
            // Only the caller that moves the counter from 0 runs the loop; the others just add to
            // it for that loop to pick up.
            if (getAndIncrement() == 0) {
                drainLoop();
            }
        }

        public void drainLoop() {
            final Observer<? super R> observer = downstream;
            final AtomicInteger pending = this.pending;
            final AtomicReference<SpscLinkedArrayQueue<R>> queueRef = this.queue;
            int missed = 1;

            for (;;) {

                // After dispose, buffered values are discarded and nothing more is signalled.
                if (cancelled) {
                    SpscLinkedArrayQueue<R> q = queueRef.get();
                    if (q != null) {
                        q.clear();
                    }
                    return;
                }

                if (!delayErrors) {
                    Throwable ex = errors.get();
                    if (ex != null) {
                        ex = ExceptionHelper.terminate(errors);
                        SpscLinkedArrayQueue<R> q = queueRef.get();
                        if (q != null) {
                            q.clear();
                        }
                        observer.onError(ex);
                        return;
                    }
                }

                // Ending needs pending at 0 and an empty queue; any errors held under delayErrors
                // are sent here in place of onComplete.
                boolean isDone = pending.get() == 0;

                SpscLinkedArrayQueue<R> q = queueRef.get();
                R v = q != null ? q.poll() : null;

                boolean empty = v == null;

                if (isDone && empty) {
                    Throwable ex = ExceptionHelper.terminate(errors);
                    if (ex != null) {
                        observer.onError(ex);
                    } else {
                        observer.onComplete();
                    }
                    return;
                }

                if (empty) {

                    // Subtracting missed leaves the count of drain calls made meanwhile: a counter
                    // of 3 with missed 1 gives 2, so the loop runs again and the next pass
                    // subtracts 2 to reach 0.
                    missed = addAndGet(-missed);
                    if (missed == 0) {
                        return;
                    }

                    continue;
                }

                observer.onNext(v);
            }

        }

        public final class InnerObserver extends AtomicReference<Disposable> implements MaybeObserver<R>, Disposable {

            @Override
            public void onSubscribe(Disposable d) {
                DisposableHelper.setOnce(this, d);
            }

            @Override
            public void onSuccess(R value) {
                disposables.delete(this);

                // Fast path: when no thread is emitting and this inner wins the 0-to-1 switch, the
                // value goes straight downstream without the queue.
                if (FlatMapMaybeObserver.this.get() == 0) {
                    if (FlatMapMaybeObserver.this.compareAndSet(0, 1)) {
                        downstream.onNext(value);

                        // pending drops only after the value is sent; if this was the last source
                        // and nothing is queued, the sequence ends here.
                        boolean d = pending.decrementAndGet() == 0;
                        SpscLinkedArrayQueue<R> q = queue.get();

                        if (d && (q == null || q.isEmpty())) {
                            Throwable ex = ExceptionHelper.terminate(errors);
                            if (ex != null) {
                                downstream.onError(ex);
                            } else {
                                downstream.onComplete();
                            }
                            return;
                        }

                        // A counter still above 0 means other signals came during emission, so the
                        // loop drains them.
                        if (FlatMapMaybeObserver.this.decrementAndGet() == 0) {
                            return;
                        }

                        drainLoop();
                        return;
                    }
                }

                SpscLinkedArrayQueue<R> q;
                // The queue is made at most once; if another inner installs one first,
                // compareAndSet fails and the loop reuses that one.
                do {
                    q = queue.get();
                    if (q != null) {
                        break;
                    }
                    q = new SpscLinkedArrayQueue<>(Flowable.bufferSize());
                } while (!queue.compareAndSet(null, q));

                // The queue has a single producer, so concurrent inners offer under its lock.
                synchronized (q) {
                    q.offer(value);
                }

                // pending drops only after the value is queued, so a drain that sees 0 also finds
                // the value.
                pending.decrementAndGet();
                if (FlatMapMaybeObserver.this.getAndIncrement() != 0) {
                    return;
                }

                drainLoop();
            }

            @Override
            public void onError(Throwable e) {
                disposables.delete(this);
                // Without delayErrors the upstream and all inners are cancelled; pending drops
                // after the error is recorded, so drain reports it rather than completing.
                if (ExceptionHelper.addThrowable(errors, e)) {
                    if (!delayErrors) {
                        upstream.dispose();
                        disposables.dispose();
                    }
                    pending.decrementAndGet();
                    drain();
                } else {
                    RxJavaPlugins.onError(e);
                }
            }

            @Override
            public void onComplete() {
                disposables.delete(this);
                // Same fast path as onSuccess, with no value to send.
                if (FlatMapMaybeObserver.this.get() == 0) {
                    if (FlatMapMaybeObserver.this.compareAndSet(0, 1)) {
                        boolean d = pending.decrementAndGet() == 0;
                        SpscLinkedArrayQueue<R> q = queue.get();

                        if (d && (q == null || q.isEmpty())) {
                            Throwable ex = ExceptionHelper.terminate(errors);
                            if (ex != null) {
                                downstream.onError(ex);
                            } else {
                                downstream.onComplete();
                            }
                            return;
                        }

                        if (FlatMapMaybeObserver.this.decrementAndGet() == 0) {
                            return;
                        }

                        drainLoop();
                        return;
                    }
                }
                // Another thread holds the counter, so this completion is counted and drain either
                // runs the loop or hands it to that thread.
                pending.decrementAndGet();
                drain();
            }

            @Override
            public void dispose() {
                DisposableHelper.dispose(this);
            }

            @Override
            public boolean isDisposed() {
                return get() == DisposableHelper.DISPOSED;
            }
        }
    }
}
