/*
 * Checks the rewarded-ad route on GetCoinsActivity. Each watched ad pays 20 coins, advances the
 * "n/3" counter and shows CongratsDialog, until the third disables the button and a fourth only
 * shows the limit toast. watchAd taps the button, confirms RewardAdDialog and idles the main
 * looper so the ad's callbacks run. An ad closed before its reward is tried first, to show that it
 * neither pays nor counts.
 */
package com.privoto.likes.famous.fans.tiktok.booster.ui.activity.coin

import android.os.Looper
import android.widget.TextView
import com.privoto.likes.famous.fans.tiktok.booster.R
import com.privoto.likes.famous.fans.tiktok.booster.await
import com.privoto.likes.famous.fans.tiktok.booster.resetAppState
import com.privoto.likes.famous.fans.tiktok.booster.views.CoinsRewardedAdCallback
import com.privoto.likes.famous.fans.tiktok.booster.views.CongratsDialog
import com.privoto.likes.famous.fans.tiktok.booster.views.RewardAdDialog
import com.privoto.likes.famous.fans.tiktok.booster.views.TikTokManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** J14: a rewarded ad watched from the coins screen pays its coins, three times a day. */
@RunWith(RobolectricTestRunner::class)
class WatchAdForCoinsTest {
    /** Each test starts on its own app's database, not one an earlier test left open. */
    @Before
    @After
    fun reset() {
        resetAppState()
    }

    /** Taps "watch", confirms the offer dialog and lets the rewarded ad run. */
    private fun watchAd(screen: GetCoinsActivity) {
        screen.binding.tvWatchAdBtn.performClick()
        val offer = ShadowDialog.getLatestDialog() as RewardAdDialog
        offer.customView.findViewById<TextView>(R.id.tv_watch).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun watchedAdsAddCoinsAndCountUntilTheFourthOfTheDayIsRefused() {
        TikTokManager.deviceCoins = 100
        val screen = Robolectric.buildActivity(GetCoinsActivity::class.java).setup().get()
        val count = screen.binding.tvWatchAdTime
        // The daily counter must read "0/3" before any ad is watched.
        assertTrue(await(100) { count.text.toString() == "0/3" })
        // an ad closed before its reward pays nothing and claims nothing
        CoinsRewardedAdCallback(screen).onRewardedAdClosed()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(ShadowDialog.getLatestDialog() is CongratsDialog)
        assertEquals(100L, TikTokManager.deviceCoins)

        for (n in 1..3) {
            watchAd(screen)
            assertTrue(await(100) { count.text.toString() == "$n/3" })
            // Example: after the second ad, 100 + 20 × 2 gives 140 coins.
            assertEquals(100L + 20 * n, TikTokManager.deviceCoins)
            assertTrue(ShadowDialog.getLatestDialog() is CongratsDialog)
        }
        // After the third ad of the day the button is disabled.
        assertFalse(screen.binding.tvWatchAdBtn.isEnabled)

        watchAd(screen)
        // The fourth attempt only shows the limit toast and pays nothing, so coins stay at 100 +
        // 60 = 160.
        assertEquals(screen.getString(R.string.limit_of_3_free_ads), ShadowToast.getTextOfLatestToast())
        assertEquals(160L, TikTokManager.deviceCoins)
    }
}
