/*
 * Wraps the caller's continuation uCont in a Job-bearing coroutine, so a block can run with its
 * children tracked and then hand its final state back. The state reaches uCont by one of two
 * routes: afterResume when the block itself returns, and afterCompletion when the coroutine
 * finishes later through a child. Both routes first pass the state through AppUtils.recoverResult.
 * getCallerFrame links frame walks, such as ThreadContextUpdater's, on to uCont.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.CoroutineStackFrame;
import kotlinx.coroutines.AbstractCoroutine;

/**
 * A coroutine that runs a block in a scope of its own for the continuation uCont that waits for it, as
 * kotlinx.coroutines' ScopeCoroutine (internal there) does: when the block ends, uCont resumes with its
 * result, and the stack frames lead through it to uCont's.
 */
public class ScopeCoroutine<T> extends AbstractCoroutine<T> implements CoroutineStackFrame {
    public final Continuation<T> uCont;

    @SuppressWarnings("unchecked")
    public ScopeCoroutine(CoroutineContext context, Continuation<? super T> uCont) {
        // The two true flags make the coroutine attach to the parent Job in context at once and
        // start active.
        super(context, true, true);
        this.uCont = (Continuation<T>) uCont;
    }

    @Override
    protected boolean isScopedCoroutine() {
        // Marking it scoped means a failure is handed back through uCont to the caller rather than
        // cancelling the parent job.
        return true;
    }

    @Override
    protected void afterResume(Object state) {
        // The block ended on the thread that ran it, so uCont resumes directly there with no extra
        // dispatch.
        uCont.resumeWith(AppUtils.recoverResult(state, uCont));
    }

    @Override
    protected void afterCompletion(Object state) {
        // Completed by a child, maybe on another thread: uCont goes back through its dispatcher.
        IntrinsicsKt.intercepted(uCont).resumeWith(AppUtils.recoverResult(state, uCont));
    }

    @Override
    public CoroutineStackFrame getCallerFrame() {
        // A uCont that is not a stack frame ends the frame walk with null.
        return uCont instanceof CoroutineStackFrame ? (CoroutineStackFrame) uCont : null;
    }

    @Override
    public StackTraceElement getStackTraceElement() {
        // There is no source position of its own to report, so stack traces skip this frame.
        return null;
    }
}
