/*
 * Runs the Account tab, account switching and Settings logout against local servers for the
 * backend and for TikTok's web pages. Both start on free ports and are reached through
 * TikTokLikeApi.baseUrl and the TIKTOK_WEB_URL system property. Setup builds a small follow and
 * like graph, stores alice and bob as saved accounts, and logs in as alice. Teardown stops both
 * servers and clears the property, the current user and the token. Profile data arrives over HTTP,
 * so tests poll for it with await.
 */
package com.privoto.likes.famous.fans.tiktok.booster.ui.fragment.account

import android.app.Activity
import android.app.AlertDialog
import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.os.Looper
import android.view.View
import android.widget.TextView
import backend.BackendServer
import com.privoto.likes.famous.fans.tiktok.booster.R
import com.privoto.likes.famous.fans.tiktok.booster.await
import com.privoto.likes.famous.fans.tiktok.booster.data.database.AppDatabase
import com.privoto.likes.famous.fans.tiktok.booster.resetAppState
import com.privoto.likes.famous.fans.tiktok.booster.ui.activity.HelpActivity
import com.privoto.likes.famous.fans.tiktok.booster.ui.activity.OrderActivity
import com.privoto.likes.famous.fans.tiktok.booster.ui.activity.SettingsActivity
import com.privoto.likes.famous.fans.tiktok.booster.ui.activity.coin.GetCoinsActivity
import com.privoto.likes.famous.fans.tiktok.booster.ui.activity.login.LoginActivity
import com.privoto.likes.famous.fans.tiktok.booster.ui.activity.main.MainActivity
import com.privoto.likes.famous.fans.tiktok.booster.views.BaseDialog
import com.privoto.likes.famous.fans.tiktok.booster.views.DialogAction
import com.privoto.likes.famous.fans.tiktok.booster.views.HttpClient
import com.privoto.likes.famous.fans.tiktok.booster.views.SwitchAccountDialog
import com.privoto.likes.famous.fans.tiktok.booster.views.TikTokLikeApi
import com.privoto.likes.famous.fans.tiktok.booster.views.TikTokManager
import com.privoto.likes.famous.fans.tiktok.booster.views.UserInfo2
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import tiktokweb.TikTokWebServer

/** The Account tab (J16), switching between stored accounts (J17) and logging out in Settings (J21). */
@RunWith(RobolectricTestRunner::class)
class AccountFragmentTest {
    private lateinit var backend: BackendServer
    private lateinit var tiktok: TikTokWebServer
    private lateinit var alice: TikTokWebServer.User
    private lateinit var bob: TikTokWebServer.User
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun startStandIns() {
        // Port 0 picks free ports, so repeated runs do not clash.
        backend = BackendServer.start(0)
        TikTokLikeApi.baseUrl = "http://localhost:${backend.port()}/"
        tiktok = TikTokWebServer.start(0)
        // A system property, so the HTTP client reads the address wherever it is built.
        System.setProperty(HttpClient.TIKTOK_WEB_URL, tiktok.baseUrl)
        alice = tiktok.addUser("alice", "Alice")
        bob = tiktok.addUser("bob", "Bob")
        val carol = tiktok.addUser("carol", "Carol")
        // In this graph, bob and carol follow alice (2 followers) and alice follows bob (1
        // following). Bob's only follower is alice.
        tiktok.follow("bob", "alice")
        tiktok.follow("carol", "alice")
        tiktok.follow("alice", "bob")
        val video = tiktok.addVideo("alice", "a post")
        tiktok.like("bob", video.id)
        tiktok.like("carol", video.id)
        // Alice's like on carol's video does not count toward her own likes. Her two likes come
        // from bob and carol on her video.
        tiktok.like("alice", tiktok.addVideo("carol", "another").id)
        // Only alice and bob are stored accounts, so the switch dialog lists two rows. carol
        // exists only on the TikTok server.
        for (user in listOf(alice, bob)) {
            AppDatabase.getInstance(app).userDao().insertUser(UserInfo2(user.id).also { it.uniqueId = user.uniqueId })
        }
        TikTokManager.uid = alice.id
        TikTokManager.uniqueId = "alice"
        TikTokManager.isGuest = false
        // Logging in before any screen opens makes the tab load as a logged-in user.
        runBlocking { TikTokLikeApi.login(uid = alice.id) }
    }

    @After
    fun stopStandIns() {
        backend.stop()
        tiktok.stop()
        System.clearProperty(HttpClient.TIKTOK_WEB_URL)
        resetAppState()
        // The cached current user is cleared too, or the next test's tab could show alice without
        // fetching her.
        TikTokManager.currentUser = null
        TikTokLikeApi.token = ""
    }

