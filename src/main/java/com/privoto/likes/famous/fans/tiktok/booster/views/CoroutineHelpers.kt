/*
 * Returns the standard COROUTINE_SUSPENDED marker object on every call, never a new instance.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/** The marker a suspending call returns when it suspends, handed out by SuspendedMarkerFactory. */
object CoroutineHelpers {
    fun create(): Any = COROUTINE_SUSPENDED
}
