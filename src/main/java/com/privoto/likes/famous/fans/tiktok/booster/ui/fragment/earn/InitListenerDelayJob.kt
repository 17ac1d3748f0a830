/*
 * Suspends the calling coroutine for 500 milliseconds, then returns; cancellation ends it early.
 */
package com.privoto.likes.famous.fans.tiktok.booster.ui.fragment.earn

import kotlinx.coroutines.delay

class InitListenerDelayJob {
    suspend operator fun invoke() { delay(500) }
}
