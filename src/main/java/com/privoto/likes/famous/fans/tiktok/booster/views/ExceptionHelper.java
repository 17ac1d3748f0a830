/*
 * Collects errors into one AtomicReference without locks. addThrowable merges each new error with
 * the held one into a CompositeException, and terminate swaps in TERMINATED and hands back
 * everything gathered.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import io.reactivex.exceptions.CompositeException;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Adds errors to an error holder, combining them, until the holder is terminated (what RxJava's
 * internal ExceptionHelper does).
 */
public final class ExceptionHelper {
    /** Marks a holder that takes no more errors. */
    public static final Throwable TERMINATED = new Throwable("No further exceptions");

    private ExceptionHelper() {
    }

    /** Returns false once the holder is terminated. */
    public static boolean addThrowable(AtomicReference<Throwable> field, Throwable exception) {
        // Retry loop: if another thread changed field between get and compareAndSet, the value is
        // read again and the update is rebuilt.
        for (;;) {
            Throwable current = field.get();
            if (current == TERMINATED) {
                return false;
            }
            // Example: holding A and adding B stores CompositeException(A, B); adding C then wraps
            // that composite together with C.
            Throwable update = current == null ? exception : new CompositeException(current, exception);
            if (field.compareAndSet(current, update)) {
                return true;
            }
        }
    }

    /** Ends the holder and returns what it held (null if nothing). */
    public static Throwable terminate(AtomicReference<Throwable> field) {
        Throwable current = field.get();
        if (current != TERMINATED) {
            current = field.getAndSet(TERMINATED);
        }
        // A second terminate returns null, so the gathered errors are handed out only once.
        return current == TERMINATED ? null : current;
    }
}
