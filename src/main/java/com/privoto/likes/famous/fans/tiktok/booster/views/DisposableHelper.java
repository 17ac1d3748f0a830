/*
 * Keeps a single Disposable per AtomicReference field. setOnce fills an empty field once, dispose
 * swaps in the DISPOSED marker and disposes what was there, and validate checks a plain field. A
 * second value is disposed and reported to RxJavaPlugins.onError, except when the field already
 * holds DISPOSED, so an upstream arriving after cancellation is dropped without an error.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.ProtocolViolationException;
import io.reactivex.plugins.RxJavaPlugins;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Sets a Disposable once and disposes it through a field (what RxJava's internal
 * DisposableHelper does); DISPOSED marks a field whose holder was disposed.
 */
public enum DisposableHelper implements Disposable {
    DISPOSED;

    /** True if next may become the upstream: current must still be unset. */
    public static boolean validate(Disposable current, Disposable next) {
        if (next == null) {
            RxJavaPlugins.onError(new NullPointerException("next is null"));
            return false;
        }
        if (current != null) {
            // The rejected next is disposed so that it does not keep running with no owner.
            next.dispose();
            RxJavaPlugins.onError(new ProtocolViolationException("Disposable already set!"));
            return false;
        }
        return true;
    }

    public static boolean setOnce(AtomicReference<Disposable> field, Disposable d) {
        // compareAndSet from null lets only the first caller win; a racing or later d is disposed.
        if (!field.compareAndSet(null, d)) {
            d.dispose();
            if (field.get() != DISPOSED) {
                RxJavaPlugins.onError(new ProtocolViolationException("Disposable already set!"));
            }
            return false;
        }
        return true;
    }

    public static boolean dispose(AtomicReference<Disposable> field) {
        // The plain read skips the atomic swap when the field is already DISPOSED. getAndSet then
        // ensures that only one caller disposes the old value and gets true back.
        Disposable current = field.get();
        if (current != DISPOSED) {
            current = field.getAndSet(DISPOSED);
            if (current != DISPOSED) {
                // A null here means nothing was set yet; the field still becomes DISPOSED, so a
                // later setOnce is refused.
                if (current != null) {
                    current.dispose();
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void dispose() {
    }

    @Override
    public boolean isDisposed() {
        // The marker reports itself as disposed, so a field holding it reads as cancelled.
        return true;
    }
}
