/*
 * Runs TikTokLikeApi against BackendServer over HTTP on a free port, with TikTokManager.context
 * set so that login can store the token in the database. Each test moves through several logins
 * against one backend: an owner creates a task, other users are dispensed it and complete, skip or
 * report it, and the owner reads progress back. Failed calls throw IOExceptions whose message is
 * the JSON body, and failureCode pulls the code out of it.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views

import android.app.Application
import backend.BackendServer
import com.google.gson.Gson
import com.privoto.likes.famous.fans.tiktok.booster.bean.api.TiktokApiJson
import com.privoto.likes.famous.fans.tiktok.booster.data.database.AppDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** TikTokLikeApi against the backend's stand-in, over HTTP. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TikTokLikeApiTest {
    private lateinit var server: BackendServer

    @Before
    fun startServer() {
        server = BackendServer.start(0)
        TikTokManager.context = RuntimeEnvironment.getApplication()
        TikTokLikeApi.baseUrl = "http://localhost:${server.port()}/"
    }

    @After
    fun stopServer() = server.stop()

    /** Runs the call, which must fail, and gives the code of the JSON body in its message. */
    private fun failureCode(call: suspend () -> Any): Int = try {
        runBlocking { call() }
        fail("no exception")
        -1
    } catch (e: java.io.IOException) {
        // The exception message is parsed as TiktokApiJson, so its code is the backend's error
        // code, not the HTTP status, which is 200 for every answer.
        Gson().fromJson(e.message, TiktokApiJson::class.java).code
    }

    /**
     * Adding 0 coins changes nothing, so this call only reads the current user's backend balance.
     */
    private fun coins() = runBlocking { TikTokLikeApi.syncCoins("", 0).data!!.totalCount }

    @Test
    fun taskIsCreatedDispensedToAnotherUserDoneAndCounted() = runBlocking {
        AppDatabase.getInstance(TikTokManager.context).userDao().insertUser(UserInfo2("owner"))
        assertTrue(TikTokLikeApi.login(uid = "owner"))
        val ownerToken = TikTokLikeApi.token
        // The token returned by login is stored as the user's salt in the database.
        assertEquals(ownerToken, AppDatabase.getInstance(TikTokManager.context).userDao().getUserById("owner").salt)
        TikTokLikeApi.syncCoins("owner", 100)
        TikTokLikeApi.createTask("https://t/v/9", "9", "cover", "2", 2, 40, "owner", 1, "")
        // Worked numbers: the owner adds 100 coins, then a like task for 2 costs 40, leaving 60.
        assertEquals(60.0, coins(), 0.0)
        // the owner is never handed their own task
        assertEquals(ApiErrorCode.FAIL.code, failureCode { TikTokLikeApi.getTask() })

        // The second login switches the token, so from here on calls are made as another user who
        // may be handed the task.
        assertTrue(TikTokLikeApi.login(authorId = "doer"))
        val task = TikTokLikeApi.getTask().data!!
        assertEquals("p9", task.postId)
        // isDispence carries the task type, and 2 is the like type the task was created with.
        assertEquals(2, task.isDispence)
        TikTokLikeApi.likeOrFollow(task.id.toString(), task.postId)
        // The doer started with no coins, so one completed like gives exactly LIKE_REWARD.
        assertEquals(BackendServer.LIKE_REWARD.toDouble(), coins(), 0.0)
        // done once: not handed out again to the same user
        assertEquals(ApiErrorCode.FAIL.code, failureCode { TikTokLikeApi.getTask() })

        TikTokLikeApi.login(uid = "owner")
        // Logging in again as an existing user gives back the same token.
        assertEquals(ownerToken, TikTokLikeApi.token)
        val running = TikTokLikeApi.getTaskProgress(0, 1, Int.MAX_VALUE, 2).data!!.records
        // One of the 2 likes is done, so the task is still running: isSuccess is 0, coinCount is
        // the string "40", and the ended list (status 1) is empty.
        assertEquals(1.0, running.single().hasCount, 0.0)
        assertEquals(0, running.single().isSuccess)
        assertEquals("40", running.single().coinCount)
        assertTrue(TikTokLikeApi.getTaskProgress(0, 1, Int.MAX_VALUE, 1).data!!.records.isEmpty())
    }

    @Test
    fun skippedOrInvalidTasksAreNoLongerHandedOut() = runBlocking {
        TikTokLikeApi.login(uid = "owner")
        TikTokLikeApi.syncCoins("owner", 100)
        // Type "1" is a follow, so the target becomes "u42"; the owner's balance falls from 100 to
        // 50.
        TikTokLikeApi.createTask("", "42", "avatar", "1", 5, 50, "someone", 0, "")

        TikTokLikeApi.login(uid = "skipper")
        val task = TikTokLikeApi.getTask().data!!
        assertEquals("u42", task.postId)
        assertTrue(TikTokLikeApi.skipTask(task.id.toString(), task.postId, task.isRelation.toString()))
        // The skipped task was the only one, so nothing else is left to hand this user.
        assertEquals(ApiErrorCode.FAIL.code, failureCode { TikTokLikeApi.getTask() })

        TikTokLikeApi.login(uid = "reporter")
        // Reporting with type 8 stops every running task on that target, so even a user who has
        // never seen the task gets nothing afterwards.
        TikTokLikeApi.reportInvalidTask(TikTokLikeApi.getTask().data!!.postId, 8)
        assertEquals(ApiErrorCode.FAIL.code, failureCode { TikTokLikeApi.getTask() })

        TikTokLikeApi.login(uid = "owner")
        // The stopped task shows relation 8 both in the detail list (recordId 0 means every type)
        // and among the ended tasks from progress status 1.
        assertEquals(8, TikTokLikeApi.queryHistoryDetail(0)!!.data!!.records.single().isRelation)
        assertEquals(8, TikTokLikeApi.getTaskProgress(1, 1, Int.MAX_VALUE, 1).data!!.records.single().isRelation)
    }

    @Test
    fun errorAnswersThrowTheirBodyAndSetTheFlags() = runBlocking {
        TikTokLikeApi.login(uid = "buyer")
        TikTokLikeApi.errorOrder("GPA.1", "a@b.c")
        // The backend compares order numbers ignoring case, so "gpa.1" matches the earlier "GPA.1"
        // and answers BUSINESS_EXCEPTION, whatever email is given.
        assertEquals(ApiErrorCode.BUSINESS_EXCEPTION.code, failureCode { TikTokLikeApi.errorOrder("gpa.1", "x@y.z") })

        TikTokLikeApi.token = "stale"
        // An unknown token answers LOGIN_INVALID; the API then sets needRelogin and sends exactly
        // one ACTION_LOGIN_INVALID broadcast.
        assertEquals(ApiErrorCode.LOGIN_INVALID.code, failureCode { TikTokLikeApi.getTask() })
        assertTrue(TikTokLikeApi.needRelogin)
        val sent = shadowOf(RuntimeEnvironment.getApplication()).broadcastIntents.single()
        assertEquals("com.privoto.likes.famous.fans.tiktok.booster.ACTION_LOGIN_INVALID", sent.action)
        TikTokLikeApi.login(uid = "buyer")
        // A successful login clears the relogin flag.
        assertFalse(TikTokLikeApi.needRelogin)

        server.setBlocked("buyer", true)
        // Once the user is blocked, a call with a valid token answers BLOCKED, and the API records
        // this in its blocked flag.
        assertEquals(ApiErrorCode.BLOCKED.code, failureCode { TikTokLikeApi.getTask() })
        assertTrue(TikTokLikeApi.blocked)
    }
}
