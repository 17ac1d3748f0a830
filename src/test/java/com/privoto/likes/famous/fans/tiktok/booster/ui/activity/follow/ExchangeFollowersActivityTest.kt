/*
 * Exercises exchanging coins for followers from the followers tab of the main screen. It covers an
 * exchange for the logged-in user and one for another username looked up on TikTokWebServer's demo
 * data. It also covers the refusals for too few coins, a private account, an unknown name and a
 * stopped backend. Setup starts both servers, stores and logs in demo_user and gives 500 coins, so
 * the first package of 5 followers for 200 coins leaves 300. Tests follow each started intent and
 * check coins and the backend's follow tasks; teardown stops both servers and clears state, the
 * current user and the token.
 */
package com.privoto.likes.famous.fans.tiktok.booster.ui.activity.follow

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import backend.BackendServer
import com.privoto.likes.famous.fans.tiktok.booster.R
import com.privoto.likes.famous.fans.tiktok.booster.await
import com.privoto.likes.famous.fans.tiktok.booster.awaitStarted
import com.privoto.likes.famous.fans.tiktok.booster.data.database.AppDatabase
import com.privoto.likes.famous.fans.tiktok.booster.resetAppState
import com.privoto.likes.famous.fans.tiktok.booster.ui.activity.FollowersTaskCreateResultActivity
import com.privoto.likes.famous.fans.tiktok.booster.ui.activity.OrderActivity
import com.privoto.likes.famous.fans.tiktok.booster.ui.activity.coin.GetCoinsActivity
import com.privoto.likes.famous.fans.tiktok.booster.ui.activity.main.MainActivity
import com.privoto.likes.famous.fans.tiktok.booster.ui.fragment.followers.FollowersFragment
import com.privoto.likes.famous.fans.tiktok.booster.views.CoinDialog
import com.privoto.likes.famous.fans.tiktok.booster.views.ExchangeFollowersConfirmDialog
import com.privoto.likes.famous.fans.tiktok.booster.views.InputDialog
import com.privoto.likes.famous.fans.tiktok.booster.views.TikTokLikeApi
import com.privoto.likes.famous.fans.tiktok.booster.views.TikTokManager
import com.privoto.likes.famous.fans.tiktok.booster.views.UserInfo2
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
import tiktokweb.TikTokWebServer

/** J9 from the followers tab of the main screen, and J12's followers result screen, against both stand-ins. */
@RunWith(RobolectricTestRunner::class)
class ExchangeFollowersActivityTest {
    private lateinit var backend: BackendServer
    private lateinit var web: TikTokWebServer
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun loggedInWithCoins() = runBlocking {
        backend = BackendServer.start(0)
        TikTokLikeApi.baseUrl = "http://localhost:${backend.port()}/"
        web = TikTokWebServer.startDemo(0)
        val dao = AppDatabase.getInstance(app).userDao()
        dao.insertUser(UserInfo2("6800000000000000001").apply { uniqueId = "demo_user" })
        TikTokManager.uid = "6800000000000000001"
        TikTokManager.uniqueId = "demo_user"
        TikTokLikeApi.login(uid = TikTokManager.uid)
        // updateAccount reads back the row just inserted; !! fails setup if it was not stored.
        TikTokManager.updateAccount(dao.getUserById(TikTokManager.uid)!!)
        TikTokManager.deviceCoins = 500
    }

    @After
    fun stopStandIns() {
        backend.stop()
        web.stop()
        resetAppState()
        TikTokManager.currentUser = null
        TikTokLikeApi.token = ""
    }

