/*
 * Collects a flow by wrapping the downstream collector in a SafeCollector tied to the current
 * coroutine context and passing it directly to the builder's block.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.currentCoroutineContext
import com.privoto.likes.famous.fans.tiktok.booster.views.FlowBuilder as SafeFlow
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

abstract class AbstractFlow<T> : Flow<T> {
    @Suppress("UNCHECKED_CAST")
    public final override suspend fun collect(collector: FlowCollector<T>) {
        val safeCollector = SafeCollector(collector, currentCoroutineContext())
        try {
            // SafeFlow is the only subclass, so its block runs directly
            suspendCoroutineUninterceptedOrReturn<Unit> { (this as SafeFlow<T>).block.invoke(safeCollector, it) }
        } finally {
            // This finally makes the release run whether the block returns, throws or is
            // cancelled.
            safeCollector.releaseIntercepted()
        }
    }
}
