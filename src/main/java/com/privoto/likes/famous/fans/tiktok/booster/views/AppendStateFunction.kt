/*
 * Fold step that installs each ThreadContextElement's value on the thread and records the element
 * and the value it replaced in consecutive ThreadState slots.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

internal object AppendStateFunction : Function2<ThreadState, CoroutineContext.Element, ThreadState> {
    override fun invoke(state: ThreadState, element: CoroutineContext.Element): ThreadState {
        if (element is ThreadContextElement<*>) {
            val oldValue = element.updateThreadContext(state.context)
            val index = state.index
            state.values[index] = oldValue
            // Restoring walks these slots in reverse, undoing the installs last-in first-out.
            state.index = index + 1
            state.elements[index] = element as ThreadContextElement<Any?>
        }

        return state
    }
}
