/*
 * Top-level ad setup. setDebugMode sets the debug flag; initAds starts the Mobile Ads SDK and
 * stores the app-open placement for AdManager.init.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views

import android.content.Context
import com.google.android.gms.ads.MobileAds

/** Debug mode shows test ads. */
var adsDebugMode = false

fun setDebugMode(debug: Boolean) {
    adsDebugMode = debug
}

/**
 * Sets up the ads SDK and keeps the placement of the app-open ad.
 */
fun initAds(context: Context, openAdPlacement: AdLoadState) {
    MobileAds.initialize(context)
    AdManager.get().openAdPlacement = openAdPlacement
}
