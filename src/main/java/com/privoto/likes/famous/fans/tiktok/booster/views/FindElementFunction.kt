/*
 * Fold step that returns the first ThreadContextElement met in a context, or null if there is
 * none; once one is found, later elements leave it unchanged.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

internal object FindElementFunction : Function2<ThreadContextElement<*>?, CoroutineContext.Element, ThreadContextElement<*>?> {
    override fun invoke(
        found: ThreadContextElement<*>?,
        element: CoroutineContext.Element
    ): ThreadContextElement<*>? =
        when {
            found != null -> found
            element is ThreadContextElement<*> -> element
            else -> null
        }
}
