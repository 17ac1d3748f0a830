/*
 * Delivers one value to an Observer and then completes. The value is either pushed by run() or
 * pulled by a fused consumer through poll(). The state lives in the AtomicInteger itself, and
 * every path ends in the finished state.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Observer;
import io.reactivex.internal.fuseable.QueueDisposable;

// State: 0 idle, 1 fused (value ready to poll), 2 emitting, 3 finished or disposed
public final class SingleValueEmitter<T> extends AtomicInteger implements QueueDisposable<T>, Runnable {
    public final Observer<? super T> subscriber;
    public final T value;

    public SingleValueEmitter(Observer<? super T> subscriber, T value) {
        this.subscriber = subscriber;
        this.value = value;
    }

    @Override
    public void clear() {
        lazySet(3);
    }

    @Override
    public boolean offer(T e) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public boolean offer(T v1, T v2) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public boolean isDisposed() {
        return get() == 3;
    }

    @Override
    public void dispose() {
        set(3);
    }

    @Override
    public T poll() {
        if (get() == 1) {
            lazySet(3);
            return value;
        }
        return null;
    }

    @Override
    public int requestFusion(int mode) {
        // Only synchronous fusion is accepted. After it, the state is no longer idle, so run()
        // does nothing and the consumer drains the value by one poll().
        if ((mode & SYNC) != 0) {
            lazySet(1);
            return SYNC;
        }
        return NONE;
    }

    @Override
    public boolean isEmpty() {
        return get() != 1;
    }

    @Override
    public void run() {
        // The compare-and-set lets only one run() emit, and never after fusion or dispose. If the
        // observer disposes during onNext, the state is no longer 2, so onComplete is skipped.
        if (get() == 0 && compareAndSet(0, 2)) {
            subscriber.onNext(value);
            if (get() == 2) {
                lazySet(3);
                subscriber.onComplete();
            }
        }
    }
}
