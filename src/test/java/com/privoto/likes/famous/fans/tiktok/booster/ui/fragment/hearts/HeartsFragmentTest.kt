/*
 * Drives the hearts ordering flow through the app's real screens under Robolectric, with
 * BackendServer and TikTokWebServer both running in process on free ports. Setup points
 * TikTokLikeApi.baseUrl and the HttpClient.TIKTOK_WEB_URL system property at those servers, adds
 * one user with one video, and logs that user in as a non-guest with 500 device coins. Each test
 * begins from that state, presses through the order, and then checks two results: the device
 * balance, and the running like tasks the backend holds for the user.
 */
package com.privoto.likes.famous.fans.tiktok.booster.ui.fragment.hearts

import android.app.Application
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import backend.BackendServer
import com.privoto.likes.famous.fans.tiktok.booster.R
import com.privoto.likes.famous.fans.tiktok.booster.await
import com.privoto.likes.famous.fans.tiktok.booster.awaitStarted
import com.privoto.likes.famous.fans.tiktok.booster.data.database.AppDatabase
import com.privoto.likes.famous.fans.tiktok.booster.ui.activity.TaskCreateResultActivity
import com.privoto.likes.famous.fans.tiktok.booster.ui.activity.coin.GetCoinsActivity
import com.privoto.likes.famous.fans.tiktok.booster.ui.activity.hearts.HeartsGetTaskActivity
import com.privoto.likes.famous.fans.tiktok.booster.ui.activity.login.LoginActivity
import com.privoto.likes.famous.fans.tiktok.booster.ui.activity.main.MainActivity
import com.privoto.likes.famous.fans.tiktok.booster.views.CoinDialog
import com.privoto.likes.famous.fans.tiktok.booster.views.HttpClient
import com.privoto.likes.famous.fans.tiktok.booster.views.NewTikTokParseHelper
import com.privoto.likes.famous.fans.tiktok.booster.views.TikTokLikeApi
import com.privoto.likes.famous.fans.tiktok.booster.views.TikTokManager
import com.privoto.likes.famous.fans.tiktok.booster.views.UserInfo2
import kotlinx.coroutines.runBlocking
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
import tiktokweb.TikTokWebServer

/** J8 from the hearts tab of the main screen, and J11's order screen, against the backend and TikTok web stand-ins. */
@RunWith(RobolectricTestRunner::class)
class HeartsFragmentTest {
    private lateinit var backend: BackendServer
    private lateinit var web: TikTokWebServer
    private lateinit var app: Application
    private lateinit var author: TikTokWebServer.User
    private lateinit var video: TikTokWebServer.Video

    @Before
    fun loggedInWithCoins() = runBlocking {
        app = RuntimeEnvironment.getApplication()
        // Port 0 lets the system pick a free port, and the base URL below is built from
        // backend.port(), so it always matches the port actually bound.
        backend = BackendServer.start(0)
        web = TikTokWebServer.start(0)
        TikTokLikeApi.baseUrl = "http://localhost:${backend.port()}/"
        System.setProperty(HttpClient.TIKTOK_WEB_URL, web.baseUrl)
        author = web.addUser("alice", "Alice")
        video = web.addVideo("alice", "first")
        // The database row must exist before any test runs, because
        // ownPostsAreListedOnceWithTheMorePostsList looks it up by author.id with a non-null
        // assertion and updates it.
        AppDatabase.getInstance(app).userDao().insertUser(UserInfo2(author.id).apply { uniqueId = "alice" })
        TikTokManager.uid = author.id
        TikTokManager.uniqueId = "alice"
        TikTokManager.isGuest = false
        // 500 coins covers the first package (100) and the older flow's 400-coin order; the
        // low-coins test lowers this to 50.
        TikTokManager.deviceCoins = 500
        // Logging in gives TikTokLikeApi the token that every later backend call needs; without it
        // the backend answers LOGIN_INVALID.
        TikTokLikeApi.login(uid = author.id)
        Unit
    }

    @After
    fun stopServers() {
        // needRelogin is held on TikTokLikeApi itself rather than per test, and one test sets it,
        // so it is cleared here to keep it from reaching later tests.
        TikTokLikeApi.needRelogin = false
        backend.stop()
        web.stop()
        System.clearProperty(HttpClient.TIKTOK_WEB_URL)
    }

