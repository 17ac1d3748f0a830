/*
 * Checks the start of the app in one test. The application is created before the test runs, so the
 * first asserts see what MyApp set up. Splash is then played to the end of its video, and the
 * screen it starts next is checked. resetAppState runs after each test to clear static state.
 */
package com.privoto.likes.famous.fans.tiktok.booster

import android.os.Looper
import android.widget.VideoView
import com.billing.pay.BillingPayManager
import com.privoto.likes.famous.fans.tiktok.booster.data.database.AppDatabase
import com.privoto.likes.famous.fans.tiktok.booster.ui.activity.login.LoginActivity
import com.privoto.likes.famous.fans.tiktok.booster.ui.activity.splash.SplashActivity
import com.privoto.likes.famous.fans.tiktok.booster.views.TikTokManager
import com.umeng.analytics.MobclickAgent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J1 and J2: the app starts as Android starts it, MyApp first, then the launcher Splash. */
@RunWith(RobolectricTestRunner::class)
class StartUpTest {
    @After
    fun reset() {
        resetAppState()
    }

    @Test
    fun myAppSetsUpTheAppAndSplashSendsANewUserToLogin() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is MyApp)
        assertSame(app, MyApp.getInstance())
        assertSame(app, TikTokManager.context)
        assertNotNull(AppDatabase.instance)

        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val video = shadowOf(splash.findViewById<VideoView>(R.id.video_view))
        // The result of await is not asserted; if no video URI appears, the test fails on a later
        // line instead.
        await(100) { video.videoURIString != null }
        // The test ends playback itself by calling the completion listener with a null player.
        video.onCompletionListener.onCompletion(null)
        shadowOf(Looper.getMainLooper()).idle()
        // Only the first recorded start is checked, so Login must be the first screen that Splash
        // starts.
        val next = shadowOf(app).nextStartedActivity?.component?.className
        assertEquals(LoginActivity::class.java.name, next)
        assertTrue(BillingPayManager.getInstance().billingClient.isReady)
        assertTrue(MobclickAgent.events.contains("open_app"))
    }
}
