package com.privoto.likes.famous.fans.tiktok.booster.views;

import io.reactivex.internal.fuseable.QueueDisposable;

/**
 * Represents a stateless empty Disposable that reports being always empty.
 */
public enum EmptyDisposable implements QueueDisposable<Object> {
    INSTANCE,
    NEVER;

    @Override
    public void clear() {
        // nothing to do
    }

    @Override
    public boolean offer(Object value) {
        // This queue is always empty, so offering a value is never allowed.
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public boolean offer(Object value, Object value2) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public boolean isEmpty() {
        return true;
    }

    @Override
    public boolean isDisposed() {
        // INSTANCE stands for a resource already disposed, NEVER for one that is not yet.
        return this == INSTANCE;
    }

    @Override
    public void dispose() {
        // nothing to do
    }

    @Override
    public Object poll() {
        // always empty
        return null;
    }

    @Override
    public int requestFusion(int mode) {
        // Only bit value 2 of the requested mode is granted. For example, 3 gives 2 and 1 gives 0.
        return mode & 2;
    }

}
