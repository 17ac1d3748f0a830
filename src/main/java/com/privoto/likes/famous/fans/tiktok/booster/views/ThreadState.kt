/*
 * Holds two arrays of equal length n, one for thread-context elements and one for values, plus
 * index, which starts at 0 as the next slot. One instance belongs to one context.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

/**
 * The thread-context elements of a context and the values they replaced, filled by
 * AppendStateFunction (kotlinx.coroutines keeps its ThreadState internal).
 */
internal class ThreadState(@JvmField val context: CoroutineContext, n: Int) {
    @JvmField val values = arrayOfNulls<Any>(n)
    @JvmField val elements = arrayOfNulls<ThreadContextElement<Any?>>(n)
    @JvmField var index = 0
}
