/*
 * Wraps the downstream FlowCollector together with the context captured when collection began.
 * Each emit first checks that the emitting coroutine is the collecting one and only then forwards
 * the value. An emission from a different coroutine fails instead of reaching the collector.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.FlowCollector

/**
 * Hands each value to the downstream collector, refusing an emission from another coroutine than
 * the collecting one (kotlinx.coroutines keeps its SafeCollector internal).
 */
internal class SafeCollector<T>(
    private val collector: FlowCollector<T>,
    private val collectContext: CoroutineContext
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Job instances are compared by identity. A value emitted from inside withContext or a
        // launched child runs under another Job and fails here with IllegalStateException carrying
        // the message below.
        check(currentCoroutineContext()[Job] === collectContext[Job]) {
            "Flow invariant is violated: emission from another coroutine is detected."
        }
        collector.emit(value)
    }

    /** Holds no intercepted continuation, so there is nothing to release. */
    fun releaseIntercepted() {
    }
}
