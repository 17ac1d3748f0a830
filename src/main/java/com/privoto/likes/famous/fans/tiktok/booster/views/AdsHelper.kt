/*
 * A thin wrapper over the shared AppOpenAdManagerImp for interstitials. init names TIK_LIKE_INTER
 * as the manager's interstitial placement and starts its load. showAd always hands control to the
 * manager and continues through the callback. tryShowAd first checks that an ad exists and that
 * PreloadConfig reports it ready.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views

import android.app.Activity
import android.content.Context
import com.obdatra.app.lib.ads.openAd.AppOpenAdManagerImp

/**
 * Interstitials between screens: showAd shows one when one is loaded and goes on once it is
 * closed, or at once when there is none.
 */
object AdsHelper {
    var context: Context? = null

    /** Hands the app's interstitial placement to the ad manager, which loads its first ad. */
    @JvmStatic
    fun init(context: Context) {
        this.context = context.applicationContext
        val manager = AppOpenAdManagerImp.instance
        manager.interstitialAdIds = AdPlacement.TIK_LIKE_INTER
        manager.loadInterstitialAd(context.applicationContext, AdPlacement.TIK_LIKE_INTER, manager.orientationType, true)
    }

    @JvmStatic
    fun showAd(activity: Activity, callback: NetworkCheckCallback?) {
        // callback may be null; the completion lambda then does nothing.
        AppOpenAdManagerImp.instance.showAd(activity, AdType.INTERS_AD) { callback?.onComplete() }
    }

    /** Shows a loaded interstitial and runs onClosed once it is closed; false when none is loaded. */
    @JvmStatic
    fun tryShowAd(activity: Activity, onClosed: () -> Unit): Boolean {
        val manager = AppOpenAdManagerImp.instance
        // Both checks must pass. If either fails, nothing is shown and onClosed never runs, so the
        // caller has to continue on its own.
        if (manager.interstitialAd == null || !PreloadConfig.getInstance().isAdReady(activity, manager.interstitialAdIds)) {
            return false
        }
        manager.showAd(activity, AdType.INTERS_AD) { onClosed() }
        return true
    }
}