    /** The hearts tab with the link pasted into it and read; the packages show once it is a usable video. */
    private fun pasteAndRead(link: String): HeartsFragment {
        // setup() takes the activity through create, start and resume; idling the main looper then
        // runs the fragment change posted by the tab click. single() fails the test if no
        // HeartsFragment, or more than one, is attached.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.tab_hearts).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val hearts = main.supportFragmentManager.fragments.filterIsInstance<HeartsFragment>().single()
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("link", link))
        hearts.binding.btnPaste.performClick()
        // The paste button must copy the clipboard text into the field unchanged; a trimmed or
        // altered link would fail here before the read starts.
        assertEquals(link, hearts.binding.editUrl.text.toString())
        // The read finishes after this returns, so callers wait for isExchangeVisible, or for a
        // toast, before going on.
        hearts.binding.btnNext.performClick()
        return hearts
    }

    private fun shareLink(id: String) = "https://www.tiktok.com/@alice/video/$id"

    /**
     * Arguments are status 0 (running), page 1, page size 10 and type 2 (like), so this lists the
     * current user's running like tasks as BackendServer answers /task/progress.
     */
    private fun likeTasks() = runBlocking { TikTokLikeApi.getTaskProgress(0, 1, 10, 2).data!!.records }

    @Test
    fun pastedLinkCreatesALikeTaskPaidWithCoins() {
        val hearts = pasteAndRead(shareLink(video.id))
        assertTrue(await { hearts.isExchangeVisible() })
        // the first package (5 hearts for 100 coins) is chosen already
        hearts.binding.tvExchange.performClick()

        // Worked numbers: 500 device coins minus the 100-coin package leaves 400, and the result
        // screen receives the package's 5 hearts.
        val result = awaitStarted(TaskCreateResultActivity::class.java)
        assertEquals(5, result.getIntExtra("INTENT_FOLLOWERS_HEARTS", 0))
        assertEquals(400L, TikTokManager.deviceCoins)
        val task = likeTasks().single()
        // The backend prefixes like targets with "p" (and follow targets with "u"), so the stored
        // post id is "p" followed by the video id.
        assertEquals("p" + video.id, task.postId)
        assertEquals(5.0, task.totalCount, 0.0)
    }

    @Test
    fun ownPostsAreListedOnceWithTheMorePostsList() {
        val second = web.addVideo("alice", "second")
        val dao = AppDatabase.getInstance(app).userDao()
        // The secUid saved here is what the main screen needs to build the post-list request; the
        // await below waits until it appears in xTtParams.
        dao.updateUser(dao.getUserById(author.id)!!.apply { secUid = author.secUid })
        // the main screen points the more-posts list at the user's own
        Robolectric.buildActivity(MainActivity::class.java).setup()
        assertTrue(await { TikTokManager.postListApiUrl.isNotEmpty() && TikTokManager.xTtParams.contains(author.secUid) })

        val posts = runBlocking { NewTikTokParseHelper.getUserPosts("alice", true) }!!
        // Both videos come back in the order they were added, each exactly once.
        assertEquals(listOf(video.id, second.id), posts.map { it.id })
    }

    @Test
    fun tooFewCoinsLeadToTheCoinsScreenAndNoTask() {
        // 50 is below the first package's 100 coins, so the exchange opens a CoinDialog instead of
        // creating a task.
        TikTokManager.deviceCoins = 50
        val hearts = pasteAndRead(shareLink(video.id))
        assertTrue(await { hearts.isExchangeVisible() })
        hearts.binding.tvExchange.performClick()

        val dialog = ShadowDialog.getLatestDialog() as CoinDialog
        dialog.findViewById<View>(R.id.tv_get_coins).performClick()
        awaitStarted(GetCoinsActivity::class.java)
        // Leaving for the coins screen takes no coins and creates no task.
        assertEquals(50L, TikTokManager.deviceCoins)
        assertTrue(likeTasks().isEmpty())
    }

    @Test
    fun privateVideoIsRefused() {
        // The third argument marks this video with a code, so the read refuses it with a toast.
        val hidden = web.addVideo("alice", "hidden", 10204)
        val hearts = pasteAndRead(shareLink(hidden.id))
        assertTrue(await { ShadowToast.getTextOfLatestToast() == app.getString(R.string.check_video_infon_error) })
        // After the refusal the packages stay hidden, so no order can start from this link.
        assertTrue(!hearts.isExchangeVisible())
    }

    @Test
    fun guestIsSentToLogin() {
        // The guest flag is turned on after the setup login, so the token is still valid; what is
        // tested is only the screen's own guest check.
        TikTokManager.isGuest = true
        val hearts = pasteAndRead(shareLink(video.id))
        assertTrue(await { hearts.isExchangeVisible() })
        hearts.binding.tvExchange.performClick()

        val login = awaitStarted(LoginActivity::class.java)
        assertTrue(login.getBooleanExtra("IS_GUEST", false))
        assertEquals(500L, TikTokManager.deviceCoins)
    }

    @Test
    fun olderFlowOrderGoesThroughTheSameBackendCall() {
        // Worked numbers: 20 hearts for 400 coins, so 500 becomes 100 once the order succeeds.
        val intent = Intent(app, HeartsGetTaskActivity::class.java).putExtra("INTENT_POST_ID", video.id)
            .putExtra("INTENT_COVER", "").putExtra("INTENT_UID", author.id)
            .putExtra("INTENT_FOLLOWERS_HEARTS", 20).putExtra("INTENT_COINS_SPEND", 400)
        val screen = Robolectric.buildActivity(HeartsGetTaskActivity::class.java, intent).setup().get()
        // an expired session creates no task, and the pay dialog does not stay up
        TikTokLikeApi.needRelogin = true
        screen.binding.tvPay.performClick()
        // Idling runs the work posted after the tap, so the dialog has already been dismissed when
        // it is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(screen.getPayDialog().isShowing)
        assertTrue(likeTasks().isEmpty())

        // The same screen is reused once the flag is cleared, which shows that the failed attempt
        // left the screen able to pay again.
        TikTokLikeApi.needRelogin = false
        screen.binding.tvPay.performClick()
        awaitStarted(TaskCreateResultActivity::class.java)
        assertEquals(100L, TikTokManager.deviceCoins)
        assertEquals(20.0, likeTasks().single().totalCount, 0.0)
    }
}
