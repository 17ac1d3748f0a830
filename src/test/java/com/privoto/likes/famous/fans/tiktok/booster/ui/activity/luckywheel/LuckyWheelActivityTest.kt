/*
 * Drives the lucky wheel under Robolectric. Each test clears app state and opens the wheel the way
 * the coins screen does, with a balance of 100. Some tests first seed today's spin record in the
 * database. The test then clicks spin or spin-again and polls the view model until the spin count
 * drops and the balance rises. Since every test starts at 100 coins, a spin's reward is the
 * balance minus 100, and it is checked against the sector value at the wheel's target index.
 */
package com.privoto.likes.famous.fans.tiktok.booster.ui.activity.luckywheel

import android.os.Looper
import android.view.View
import com.privoto.likes.famous.fans.tiktok.booster.MyApp
import com.privoto.likes.famous.fans.tiktok.booster.R
import com.privoto.likes.famous.fans.tiktok.booster.await
import com.privoto.likes.famous.fans.tiktok.booster.data.database.AppDatabase
import com.privoto.likes.famous.fans.tiktok.booster.resetAppState
import com.privoto.likes.famous.fans.tiktok.booster.ui.activity.coin.GetCoinsActivity
import com.privoto.likes.famous.fans.tiktok.booster.views.CongratsDialog
import com.privoto.likes.famous.fans.tiktok.booster.views.DailySpinRecord
import com.privoto.likes.famous.fans.tiktok.booster.views.TikTokManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date

/** J15: the daily lucky wheel, its free spin, the spins after a rewarded ad and the daily limit. */
@RunWith(RobolectricTestRunner::class)
class LuckyWheelActivityTest {
    /** Each test starts on its own app's database, not one an earlier test left open. */
    @Before
    @After
    fun reset() {
        // Running as both @Before and @After means a test neither inherits state from the one
        // before nor leaves any behind, even when it fails partway.
        resetAppState()
    }

    /** Opens the wheel as the coins screen's play button does. */
    private fun openWheel(): LuckyWheelActivity {
        // A fixed balance of 100 lets spunReward derive the win as deviceCoins - 100. A balance
        // above 100 then also shows that a reward landed.
        TikTokManager.deviceCoins = 100
        val coins = Robolectric.buildActivity(GetCoinsActivity::class.java).setup().get()
        coins.binding.tvPlayBtn.performClick()
        // nextStartedActivity consumes the intent the play button queued, so the wheel is built
        // from exactly what the coins screen sent, extras included.
        val intent = shadowOf(coins).nextStartedActivity
        assertEquals(LuckyWheelActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(LuckyWheelActivity::class.java, intent).setup().get()
    }

    /** Opens the wheel with today's spins left already at count. */
    private fun openWheelWithSpinsLeft(count: Int): LuckyWheelActivity {
        // The key must match the date format the wheel looks up for today. A record under any
        // other string would not be found, and the wheel would start at its default count.
        val today = SimpleDateFormat("yyyy/MM/dd").format(Date())
        // Inserting before openWheel makes the wheel read this count when it loads, instead of the
        // daily default.
        AppDatabase.getInstance(MyApp.getInstance()).spanWheelCountDao()
            .insert(DailySpinRecord(today).also { it.count = count })
        return openWheel()
    }

    /**
     * Reads the LiveData directly. The value can be unset until the view model has loaded the
     * count, which is why callers poll it with await.
     */
    private fun spinsLeft(wheel: LuckyWheelActivity) = wheel.viewModel.canSpinCount.value

    /** Runs a spin to its end; the reward is the coins won. */
    private fun spunReward(wheel: LuckyWheelActivity, before: Int): Long {
        // Both conditions together mark the end of a spin: one spin used and coins added. For
        // example, with before = 3 the wait ends once the count reads 2 and the balance is above
        // 100. If that never happens, await returns false and the assertion fails.
        assertTrue(await(100) { spinsLeft(wheel) == before - 1 && TikTokManager.deviceCoins > 100 })
        assertTrue(ShadowDialog.getLatestDialog() is CongratsDialog)
        val view = wheel.binding.luckyWheel
        // The win must equal the sector the wheel stopped on. A sector value of 50 at targetIndex
        // leaves the balance at 150.
        assertEquals(view.sectorValues[view.targetIndex].toLong(), TikTokManager.deviceCoins - 100)
        return TikTokManager.deviceCoins
    }

    @Test
    fun freeSpinAddsItsRewardAndUsesASpin() {
        val wheel = openWheel()
        // A day with no stored record starts at the full daily allowance.
        assertTrue(await(100) { spinsLeft(wheel) == TikTokManager.DAILY_SPINS })
        val spin = wheel.binding.luckyWheel.binding.stSpin
        assertEquals(View.VISIBLE, spin.visibility)

        spin.performClick()

        spunReward(wheel, TikTokManager.DAILY_SPINS)
        // The free spin button hides once used, leaving only spin-again.
        assertEquals(View.GONE, spin.visibility)
        // every sector, the highest value's too, can be where a spin stops
        val view = wheel.binding.luckyWheel
        // Five hundred draws make it very unlikely that any of the eight indices 0 to 7 is missed
        // by chance. The set check fails if the draw is narrowed to fewer indices.
        assertEquals((0..7).toSet(), (1..500).map { view.chooseRandomRotation(); view.targetIndex }.toSet())
    }

    @Test
    fun spinAgainAfterARewardedAdSpinsTheWheel() {
        val wheel = openWheelWithSpinsLeft(3)
        assertTrue(await(100) { spinsLeft(wheel) == 3 })

        wheel.binding.luckyWheel.binding.stSpinAgain.performClick()

        spunReward(wheel, 3)
        // Three spins left before this spin and two after, yet the label reads 3/5, so it shows
        // spins used out of five: 5 - 2 = 3.
        assertEquals("3/5", wheel.binding.luckyWheel.binding.tvRemainSpins.text.toString())
    }

    @Test
    fun spinAgainWithNoSpinsLeftIsRefused() {
        val wheel = openWheelWithSpinsLeft(0)
        // hasSpinsLeft must already be false, so the click is judged on the stored zero and not on
        // a count still loading.
        assertTrue(await(100) { spinsLeft(wheel) == 0 && !wheel.hasSpinsLeft })

        wheel.binding.luckyWheel.binding.stSpinAgain.performClick()
        // Idling five seconds of main-looper time lets any delayed refusal or ad work run before
        // the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))

        assertEquals(wheel.getString(R.string.the_limit_of_5_spins), ShadowToast.getTextOfLatestToast())
        // The refusal comes before any rewarded ad is loaded.
        assertNull(wheel.rewardedAd)
        // The balance stays at the 100 set by openWheel.
        assertEquals(100L, TikTokManager.deviceCoins)
    }
}
