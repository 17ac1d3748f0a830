@file:JvmName("ThreadContextKt")

package com.privoto.likes.famous.fans.tiktok.booster.views

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

internal val noThreadElements = ThreadContextSymbol("NO_THREAD_ELEMENTS")

internal val countAll = CountAllFunction

internal val findOne = FindElementFunction

internal val append = AppendStateFunction

/**
 * Elements are restored in reverse order of update, so changes unwind like a stack. oldState must
 * be the value updateThreadContext returned for this context.
 */
internal fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
    if (oldState === noThreadElements) return // very fast path
    // slow path
    if (oldState is ThreadState) {
        for (i in oldState.elements.indices.reversed()) {
            val oldElement = oldState.elements[i] as ThreadContextElement<Any?>
            val oldValue = oldState.values[i]
            oldElement.restoreThreadContext(context, oldValue)
        }
    } else {
        // a single element: look it up in the context and restore it with the saved state
        @Suppress("UNCHECKED_CAST")
        (context.fold(null, findOne) as ThreadContextElement<Any?>).restoreThreadContext(context, oldState)
    }
}

/**
 * countOrElement is a precomputed count or single element, and null means count now. Returns what
 * restoreThreadContext expects: the marker, one element's old value, or a ThreadState.
 */
internal fun updateThreadContext(context: CoroutineContext, countOrElement: Any?): Any? {
    val oldState = countOrElement ?: context.fold(0, countAll)!!
    @Suppress("SENSELESS_COMPARISON")
    return when {
        oldState == 0 -> noThreadElements // very fast path
        oldState is Int -> context.fold(ThreadState(context, oldState), append) // slow path of multiple elements
        else -> { // fast path on a single element
            (oldState as ThreadContextElement<Any?>).updateThreadContext(context)
        }
    }
}
