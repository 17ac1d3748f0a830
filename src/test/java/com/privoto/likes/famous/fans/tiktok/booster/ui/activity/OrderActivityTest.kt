/*
 * Checks that the orders and history lists show tasks as the backend holds them, and that a
 * refused call sends the app to one login screen. Each test starts a fresh BackendServer and
 * TikTokWebServer on free ports and points HttpClient and TikTokLikeApi at them.
 * tasksProgressedOnTheBackend then builds and progresses tasks through the real API calls before a
 * view model is asked for its records. rows drains the main looper until the view model's
 * coroutines finish, and shown binds one row through RvOrderAdapter, so assertions check the text
 * a user would see. After each test the servers stop and app state and the token are cleared.
 */
package com.privoto.likes.famous.fans.tiktok.booster.ui.activity

import android.content.Intent
import android.os.Looper
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import backend.BackendServer
import com.privoto.likes.famous.fans.tiktok.booster.R
import com.privoto.likes.famous.fans.tiktok.booster.adapter.RvOrderAdapter
import com.privoto.likes.famous.fans.tiktok.booster.await
import com.privoto.likes.famous.fans.tiktok.booster.data.database.AppDatabase
import com.privoto.likes.famous.fans.tiktok.booster.resetAppState
import com.privoto.likes.famous.fans.tiktok.booster.ui.activity.login.LoginActivity
import com.privoto.likes.famous.fans.tiktok.booster.ui.activity.main.MainActivity
import com.privoto.likes.famous.fans.tiktok.booster.ui.fragment.history.HistoryViewModel
import com.privoto.likes.famous.fans.tiktok.booster.ui.fragment.order.OrderViewModel
import com.privoto.likes.famous.fans.tiktok.booster.views.HttpClient
import com.privoto.likes.famous.fans.tiktok.booster.views.RecordEntity
import com.privoto.likes.famous.fans.tiktok.booster.views.TikTokLikeApi
import com.privoto.likes.famous.fans.tiktok.booster.views.TikTokManager
import kotlinx.coroutines.job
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
import tiktokweb.TikTokWebServer
import java.time.Duration

/** Orders (J18) and History (J19): the owner's tasks as the backend's stand-in holds and progresses them. */
@RunWith(RobolectricTestRunner::class)
class OrderActivityTest {
    private lateinit var server: BackendServer
    private lateinit var tiktok: TikTokWebServer
    private lateinit var privateVideo: TikTokWebServer.Video

    @Before
    fun startServer() {
        // Port 0 lets each server take any free port; the real port is read back with port() when
        // the base URL is built below.
        server = BackendServer.start(0)
        tiktok = TikTokWebServer.start(0)
        // The system property makes HttpClient reach this local web server, so later video lookups
        // see the video added below.
        System.setProperty(HttpClient.TIKTOK_WEB_URL, tiktok.baseUrl)
        tiktok.addUser("owner", "Owner")
        // The history test expects a later lookup of this video to store relationCode 8 for its
        // record.
        privateVideo = tiktok.addVideo("owner", "made private after its task", 10204)
        TikTokManager.context = RuntimeEnvironment.getApplication()
        TikTokLikeApi.baseUrl = "http://localhost:${server.port()}/"
    }

    @After
    fun stopServers() {
        server.stop()
        tiktok.stop()
        resetAppState()
        // The token is static on TikTokLikeApi and would otherwise carry over into the next test's
        // calls.
        TikTokLikeApi.token = ""
    }

    /** The owner's follow task of 5 and like task of 1 (a video now private), each done once by another user: the like task is finished. */
    private fun tasksProgressedOnTheBackend() = runBlocking {
        // The owner must be logged in and hold coins before creating tasks; 500 covers the 100 +
        // 20 spent here.
        TikTokLikeApi.login(uid = "owner")
        TikTokLikeApi.syncCoins("owner", 500)
        // The follow task of count 5 costing 100 is read back by getOrderRecord(1); the like task
        // of count 1 costing 20 below is read back by getOrderRecord(2).
        TikTokLikeApi.createTask("https://www.tiktok.com/@owner", "42", "", "1", 5, 100, "owner", 1, "")
        val video = privateVideo.id
        TikTokLikeApi.createTask("https://www.tiktok.com/@owner/video/$video", video, "", "2", 1, 20, "owner", 1, "")
        // A second user takes work: each getTask hands out one task and likeOrFollow completes it
        // once, so after two rounds the follow task stands at 1 of 5 and the like task of 1 is
        // done.
        TikTokLikeApi.login(uid = "doer")
        repeat(2) {
            val task = TikTokLikeApi.getTask().data!!
            TikTokLikeApi.likeOrFollow(task.id.toString(), task.postId)
        }
        // Logging back in as the owner makes the view models query the owner's tasks with the
        // owner's token.
        TikTokLikeApi.login(uid = "owner")
    }

