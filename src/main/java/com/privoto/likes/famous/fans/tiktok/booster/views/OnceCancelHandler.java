/*
 * Cancellation handler that wraps a function so it runs at most once, however many times
 * cancellation is invoked and from whichever threads.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OnceCancelHandler extends CancellationHandlerBase {
    /**
     * The updater requires _invoked to be a volatile int field with exactly this name.
     */
    public static final AtomicIntegerFieldUpdater invokedUpdater = AtomicIntegerFieldUpdater.newUpdater(OnceCancelHandler.class, "_invoked");
    public final Function1<Throwable, Unit> handler;
    public volatile int _invoked;

    // Runs the handler at most once
    @Override
    public void onCancel(Throwable cause) {
        // Only the call that flips 0 to 1 runs the handler; every later call returns without
        // effect.
        if (invokedUpdater.compareAndSet(this, 0, 1)) {
            this.handler.invoke(cause);
        }

    }

    public OnceCancelHandler(Function1<? super Throwable, Unit> handler) {
        this.handler = (Function1) handler;
        this._invoked = 0;
    }

    @Override
    public Object invoke(Object cause) {
        this.onCancel((Throwable) cause);
        return Unit.INSTANCE;
    }
}
