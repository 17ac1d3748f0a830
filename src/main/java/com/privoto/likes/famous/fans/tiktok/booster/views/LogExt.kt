/*
 * Kotlin shorthands for android.util.Log: an infix debug call that uses the receiver string as the
 * tag, and an error call that takes the tag and the message.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views

import android.util.Log

/** Logs a debug line under this tag: `tag d "message"`. */
infix fun String.d(msg: String) {
    Log.d(this, msg)
}

/** Logs an error line under tag. */
fun logE(tag: String, msg: String) {
    Log.e(tag, msg)
}
