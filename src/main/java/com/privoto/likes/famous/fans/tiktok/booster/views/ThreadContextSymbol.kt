/*
 * Marker values are compared by identity. The name appears only in toString, so a symbol named
 * done prints as <done>.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views

/** A named marker value (kotlinx.coroutines keeps its Symbol internal). */
internal class ThreadContextSymbol(@JvmField val symbol: String) {
    override fun toString(): String = "<$symbol>"
}
