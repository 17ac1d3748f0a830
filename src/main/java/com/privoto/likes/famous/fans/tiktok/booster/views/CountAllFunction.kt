/*
 * Fold step counting ThreadContextElements from a start of 0; with exactly one, the result is that
 * element rather than a number.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

internal object CountAllFunction : Function2<Any?, CoroutineContext.Element, Any?> {
    override fun invoke(countOrElement: Any?, element: CoroutineContext.Element): Any? = run {
        if (element is ThreadContextElement<*>) {
            // A non-Int accumulator means one element was already seen, so a second yields 2.
            val count = countOrElement as? Int ?: 1
            if (count == 0) element else count + 1
        } else countOrElement
    }
}
