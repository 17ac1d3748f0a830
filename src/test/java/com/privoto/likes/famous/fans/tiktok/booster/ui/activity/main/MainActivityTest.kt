/*
 * Exercises MainActivity under Robolectric. The main looper is advanced by hand with idle, so
 * posted work and ad callbacks run in test time. Tests that call MobileAds.setFill(false) to keep
 * ads from loading rely on reset to set it back to true before app state is cleared. The tab test
 * preloads the tab-change interstitial, sets a balance, switches tabs and waits for the coin
 * label. The no-ad test calls showTabChangeAdCoroutine directly and checks that no loading dialog
 * remains and no completion callback fires.
 */
package com.privoto.likes.famous.fans.tiktok.booster.ui.activity.main

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.ads.MobileAds
import com.privoto.likes.famous.fans.tiktok.booster.R
import com.privoto.likes.famous.fans.tiktok.booster.await
import com.privoto.likes.famous.fans.tiktok.booster.resetAppState
import com.privoto.likes.famous.fans.tiktok.booster.views.ActivityPreloader
import com.privoto.likes.famous.fans.tiktok.booster.views.AdPlacement
import com.privoto.likes.famous.fans.tiktok.booster.views.LoadingDialog
import com.privoto.likes.famous.fans.tiktok.booster.views.NetworkCheckCallback
import com.privoto.likes.famous.fans.tiktok.booster.views.PreloadConfig
import com.privoto.likes.famous.fans.tiktok.booster.views.TikTokManager
import com.privoto.likes.famous.fans.tiktok.booster.views.showTabChangeAdCoroutine
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The main shell: tabs, the interstitial on tab change, the coin balance and the quit dialog. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @After
    fun reset() {
        // Restoring fill first keeps a test that turned it off from starving the next test's
        // interstitials.
        MobileAds.setFill(true)
        resetAppState()
    }

    /**
     * Advances the paused main looper's clock by millis, running every message due in that span.
     */
    private fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    private fun startMain(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Lets work posted during start-up run before the test touches the screen.
        idle(100)
        return main
    }

    @Test
    fun tabChangeSwitchesAtOnceThenShowsTheInterstitialAndRefreshesTheCoins() {
        val main = startMain()
        // Splash preloads the interstitials at start
        ActivityPreloader.getInstance().loadInterstitial(main, AdPlacement.TIK_LIKE_INTER_TAB, null)
        idle(100)
        // Set after the preload so the label later shows this value. The same 25 appears in the
        // coins-got banner.
        TikTokManager.deviceCoins = 25

        main.mBinding.bottomNav.selectedItemId = R.id.tab_followers
        // The pager moves within the same call, before any ad appears, so the switch does not wait
        // on the interstitial.
        assertEquals(MainActivity.TAB_FOLLOWERS, main.mBinding.pager.currentItem)
        assertEquals(main.getString(R.string.tab_followers), main.findViewById<TextView>(R.id.tv_title_1).text.toString())
        val coins = main.findViewById<TextView>(R.id.st_coin_num)
        // The result of await is not asserted here. The assertion below fails instead if the label
        // never updates.
        await(100) { coins.text.toString() == "25 +" }

        // after the ad closed, the balance and what was got are shown
        assertEquals("25 +", coins.text.toString())
        assertEquals(View.VISIBLE, main.mBinding.coinsGotView.visibility)
        // The banner reports the 25 as coins got.
        assertEquals("+25 coins", main.mBinding.coinsGotView.contentText.text.toString())
    }

    @Test
    fun tabChangeWithoutALoadedAdShowsNothingAndEndsThere() {
        MobileAds.setFill(false)
        // Clearing the preloaded interstitials as well ensures no ad from an earlier load is
        // ready.
        ActivityPreloader.getInstance().interstitials.clear()
        val main = startMain()
        assertFalse(PreloadConfig.getInstance().isAdReady(main, AdPlacement.TIK_LIKE_INTER_TAB))
        var closed = false

        // Launched on the activity's scope, so the coroutine runs on the main looper advanced
        // below.
        main.lifecycleScope.launch {
            showTabChangeAdCoroutine(main, object : NetworkCheckCallback {
                override fun onComplete() {
                    closed = true
                }
            })
        }
        // longer than the second the loading dialog stays up before an ad
        repeat(40) {
            // Each round advances 100 ms of looper time and sleeps 50 ms of real time so
            // background work can post back. Forty rounds give four seconds of looper time.
            idle(100)
            Thread.sleep(50)
        }

        // The loading dialog was dismissed, not left on screen.
        assertNull(LoadingDialog.instance)
        // Without an ad, onComplete is not called within the waited time.
        assertFalse(closed)
    }

    @Test
    fun backAsksBeforeQuittingAndExitCloses() {
        val main = startMain()

        // The first back press only shows the quit dialog.
        main.onBackPressed()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<TextView>(R.id.tv_cancel).performClick()
        // Cancel dismisses the dialog without finishing the activity.
        assertFalse(main.isFinishing)

        main.onBackPressed()
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_exit).performClick()
        assertTrue(main.isFinishing)
    }
}
