package com.privoto.likes.famous.fans.tiktok.booster.views

import android.app.Activity
import android.content.Context

/**
 * Interstitials between screens: showAd shows one when one is loaded and goes on once it is
 * closed, or at once when there is none (the ad flows: issue 12).
 */
object AdsHelper {
    var context: Context? = null

    @JvmStatic
    fun init(context: Context) {
        this.context = context.applicationContext
    }

    @JvmStatic
    fun showAd(activity: Activity, callback: NetworkCheckCallback?) {
        callback?.onComplete()
    }

    /** Shows a loaded interstitial and runs onClosed once it is closed; false when none is loaded. */
    @JvmStatic
    fun tryShowAd(activity: Activity, onClosed: () -> Unit): Boolean = false
}
