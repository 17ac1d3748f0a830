/*
 * Tests the Earn tab end to end against local backend and TikTok web servers, with a creator and
 * an earner. tasks logs in as the creator with 1000 coins to post follow or like tasks, then logs
 * in as the earner with zero coins. That way the earner's balance measures what a task pays. act
 * waits for a task to show, taps the action and waits for TikTok to be opened. A pause then resume
 * makes the tab check whether the action was done. waitFor advances the main looper in 100 ms
 * steps and fails after 300 steps.
 */
package com.privoto.likes.famous.fans.tiktok.booster.ui.fragment.earn

import android.os.Looper
import android.view.View
import backend.BackendServer
import com.privoto.likes.famous.fans.tiktok.booster.R
import com.privoto.likes.famous.fans.tiktok.booster.ui.activity.login.LoginActivity
import com.privoto.likes.famous.fans.tiktok.booster.ui.activity.main.MainActivity
import com.privoto.likes.famous.fans.tiktok.booster.views.HttpClient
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import tiktokweb.TikTokWebServer
import java.time.Duration

/** The Earn tab (J7) with the backend's and TikTok's stand-ins: a creator's tasks done by an earner. */
@RunWith(RobolectricTestRunner::class)
class EarnFragmentTest {
    private lateinit var backend: BackendServer
    private lateinit var tiktok: TikTokWebServer
    private lateinit var creator: TikTokWebServer.User
    private lateinit var earner: TikTokWebServer.User

    @Before
    fun startServers() {
        backend = BackendServer.start(0)
        tiktok = TikTokWebServer.start(0)
        System.setProperty(HttpClient.TIKTOK_WEB_URL, tiktok.baseUrl)
        // TikTokManager gets a context before any activity is built.
        TikTokManager.context = RuntimeEnvironment.getApplication()
        TikTokLikeApi.baseUrl = "http://localhost:${backend.port()}/"
        creator = tiktok.addUser("creator", "Creator")
        earner = tiktok.addUser("earner", "Earner")
        TikTokManager.isGuest = false
    }

    @After
    fun stopServers() {
        backend.stop()
        tiktok.stop()
        System.clearProperty(HttpClient.TIKTOK_WEB_URL)
    }

    /** The creator's tasks on the backend (type 1 follow the user postId, 2 like the video postId); then the earner logs in. */
    private fun tasks(vararg tasks: Triple<Int, String, String>) = runBlocking {
        TikTokManager.uniqueId = "creator"
        TikTokLikeApi.login(uid = creator.id)
        // 1000 coins covers the tasks created below.
        TikTokLikeApi.syncCoins(creator.id, 1000)
        for ((type, postId, name) in tasks) {
            // Follow tasks point at the target's profile, and like tasks at the video under the
            // creator's profile.
            val url = if (type == 1) "https://www.tiktok.com/@$name" else "https://www.tiktok.com/@creator/video/$postId"
            TikTokLikeApi.createTask(url, postId, "", type.toString(), 5, 100, name, 1, "")
        }
        TikTokManager.uniqueId = "earner"
        TikTokLikeApi.login(uid = earner.id)
        // Reset to zero after login, so any later coins come only from an earned task.
        TikTokManager.deviceCoins = 0
    }

    /**
     * Creates the target user on the TikTok server. privateAccount makes it a private user, which
     * the tab passes over.
     */
    private fun follow(uniqueId: String, privateAccount: Boolean = false) =
        Triple(1, tiktok.addUser(uniqueId, uniqueId, privateAccount).id, uniqueId)

    /**
     * Like tasks name the creator, whose video it is.
     */
    private fun like(video: TikTokWebServer.Video) = Triple(2, video.id, "creator")

    private fun waitFor(condition: () -> Boolean) {
        // Each round gives 100 ms of looper time plus a 10 ms real sleep, so HTTP replies from
        // other threads can reach the main thread.
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("condition not met")
    }

    private fun launch(): Pair<ActivityController<MainActivity>, EarnFragment> {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        return controller to controller.get().fragments[0] as EarnFragment
    }

    /** Taps follow/like once the task is shown, and waits until TikTok is opened. */
    private fun act(controller: ActivityController<MainActivity>, fragment: EarnFragment) {
        waitFor {
            // The task is ready only once the button has a listener and either a target user or a
            // video has loaded. A click before that would do nothing.
            fragment.binding.tvAction.hasOnClickListeners() &&
                (fragment.viewModel.targetUser.value != null || fragment.viewModel.videoInfo.value != null)
        }
        fragment.binding.tvAction.performClick()
        // peek leaves the intent in place, so the test can still read it with nextStartedActivity.
        waitFor { shadowOf(controller.get()).peekNextStartedActivity() != null }
    }

    @Test
    fun followDoneOnTikTokEarnsTheFollowCoins() {
        tasks(follow("star"))
        val (controller, fragment) = launch()
        act(controller, fragment)
        assertEquals("https://www.tiktok.com/@star", shadowOf(controller.get()).nextStartedActivity.dataString)

        // The earner follows on the TikTok server, as would happen in the app.
        tiktok.follow("earner", "star")
        // Returning to the screen triggers the check of the task.
        controller.pause().resume()
        // The earner started at 0, so the balance equals FOLLOW_COINS exactly.
        waitFor { TikTokManager.deviceCoins == TikTokManager.FOLLOW_COINS }
    }

    @Test
    fun likeNotDoneEarnsNothing() {
        tasks(like(tiktok.addVideo("creator", "a dance")))
        val (controller, fragment) = launch()
        act(controller, fragment)

        controller.pause().resume()
        val notDone = controller.get().getString(R.string.earn_like_not_done)
        waitFor { ShadowToast.getTextOfLatestToast() == notDone }
        // An undone like pays nothing.
        assertEquals(0L, TikTokManager.deviceCoins)
    }

    @Test
    fun skipShowsTheNextTask() {
        tasks(follow("first"), follow("second"))
        val (_, fragment) = launch()
        waitFor { fragment.binding.tvNickname.text == "first" }
        fragment.binding.tvSkip.performClick()
        waitFor { fragment.binding.tvNickname.text == "second" }
    }

    @Test
    fun deletedVideoAndPrivateUserAreReportedAndPassedOver() {
        tasks(like(tiktok.addVideo("creator", "removed", 10215)), follow("hidden", privateAccount = true))
        val (_, fragment) = launch()
        val noMore = fragment.getString(R.string.earn_no_more_task)
        // Also waits for loading to stop, since the message may show while requests are still
        // running.
        waitFor { fragment.binding.tvMessage.text == noMore && !fragment.loading }
        // both targets were reported invalid, so the backend hands neither out again
        assertTrue(runCatching { runBlocking { TikTokLikeApi.getTask() } }.isFailure)
    }

    @Test
    fun guestSeesTheNotLoggedInViewWhichOpensLogin() {
        TikTokManager.isGuest = true
        val (controller, fragment) = launch()
        // The view must be both visible and clickable before the click can open Login.
        waitFor { fragment.binding.layoutNotLogin.root.run { visibility == View.VISIBLE && hasOnClickListeners() } }
        fragment.binding.layoutNotLogin.root.performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(controller.get()).nextStartedActivity.component!!.className)
    }
}
