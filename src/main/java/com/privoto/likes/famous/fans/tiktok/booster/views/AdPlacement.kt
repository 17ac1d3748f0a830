package com.privoto.likes.famous.fans.tiktok.booster.views

/**
 * The app's ad placements.
 */
object AdPlacement {
    /** The app-open ad shown at start-up. */
    @JvmField
    val splash = AdLoadState().apply {
        placement = "splash"
        adUnitId = Routes.defaultScreen
    }
}
