/*
 * Context element whose private constructor leaves Key as the only instance. Because it is its own
 * key, context[Key] returns it when present and null otherwise.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views

import kotlin.coroutines.CoroutineContext

/**
 * Marks the context of a ScopedContinuation, whose block runs undispatched on the caller's thread
 * (kotlinx.coroutines' UndispatchedMarker, internal there); the mark is its own key.
 */
class CoroutineElementKey private constructor() : CoroutineContext.Element, CoroutineContext.Key<CoroutineElementKey> {
    override val key: CoroutineContext.Key<*> get() = this

    companion object {
        @JvmField
        val Key = CoroutineElementKey()
    }
}