    private fun accountTab(): Pair<MainActivity, AccountFragment> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.mBinding.bottomNav.selectedItemId = R.id.tab_account
        // The cast relies on fragments holding the AccountFragment at TAB_ACCOUNT.
        return main to main.fragments[MainActivity.TAB_ACCOUNT] as AccountFragment
    }

    private fun text(view: TextView) = view.text.toString()

    @Test
    fun accountTabShowsTheLoggedInUserReadAgainFromTikTok() {
        val (main, account) = accountTab()

        // The name is shown as @ plus the nickname. It arrives after a fetch, so it is polled.
        assertTrue(await { text(account.binding.tvUserName) == "@Alice" })
        assertEquals("2", text(account.binding.tvFollowersNum))
        assertEquals("2", text(account.binding.tvLikesNum))
        assertEquals("1", text(account.binding.tvFollowingNum))
        // The avatar URL is built from the server's base URL and alice's id.
        assertEquals("${tiktok.baseUrl}/avatar/${alice.id}.jpeg", account.accountViewModel.avatarData.value)

        val buttons = mapOf(
            account.binding.tvOrderBtn to OrderActivity::class.java, account.binding.tvPurchaseBtn to GetCoinsActivity::class.java,
            account.binding.tvHelpBtn to HelpActivity::class.java, account.binding.tvSettingsBtn to SettingsActivity::class.java
        )
        // Each click queues one intent, and nextStartedActivity removes it, so each button's
        // intent is checked on its own.
        for ((button, screen) in buttons) {
            button.performClick()
            assertEquals(screen.name, shadowOf(main).nextStartedActivity.component!!.className)
        }
        // TikTok is not installed: its store page opens
        account.binding.tvTiktokBtn.performClick()
        // With no launcher activity for TikTok's package, the button falls back to a market:
        // intent for the store page.
        assertEquals("market://details?id=com.zhiliaoapp.musically", shadowOf(main).nextStartedActivity.dataString)
        // TikTok installed: it opens
        val packages = shadowOf(main.packageManager)
        val tiktok = ComponentName("com.zhiliaoapp.musically", "com.zhiliaoapp.musically.MainActivity")
        // The package, a launcher activity and its MAIN/LAUNCHER filter are all registered so the
        // package manager can resolve a launch intent.
        packages.installPackage(PackageInfo().apply { packageName = tiktok.packageName })
        packages.addActivityIfNotPresent(tiktok)
        packages.addIntentFilterForActivity(tiktok, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        account.binding.tvTiktokBtn.performClick()
        assertEquals(tiktok, shadowOf(main).nextStartedActivity.component)
    }

    @Test
    fun guestSeesTheLoginPromptThatOpensLoginAndTellsOfTheLogin() {
        TikTokManager.isGuest = true
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = screen.get()
        main.mBinding.bottomNav.selectedItemId = R.id.tab_account
        val account = main.fragments[MainActivity.TAB_ACCOUNT] as AccountFragment

        assertEquals(View.VISIBLE, account.binding.clLoginView.visibility)
        assertEquals(View.GONE, account.binding.clProfileView.visibility)
        account.binding.clLoginView.performClick()
        val login = shadowOf(main).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, login.component!!.className)

        // alice logs in and Login returns to the tab
        screen.pause()
        // Pausing around receiveResult delivers the result as a returning activity would, before
        // onResume.
        shadowOf(main).receiveResult(login, Activity.RESULT_OK, Intent())
        screen.resume()
        // The toast ends with alice's uniqueId, set for the current user in setup.
        assertTrue(await { ShadowToast.getTextOfLatestToast() == main.getString(R.string.you_are_currently_logged_in_to) + " alice" })
        assertEquals(View.VISIBLE, account.binding.clProfileView.visibility)
    }

    @Test
    fun switchingToTheOtherStoredUserShowsThatUser() {
        val (main, account) = accountTab()
        assertTrue(await { text(account.binding.tvUserName) == "@Alice" })

        account.binding.ivExchangeAccount.performClick()
        val dialog = ShadowDialog.getLatestDialog() as SwitchAccountDialog
        val list = dialog.mBinding.rvAccount
        // Waits for both the adapter count and the laid-out children, since rows can only be
        // clicked once bound.
        assertTrue(await { list.adapter!!.itemCount == 2 && list.childCount == 2 })
        // Rows are matched by the shown @uniqueId rather than by position, so no list order is
        // assumed.
        val bobRow = (0..1).map { list.getChildAt(it) }.first { text(it.findViewById(R.id.tv_unique_id)) == "@bob" }
        bobRow.performClick()

        assertTrue(await { text(account.binding.tvUserName) == "@Bob" })
        // Switching replaces the global uid that later requests use.
        assertEquals(bob.id, TikTokManager.uid)
        // Bob has one follower, alice.
        assertEquals("1", text(account.binding.tvFollowersNum))

        account.binding.ivExchangeAccount.performClick()
        (ShadowDialog.getLatestDialog() as SwitchAccountDialog).mBinding.tvAdd.performClick()
        // The add row in the switch dialog leads to Login.
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun settingsShowsThePolicyAndLogsOutToLogin() {
        // MainActivity is built first so that its finishing can be checked after logout.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        settings.binding.thirdItem.performClick()
        val policy = ShadowDialog.getLatestDialog() as BaseDialog
        // The policy dialog's positive button is the close button, and clicking it also fires a
        // view intent.
        assertEquals(app.getString(R.string.close_policy), policy.getActionButton(DialogAction.POSITIVE).text.toString())
        policy.getActionButton(DialogAction.POSITIVE).performClick()
        assertEquals(Intent.ACTION_VIEW, shadowOf(settings).nextStartedActivity.action)

        settings.binding.secondItem.performClick()

        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Idling runs the logout work posted by the confirm button.
        shadowOf(Looper.getMainLooper()).idle()

        val next: Intent = shadowOf(settings).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, next.component!!.className)
        // Logout finishes both screens, so back cannot return to the logged-out account.
        assertTrue(main.isFinishing && settings.isFinishing)
        // Logout empties uid.
        assertEquals("", TikTokManager.uid)
    }
}
