/*
 * A singleton reached through get or getInstance. initAds stores openAdPlacement; init later
 * passes that placement, with the current configuration orientation, to AppOpenAdManagerImp and
 * registers the manager's callbacks on the Application.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views

import android.app.Application
import android.content.Context
import com.obdatra.app.lib.ads.openAd.AppOpenAdManagerImp

/**
 * The app-open ad: its placement and whether it may show when the app comes back to the front.
 */
class AdManager private constructor() {
    var openAdPlacement: AdLoadState? = null
    var context: Context? = null

    /**
     * Starts the app-open ad manager with the placement initAds set: it loads the first ad and
     * follows the screens and the app's trips to the background.
     */
    fun init(context: Context) {
        this.context = context.applicationContext
        // If no placement has been set yet, init only stores the context and starts nothing, so
        // initAds must run first.
        val placement = openAdPlacement ?: return
        AppOpenAdManagerImp.instance
            .init(context, placement, context.resources.configuration.orientation)
            .registerCallbacks(context.applicationContext as Application)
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
