/*
 * Tests the purchase-issue form against a local BackendServer on a free port, with a non-guest
 * user logged in through TikTokLikeApi.login. submit fills the email and order fields, clicks
 * submit and returns the toast that answers. It resets toasts first so an earlier answer is not
 * read. storedEmail reads the issue_order table directly to confirm what was saved locally. Once
 * the backend stops, only the input checks and that local table can answer.
 */
package com.privoto.likes.famous.fans.tiktok.booster.ui.activity.purchaseissue

import backend.BackendServer
import com.privoto.likes.famous.fans.tiktok.booster.R
import com.privoto.likes.famous.fans.tiktok.booster.await
import com.privoto.likes.famous.fans.tiktok.booster.data.database.AppDatabase
import com.privoto.likes.famous.fans.tiktok.booster.resetAppState
import com.privoto.likes.famous.fans.tiktok.booster.ui.activity.HelpActivity
import com.privoto.likes.famous.fans.tiktok.booster.views.TikTokLikeApi
import com.privoto.likes.famous.fans.tiktok.booster.views.TikTokManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Help's purchase-issue report (J20) sent to the backend stand-in by a logged-in user. */
@RunWith(RobolectricTestRunner::class)
class PurchaseIssueActivityTest {
    private lateinit var backend: BackendServer
    /**
     * Read on each use, so it is always the running test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val order = "GPA.1234-5678-9012-34567"

    @Before
    fun logIn() {
        // Port 0 lets the system pick a free port, which port() reads back for the base URL.
        backend = BackendServer.start(0)
        TikTokLikeApi.baseUrl = "http://localhost:${backend.port()}/"
        TikTokManager.uid = "6800000000000000001"
        TikTokManager.uniqueId = "demo_user"
        TikTokManager.isGuest = false
        // The login must finish before any screen opens, hence runBlocking.
        runBlocking { TikTokLikeApi.login(uid = TikTokManager.uid) }
    }

    @After
    fun reset() {
        backend.stop()
        resetAppState()
        // Clearing the token keeps the next test from starting logged in.
        TikTokLikeApi.token = ""
    }

    private fun openFromHelp(): PurchaseIssueActivity {
        val help = Robolectric.buildActivity(HelpActivity::class.java).setup().get()
        help.binding.tvIssue.performClick()
        val intent = shadowOf(help).nextStartedActivity
        return Robolectric.buildActivity(PurchaseIssueActivity::class.java, intent).setup().get()
    }

    /** Submits and waits for the toast that answers it. */
    private fun submit(screen: PurchaseIssueActivity, email: String, orderNumber: String): String {
        // Without the reset, the await below could return at once on a toast left by an earlier
        // submit.
        ShadowToast.reset()
        screen.binding.etEmailInput.setText(email)
        screen.binding.etNumberInput.setText(orderNumber)
        screen.binding.tvSubmit.performClick()
        await { ShadowToast.getTextOfLatestToast() != null }
        return ShadowToast.getTextOfLatestToast()
    }

    /**
     * Returns null when no row has that orderId. use closes the cursor in either case.
     */
    private fun storedEmail(orderId: String): String? =
        AppDatabase.getInstance(app).query("SELECT email FROM issue_order WHERE orderId = ?", arrayOf(orderId))
            .use { if (it.moveToFirst()) it.getString(0) else null }

    @Test
    fun reportIsSentStoredAndARepeatIsFoundLocally() {
        val screen = openFromHelp()

        assertEquals(app.getString(R.string.submit_success), submit(screen, "me@example.com", order))
        assertTrue(await { storedEmail(order) == "me@example.com" })

        // with the backend gone, only the local table can tell that this one was sent
        backend.stop()
        // Same email and order as the first report, so the local table answers without the
        // network.
        assertEquals(app.getString(R.string.already_submit_this), submit(screen, "me@example.com", order))
        // A new order number with the backend stopped has no local match, so the request fails.
        assertEquals(app.getString(R.string.fail_to_submit), submit(screen, "me@example.com", "1234567890123456789.1234567890123456"))
    }

    @Test
    fun badEmailAndEmptyOrderNumberAreRefused() {
        val screen = openFromHelp()

        // An address with no dot after the @ is refused.
        assertEquals(app.getString(R.string.input_correct_email_address), submit(screen, "me@example", order))
        assertEquals(app.getString(R.string.input_correct_order_num), submit(screen, "me@example.com", ""))
        // Neither refused report reached the local table.
        assertEquals(null, storedEmail(order))
    }
}
