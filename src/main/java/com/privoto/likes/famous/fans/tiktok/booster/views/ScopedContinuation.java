package com.privoto.likes.famous.fans.tiktok.booster.views;

public final class ScopedContinuation<T> extends y41<T> {
    public hw0 parentContext;
    public Object pendingValue;

    /**
     * Adds CoroutineElementKey.Key only when the context lacks it, so the key is present exactly
     * once.
     */
    public ScopedContinuation(hw0 context, fw0<? super T> delegate) {
        super(context.get(CoroutineElementKey.Key) == null
                ? context.plus(CoroutineElementKey.Key)
                : context, delegate);
    }

    @Override
    public void X(Object result) {
        // Restores a saved context left from an earlier step, then clears it so it is not restored
        // twice.
        if (parentContext != null) {
            c51.a(parentContext, pendingValue);
            parentContext = null;
            pendingValue = null;
        }
        Object value = AppUtils.recoverResult(result, this.c);
        fw0<T> delegate = this.c;
        hw0 context = delegate.getContext();
        Object state = c51.b(context, null);
        ScopedContinuation<?> scoped =
                state != c51.a_3
                        ? ThreadContextUpdater.findScopedContinuation(delegate, context, state)
                        : null;
        // The finally block restores the thread context even if resumeWith throws. It restores
        // when no scoped continuation was found, or when the found one still had a saved context
        // to clear.
        try {
            this.c.resumeWith(value);
        } finally {
            if (scoped == null || scoped.tryClearContext()) {
                c51.a(context, state);
            }
        }
    }

    /**
     * Returns true only when a saved context was pending, and clears it.
     */
    public final boolean tryClearContext() {
        if (parentContext == null) return false;
        parentContext = null;
        pendingValue = null;
        return true;
    }
}
