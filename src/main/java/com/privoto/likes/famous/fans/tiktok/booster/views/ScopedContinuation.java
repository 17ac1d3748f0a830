/*
 * Continuation wrapper that makes sure its context holds the CoroutineElementKey.Key element. On
 * resume it first restores any thread context saved earlier, then installs the delegate's thread
 * context around resumeWith and restores it afterwards. tryClearContext decides whether another
 * ScopedContinuation takes over that restore.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public final class ScopedContinuation<T> extends ScopeCoroutine<T> {
    public CoroutineContext parentContext;
    public Object pendingValue;

    public ScopedContinuation(CoroutineContext context, Continuation<? super T> delegate) {
        // Adds the key element only when it is missing, so a context that already has it is passed
        // through unchanged.
        super(context.get(CoroutineElementKey.Key) == null
                ? context.plus(CoroutineElementKey.Key)
                : context, delegate);
    }

    @Override
    public void afterResume(Object result) {
        // Saved state is restored once and then cleared, so a later resume does not restore it
        // again.
        if (parentContext != null) {
            ThreadContextKt.restoreThreadContext(parentContext, pendingValue);
            parentContext = null;
            pendingValue = null;
        }
        Object value = AppUtils.recoverResult(result, this.uCont);
        Continuation<T> delegate = this.uCont;
        CoroutineContext context = delegate.getContext();
        Object state = ThreadContextKt.updateThreadContext(context, null);
        ScopedContinuation<?> scoped =
                state != ThreadContextKt.getNoThreadElements()
                        ? ThreadContextUpdater.findScopedContinuation(delegate, context, state)
                        : null;
        try {
            this.uCont.resumeWith(value);
        } finally {
            // Restores the context when no ScopedContinuation was found, or when the found one had
            // saved state that tryClearContext just dropped; if it had nothing saved, the restore
            // is skipped.
            if (scoped == null || scoped.tryClearContext()) {
                ThreadContextKt.restoreThreadContext(context, state);
            }
        }
    }

    /**
     * Returns true and drops the saved context only when one was saved; false means there was
     * nothing to clear.
     */
    public final boolean tryClearContext() {
        if (parentContext == null) return false;
        parentContext = null;
        pendingValue = null;
        return true;
    }
}
