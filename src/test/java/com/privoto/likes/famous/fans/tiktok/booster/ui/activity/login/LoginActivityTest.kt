/*
 * Covers entering the app. A username confirmed in UserCheckDialog logs in on BackendServer and
 * reaches MainActivity, while an unknown name is refused. It also covers the forgotten-name guide,
 * guest mode, a stored user going from SplashActivity straight to Main, and a refused token
 * sending the app back to LoginActivity. Both servers start fresh for each test. Teardown also
 * clears the current user, the guest flag and the token, which live in singletons and would
 * otherwise leak into the next test.
 */
package com.privoto.likes.famous.fans.tiktok.booster.ui.activity.login

import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import backend.BackendServer
import com.privoto.likes.famous.fans.tiktok.booster.R
import com.privoto.likes.famous.fans.tiktok.booster.await
import com.privoto.likes.famous.fans.tiktok.booster.data.database.AppDatabase
import com.privoto.likes.famous.fans.tiktok.booster.resetAppState
import com.privoto.likes.famous.fans.tiktok.booster.ui.activity.main.MainActivity
import com.privoto.likes.famous.fans.tiktok.booster.ui.activity.splash.SplashActivity
import com.privoto.likes.famous.fans.tiktok.booster.views.LoginGuideDialog
import com.privoto.likes.famous.fans.tiktok.booster.views.TikTokLikeApi
import com.privoto.likes.famous.fans.tiktok.booster.views.TikTokManager
import com.privoto.likes.famous.fans.tiktok.booster.views.UserCheckDialog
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

/** Log-in, guest, the stored user at start and the forced logout, against both stand-ins. */
@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {
    private lateinit var backend: BackendServer
    private lateinit var web: TikTokWebServer
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun startStandIns() {
        backend = BackendServer.start(0)
        TikTokLikeApi.baseUrl = "http://localhost:${backend.port()}/"
        web = TikTokWebServer.startDemo(0)
    }

    @After
    fun stopStandIns() {
        backend.stop()
        web.stop()
        resetAppState()
        TikTokManager.currentUser = null
        TikTokManager.isGuest = false
        TikTokLikeApi.token = ""
    }

    /**
     * Returns null if await gives up with nothing started; callers apply !!, which then fails the
     * test.
     */
    private fun nextStarted(): Intent? {
        var intent: Intent? = null
        await { shadowOf(app).nextStartedActivity?.also { intent = it } != null }
        return intent
    }

    private fun typeAndContinue(name: String): LoginActivity {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<EditText>(R.id.et_input_name).setText(name)
        // Continue starts the lookup of the typed name on TikTokWebServer.
        login.findViewById<TextView>(R.id.tv_continue).performClick()
        return login
    }

    @Test
    fun userOfTheStandInsConfirmsLogsInAndReachesMainWithTheCoinsShown() {
        TikTokManager.deviceCoins = 40
        typeAndContinue("demo_user")

        assertTrue(await { ShadowDialog.getLatestDialog() is UserCheckDialog })
        val dialog = ShadowDialog.getLatestDialog() as UserCheckDialog
        assertEquals("@demo_user", dialog.mBinding.tvUserName.text.toString())
        // Tapping tvTryAgain goes on to log in and start MainActivity.
        dialog.mBinding.tvTryAgain.performClick()

        val main = nextStarted()!!
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        // the backend logged the user in: the row keeps its session token
        val row = AppDatabase.getInstance(app).userDao().getUserById(TikTokManager.uid)!!
        assertEquals("demo_user", row.uniqueId)
        assertTrue(row.salt.isNotEmpty())
        assertEquals(row.salt, TikTokLikeApi.token)
        // and it is the current account, which "followers for me" pays with
        assertEquals(row.uid, TikTokManager.currentUser!!.uid)

        val activity = Robolectric.buildActivity(MainActivity::class.java, main).setup().get()
        // Example: 40 device coins show as "40 +".
        assertEquals("40 +", activity.findViewById<TextView>(R.id.st_coin_num).text.toString())
    }

    @Test
    fun unknownNameIsReportedAndNobodyLogsIn() {
        typeAndContinue("nobody_at_all")

        assertTrue(await { ShadowToast.getTextOfLatestToast() != null })
        assertEquals(app.getString(R.string.no_such_username_on_tiktok), ShadowToast.getTextOfLatestToast())
        // An empty token shows that no login call succeeded.
        assertTrue(TikTokLikeApi.token.isEmpty())
    }

    @Test
    fun forgotUsernameShowsTheGuideUntilGotIt() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<TextView>(R.id.tv_forgot_name).performClick()

        val guide = ShadowDialog.getLatestDialog() as LoginGuideDialog
        assertTrue(guide.isShowing)
        guide.binding.tvGotIt.performClick()
        assertFalse(guide.isShowing)
    }

    @Test
    fun guestGoesToMainWithoutAnAccount() {
        // A stale uid must be cleared to "" once guest is chosen.
        TikTokManager.uid = "stale"
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<TextView>(R.id.tv_without_login).performClick()

        assertEquals(MainActivity::class.java.name, nextStarted()!!.component!!.className)
        assertTrue(TikTokManager.isGuest)
        assertEquals("", TikTokManager.uid)
    }

    @Test
    fun storedLoggedInUserGoesFromSplashStraightToMain() {
        val user = UserInfo2("6800000000000000001")
        user.uniqueId = "demo_user"
        user.salt = "stored-token"
        AppDatabase.getInstance(app).userDao().insertUser(user)
        TikTokManager.uid = user.uid

        // Splash finds the stored uid's row, loads its salt as the token and goes straight to
        // Main.
        Robolectric.buildActivity(SplashActivity::class.java).setup()

        assertEquals(MainActivity::class.java.name, nextStarted()!!.component!!.className)
        assertEquals("stored-token", TikTokLikeApi.token)
    }

    @Test
    fun loginRefusedByTheBackendLogsOutToLogin() {
        TikTokManager.uid = "6800000000000000001"
        TikTokManager.uniqueId = "demo_user"
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // A token the backend refuses makes the next call trigger the forced logout.
        TikTokLikeApi.token = "expired"

        // runCatching because the refused call may throw; only its side effects are checked.
        runBlocking { runCatching { TikTokLikeApi.syncCoins(TikTokManager.uid, 0) } }

        assertEquals(LoginActivity::class.java.name, nextStarted()!!.component!!.className)
        assertTrue(main.isFinishing)
        // Logout clears the uid as well as finishing Main.
        assertEquals("", TikTokManager.uid)
    }
}
