/*
 * Opens the hearts task result screen four times from a 20-hearts intent and checks the count it
 * shows, the private-post tip toast (first three visits only) and the rate prompt counter kept
 * under RATE_DIALOG_SHOW_COUNT (first two visits only). It then checks both exits: the progress
 * link opens OrderActivity on page 1 and finishes the screen, and back from a fresh screen starts
 * MainActivity and nothing more.
 */
package com.privoto.likes.famous.fans.tiktok.booster.ui.activity

import android.content.Intent
import android.os.Looper
import com.privoto.likes.famous.fans.tiktok.booster.R
import com.privoto.likes.famous.fans.tiktok.booster.ui.activity.main.MainActivity
import com.privoto.likes.famous.fans.tiktok.booster.views.AppUtils
import com.privoto.likes.famous.fans.tiktok.booster.views.TikTokManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** J12 for hearts: the task-created screen. */
@RunWith(RobolectricTestRunner::class)
class TaskCreateResultActivityTest {

    @Test
    fun showsTheCountTipsThreeTimesTheRatePromptTwiceAndLeadsToOrdersOrMain() {
        val app = RuntimeEnvironment.getApplication()
        // The tip count is kept in TikTokManager across screens, so it is zeroed to make visits 1
        // to 3 show the tip.
        TikTokManager.privatePostTipCount = 0
        val intent = Intent(app, TaskCreateResultActivity::class.java)
            .putExtra("INTENT_FOLLOWERS_HEARTS", 20).putExtra("INTENT_HEAD_URL", "")
        val tip = app.getString(R.string.post_private_set_tips)
        var screen: TaskCreateResultActivity? = null
        for (visit in 1..4) {
            // Cleared on every visit so that a null toast on visit 4 proves that visit showed
            // none.
            ShadowToast.reset()
            screen = Robolectric.buildActivity(TaskCreateResultActivity::class.java, intent).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(if (visit <= 3) tip else null, ShadowToast.getTextOfLatestToast())
            // the rate prompt shows on the first two visits only
            assertEquals(minOf(visit, 2), AppUtils.getInt(app, "RATE_DIALOG_SHOW_COUNT", 0))
        }
        // Example: the 20 from INTENT_FOLLOWERS_HEARTS is shown as "+20 ", with a trailing space.
        assertEquals("+20 ", screen!!.binding.stHeartsNum.text.toString())

        screen.binding.tvCheckTheProgress.performClick()
        val orders = shadowOf(app).nextStartedActivity
        assertEquals(OrderActivity::class.java.name, orders.component!!.className)
        // ORDER_PAGE 1 opens the orders screen on the hearts page.
        assertEquals(1, orders.getIntExtra("ORDER_PAGE", 0))
        assertTrue(screen.isFinishing)

        val other = Robolectric.buildActivity(TaskCreateResultActivity::class.java, intent).setup().get()
        other.onBackPressed()
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // Back starts exactly one activity: after MainActivity the queue is empty.
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
