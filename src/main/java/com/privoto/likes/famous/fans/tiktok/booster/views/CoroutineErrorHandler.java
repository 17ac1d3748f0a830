/*
 * Delivers an uncaught coroutine exception to every CoroutineExceptionHandler found through
 * ServiceLoader, then to the current thread's uncaught exception handler. The handler list is
 * loaded once, when this class initialises.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import java.util.Iterator;
import java.util.List;

import kotlinx.coroutines.CoroutineExceptionHandler;
import java.util.ServiceLoader;
import kotlin.ExceptionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.sequences.SequencesKt;

public final class CoroutineErrorHandler {
    public static final List<CoroutineExceptionHandler> handlers = SequencesKt.toList(SequencesKt.asSequence(ServiceLoader.load(CoroutineExceptionHandler.class, CoroutineExceptionHandler.class.getClassLoader()).iterator()));

    public static final void handleException(CoroutineContext context, Throwable throwable) {
        Iterator<CoroutineExceptionHandler> iterator = handlers.iterator();

        while(iterator.hasNext()) {
            CoroutineExceptionHandler handler = iterator.next();

            try {
                handler.handleException(context, throwable);
            } catch (Throwable handlerError) {
                Thread thread = Thread.currentThread();
                Thread.UncaughtExceptionHandler uncaughtHandler = thread.getUncaughtExceptionHandler();
                Throwable reported;
                // A handler that rethrows the original is reported as is, since adding an
                // exception to itself as suppressed throws IllegalArgumentException.
                if (throwable == handlerError) {
                    reported = throwable;
                } else {
                    // Otherwise the handler's failure is wrapped and the original is attached as
                    // suppressed, so both traces reach the thread handler.
                    reported = new RuntimeException("Exception while trying to handle coroutine exception", handlerError);
                    ExceptionsKt.addSuppressed(reported, throwable);
                }
                uncaughtHandler.uncaughtException(thread, reported);
            }
        }

        // Runs after every handler has been tried, including ones that threw, so the original
        // exception still reaches the thread's handler.
        Thread currentThread = Thread.currentThread();
        currentThread.getUncaughtExceptionHandler().uncaughtException(currentThread, throwable);
    }
}
