package com.privoto.likes.famous.fans.tiktok.booster.views;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.CoroutineStackFrame;
import kotlinx.coroutines.AbstractCoroutine;

/**
 * A coroutine that runs a block in a scope of its own for the continuation c that waits for it, as
 * kotlinx.coroutines' ScopeCoroutine (internal there) does: when the block ends, c resumes with its
 * result, and the stack frames lead through it to c's.
 */
public class ScopeCoroutine<T> extends AbstractCoroutine<T> implements CoroutineStackFrame {
    public final Continuation<T> c;

    @SuppressWarnings("unchecked")
    public ScopeCoroutine(CoroutineContext context, Continuation<? super T> c) {
        super(context, true, true);
        this.c = (Continuation<T>) c;
    }

    @Override
    protected boolean isScopedCoroutine() {
        return true;
    }

    @Override
    protected void afterResume(Object state) {
        c.resumeWith(AppUtils.recoverResult(state, c));
    }

    @Override
    protected void afterCompletion(Object state) {
        // Completed by a child, maybe on another thread: c goes back through its dispatcher.
        IntrinsicsKt.intercepted(c).resumeWith(AppUtils.recoverResult(state, c));
    }

    @Override
    public CoroutineStackFrame getCallerFrame() {
        return c instanceof CoroutineStackFrame ? (CoroutineStackFrame) c : null;
    }

    @Override
    public StackTraceElement getStackTraceElement() {
        return null;
    }
}
