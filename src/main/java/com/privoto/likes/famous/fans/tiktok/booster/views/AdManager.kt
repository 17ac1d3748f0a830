package com.privoto.likes.famous.fans.tiktok.booster.views

import android.content.Context

/**
 * The app-open ad: its placement and whether it may show when the app comes back to the front.
 */
class AdManager private constructor() {
    var openAdPlacement: AdLoadState? = null
    var context: Context? = null

    fun init(context: Context) {
        this.context = context.applicationContext
    }

    /** Whether the app-open ad is kept from showing when the app comes back (it is not). */
    fun shouldDisableAutoShow(): Boolean = false

    companion object {
        private val instance = AdManager()

        @JvmStatic
        fun get(): AdManager = instance

        @JvmStatic
        fun getInstance(): AdManager = instance
    }
}
