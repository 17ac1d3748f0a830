/*
 * Pauses the caller's coroutine half a second without blocking its thread.
 */
package com.privoto.likes.famous.fans.tiktok.booster.ui.fragment.earn

import kotlinx.coroutines.delay

class InitViewDelayJob {
    suspend operator fun invoke() { delay(500) }
}
