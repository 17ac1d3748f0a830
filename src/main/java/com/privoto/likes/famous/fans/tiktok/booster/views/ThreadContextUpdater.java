/*
 * A static lookup used when a continuation is resumed under a context carrying
 * CoroutineElementKey. It walks the caller frames to the nearest ScopedContinuation and stores in
 * it the context and the old thread value. It returns that continuation, or null when the
 * continuation is not a frame, the key is absent or no such frame exists.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.CoroutineStackFrame;

/**
 * Finds the ScopedContinuation that a continuation resumed under a marked context runs in, and
 * leaves with it the thread state to restore once it resumes its own caller (as kotlinx.coroutines'
 * updateUndispatchedCompletion, internal there, does).
 */
public final class ThreadContextUpdater {
    private ThreadContextUpdater() {
    }

    public static ScopedContinuation<?> findScopedContinuation(Continuation<?> continuation, CoroutineContext context, Object oldValue) {
        // Only a stack-frame continuation under a context carrying CoroutineElementKey can lead to
        // a ScopedContinuation. Anything else returns null at once.
        if (!(continuation instanceof CoroutineStackFrame) || context.get(CoroutineElementKey.Key) == null) {
            return null;
        }
        CoroutineStackFrame frame = ((CoroutineStackFrame) continuation).getCallerFrame();
        // The walk starts at the caller, not at the continuation itself, and stops at the nearest
        // ScopedContinuation going outward.
        while (frame != null && !(frame instanceof ScopedContinuation)) {
            frame = frame.getCallerFrame();
        }
        if (frame == null) {
            return null;
        }
        ScopedContinuation<?> scoped = (ScopedContinuation<?>) frame;
        // These writes overwrite whatever context and value the continuation held before, so the
        // most recent resume decides what is restored.
        scoped.parentContext = context;
        scoped.pendingValue = oldValue;
        return scoped;
    }
}
