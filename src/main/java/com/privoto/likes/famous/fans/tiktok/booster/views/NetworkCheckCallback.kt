/*
 * Single-method continuation that is invoked once an awaited step has finished.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views

/**
 * Told when a step the screen waits on (an ad shown and closed, or none to show; a config load)
 * is over, so the flow goes on.
 */
interface NetworkCheckCallback {
    fun onComplete()
}