    /** Lets the view model's request finish and its answer reach the main thread. */
    private fun rows(viewModel: ViewModel, data: LiveData<ArrayList<RecordEntity>>): ArrayList<RecordEntity> {
        // The request runs off the main thread, so the loop alternates idling the looper, which
        // delivers posted results, with a short sleep for the network call. It stops once no child
        // job of viewModelScope is active. The final idle delivers the last LiveData value, and
        // value!! fails the test if none was posted.
        val looper = shadowOf(Looper.getMainLooper())
        do {
            looper.idle()
            Thread.sleep(10)
        } while (viewModel.viewModelScope.coroutineContext.job.children.any { it.isActive })
        looper.idle()
        return data.value!!
    }

    /** The text of a view of the record's row, as RvOrderAdapter shows it. */
    private fun shown(type: RvOrderAdapter.ItemType, records: ArrayList<RecordEntity>, id: Int): String {
        // Only position 0 is bound, so callers pass lists whose first record is the one being
        // checked.
        val adapter = RvOrderAdapter(type, records, null)
        // A bare FrameLayout parent is enough to inflate the row; the holder is never attached to
        // a window.
        val holder = adapter.onCreateViewHolder(FrameLayout(TikTokManager.context), 0)
        adapter.onBindViewHolder(holder, 0)
        return holder.itemView.findViewById<TextView>(id).text.toString()
    }

    @Test
    fun ordersShowTheTasksWithTheirCounts() {
        tasksProgressedOnTheBackend()
        val follows = OrderViewModel().let { it.getOrderRecord(1); rows(it, it.orders) }
        // The follow task has 1 of its 5 done, shown as "1 / 5", and its cost is the 100 given at
        // creation.
        assertEquals("1 / 5", shown(RvOrderAdapter.ItemType.ORDER_FOLLOW, follows, R.id.tv_progress))
        assertEquals("Cost 100 coins", shown(RvOrderAdapter.ItemType.ORDER_FOLLOW, follows, R.id.tv_cost_num))
        val likes = OrderViewModel().let { it.getOrderRecord(2); rows(it, it.orders) }
        // The like task reached its count of 1, so its progress reads "Completed" rather than "1 /
        // 1".
        assertEquals("Completed", shown(RvOrderAdapter.ItemType.ORDER_HEART, likes, R.id.tv_progress))
    }

    @Test
    fun historyShowsTheFinishedTaskOnly() {
        tasksProgressedOnTheBackend()
        // Like history holds only the finished like task, and "+ 1" is its completed count.
        val likes = HistoryViewModel().let { it.getHistoryRecord(2); rows(it, it.records) }
        assertEquals("+ 1", shown(RvOrderAdapter.ItemType.HISTORY_HEART, likes, R.id.tv_heart_num))
        // its cover does not load: the video is looked up again, found private and stored so
        val looper = shadowOf(Looper.getMainLooper())
        val dao = AppDatabase.getInstance(TikTokManager.context).recordDao()
        // The lambda picks the single stored record whose postId starts with "p"; single() throws
        // if none or several match.
        val stored = { dao.getAllRecords().single { it.postId.startsWith("p") }.relationCode }
        // Polls for up to 20 seconds, idling the main looper so the background lookup can write
        // relationCode 8 to the database.
        val end = System.currentTimeMillis() + 20_000
        while (stored() != 8 && System.currentTimeMillis() < end) {
            looper.idle()
            Thread.sleep(20)
        }
        // Both the in-memory record in the list and the database row must carry the new code.
        assertEquals(8, likes.single().relationCode)
        assertEquals(8, stored())
        // The unfinished follow task must not appear in follow history.
        assertTrue(HistoryViewModel().let { it.getHistoryRecord(1); rows(it, it.records) }.isEmpty())
    }

    @Test
    fun refusedCallGivesNoRecordsAndOneLoginOpens() {
        // MainActivity and OrderActivity both need a logged-in uid and token to open normally.
        TikTokManager.uid = "owner"
        runBlocking { TikTokLikeApi.login(uid = "owner") }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val orders = Robolectric.buildActivity(OrderActivity::class.java).setup().get()
        // Lets both screens finish their startup requests before the token is spoiled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        // The backend does not know this token, so the next call it receives is refused.
        TikTokLikeApi.token = "unknown to the backend"
        // syncRecords is called directly for page 0, so the refusal comes from this screen's own
        // request.
        runBlocking { OrderActivity.syncRecords(orders, 0) }
        val app = RuntimeEnvironment.getApplication()
        val logins = ArrayList<Intent>()
        // Drains every started activity, keeps only LoginActivity intents in logins and returns
        // the running total; calling it again adds any started since.
        val startedLogins = {
            generateSequence { shadowOf(app).nextStartedActivity }.filterTo(logins) { it.component?.className == LoginActivity::class.java.name }
            logins.size
        }
        // The refusal must finish both open screens and start a login screen.
        assertTrue(await { startedLogins() > 0 && main.isFinishing && orders.isFinishing })
        // Two more seconds give any second refusal handler time to start another login, yet the
        // count must stay at 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(1, startedLogins())
    }

    @Test
    fun noTasksShowNoRows() {
        // A user with no tasks gets an empty list on page 1, not null.
        runBlocking { TikTokLikeApi.login(uid = "newcomer") }
        assertTrue(OrderViewModel().let { it.getOrderRecord(1); rows(it, it.orders) }.isEmpty())
    }
}