    /** The followers tab with its first package (5 followers for 200 coins) exchanged. */
    private fun exchangeFirstPackage() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.tab_followers).performClick()
        // Idling lets the tab switch commit before the fragment is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails unless exactly one FollowersFragment is attached.
        val followers = main.supportFragmentManager.fragments.filterIsInstance<FollowersFragment>().single()
        followers.mBinding.tvExchange.performClick()
    }

    private fun exchangeScreen(): ExchangeFollowersActivity {
        exchangeFirstPackage()
        // The intent the tab started is waited for and then used to build the real screen.
        val intent = awaitStarted(ExchangeFollowersActivity::class.java)
        return Robolectric.buildActivity(ExchangeFollowersActivity::class.java, intent).setup().get()
    }

    /** For another user: the name typed into the input dialog and looked up on the TikTok stand-in. */
    private fun forOther(name: String): InputDialog {
        exchangeScreen().binding.tvForOther.performClick()
        val input = ShadowDialog.getLatestDialog() as InputDialog
        input.findViewById<EditText>(R.id.et_user_name).setText(name)
        input.findViewById<View>(R.id.tv_confirm).performClick()
        return input
    }

    private fun confirmForOther(name: String) {
        forOther(name)
        // The lookup runs off the main thread, so the confirm dialog is waited for.
        assertTrue(await { ShadowDialog.getLatestDialog() is ExchangeFollowersConfirmDialog })
        val confirm = ShadowDialog.getLatestDialog() as ExchangeFollowersConfirmDialog
        assertEquals("@$name", confirm.binding.tvUserName.text.toString())
        confirm.binding.tvConfirm.performClick()
    }

    /**
     * Reads the follow tasks the backend holds for this user; data!! fails if the call returns no
     * data.
     */
    private fun followTasks() = runBlocking { TikTokLikeApi.getTaskProgress(0, 1, 10, 1).data!!.records }

    /**
     * Waits for a toast whose text equals the given string resource.
     */
    private fun awaitToast(text: Int) = assertTrue(await { ShadowToast.getTextOfLatestToast() == app.getString(text) })

    @Test
    fun followTaskForMeIsPaidAndItsResultScreenShowsTipsAndLeadsToOrders() {
        exchangeScreen().binding.tvConfirm.performClick()

        val result = awaitStarted(FollowersTaskCreateResultActivity::class.java)
        // Example: 500 minus 200 for the first package leaves 300.
        assertEquals(300L, TikTokManager.deviceCoins)
        val task = followTasks().single()
        assertEquals("demo_user", task.nickname)
        // totalCount is a Double here, hence the zero delta.
        assertEquals(5.0, task.totalCount, 0.0)

        // Zeroed so the private-account tip shows on visits 1 to 3 and not on the 4th.
        TikTokManager.privateAccountTipCount = 0
        var screen: FollowersTaskCreateResultActivity? = null
        for (visit in 1..4) {
            ShadowToast.reset()
            screen = Robolectric.buildActivity(FollowersTaskCreateResultActivity::class.java, result).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            val tip = if (visit <= 3) app.getString(R.string.accout_private_set_tips) else null
            assertEquals(tip, ShadowToast.getTextOfLatestToast())
        }
        assertEquals("+5 ", screen!!.binding.stHeartsNum.text.toString())
        assertEquals("@demo_user", screen.binding.tvUserName.text.toString())
        screen.binding.tvCheckTheProgress.performClick()
        // ORDER_PAGE 0 opens orders on the followers page; the -1 default exposes a missing extra.
        assertEquals(0, awaitStarted(OrderActivity::class.java).getIntExtra("ORDER_PAGE", -1))
        assertTrue(screen.isFinishing)
    }

    @Test
    fun followTaskForAnotherUserGoesToThatUser() {
        confirmForOther("dance_creator")

        val result = awaitStarted(FollowersTaskCreateResultActivity::class.java)
        assertEquals("dance_creator", result.getStringExtra("INTENT_NICK_NAME"))
        // The result carries the looked-up user's name and the avatar URL the web server serves
        // for that user's id.
        assertEquals("${web.baseUrl}/avatar/6800000000000000002.jpeg", result.getStringExtra("INTENT_HEAD_URL"))
        assertEquals(300L, TikTokManager.deviceCoins)
        val task = followTasks().single()
        assertEquals("dance_creator", task.nickname)
        // The task's postId is "u" followed by the looked-up user's id.
        assertEquals("u6800000000000000002", task.postId)
    }

    @Test
    fun aLookupCancelledWithBackIsNotPaidForTheNextUserLookedUp() {
        val input = forOther("demo_user")
        assertTrue(await { ShadowDialog.getLatestDialog() is ExchangeFollowersConfirmDialog })
        // Cancelling the confirm dialog must drop that lookup, so the next confirm and payment are
        // for dance_creator, not demo_user.
        ShadowDialog.getLatestDialog().cancel()
        input.findViewById<EditText>(R.id.et_user_name).setText("dance_creator")
        input.findViewById<View>(R.id.tv_confirm).performClick()

        // Waits for a showing confirm dialog that names the second user, because the cancelled one
        // may still be the latest dialog.
        assertTrue(await { (ShadowDialog.getLatestDialog() as? ExchangeFollowersConfirmDialog)?.let { it.isShowing && it.binding.tvUserName.text.toString() == "@dance_creator" } == true })
        (ShadowDialog.getLatestDialog() as ExchangeFollowersConfirmDialog).binding.tvConfirm.performClick()
        assertEquals("dance_creator", awaitStarted(FollowersTaskCreateResultActivity::class.java).getStringExtra("INTENT_NICK_NAME"))
    }

    @Test
    fun tooFewCoinsLeadToTheCoinsScreenAndNoTask() {
        TikTokManager.deviceCoins = 100
        exchangeFirstPackage()

        // With 100 coins, the first package at 200 opens CoinDialog instead of the exchange
        // screen.
        val dialog = ShadowDialog.getLatestDialog() as CoinDialog
        dialog.findViewById<View>(R.id.tv_get_coins).performClick()
        awaitStarted(GetCoinsActivity::class.java)
        assertEquals(100L, TikTokManager.deviceCoins)
        assertTrue(followTasks().isEmpty())
    }

    @Test
    fun privateAccountIsRefused() {
        confirmForOther("private_person")

        awaitToast(R.string.private_account_tips)
        // A refused private account is neither charged nor given a task.
        assertEquals(500L, TikTokManager.deviceCoins)
        assertTrue(followTasks().isEmpty())
    }

    @Test
    fun backendFailureShowsPayFailed() {
        val screen = exchangeScreen()
        // Stopping the backend after the screen opened makes the pay call fail.
        backend.stop()
        screen.binding.tvConfirm.performClick()

        awaitToast(R.string.toast_pay_failed_text)
        assertEquals(500L, TikTokManager.deviceCoins)
        // The result screen is never started.
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun unknownUsernameIsReported() {
        val input = forOther("nobody_at_all")

        awaitToast(R.string.no_such_username_on_tiktok)
        // The input dialog stays open so the name can be corrected.
        assertTrue(input.isShowing)
    }
}
