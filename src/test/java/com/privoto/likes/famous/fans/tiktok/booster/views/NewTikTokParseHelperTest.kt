/*
 * Checks NewTikTokParseHelper's reads of profiles, user state, videos and like counts against a
 * local TikTokWebServer. Its base URL reaches HttpClient through a system property that is set
 * before each test and cleared after. Each test adds users and videos to the server and reads them
 * back through the helper. The first test also changes follows and likes through the server's own
 * POST paths and then checks that the counts read back rise by one.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views

import android.app.Application
import com.privoto.likes.famous.fans.tiktok.booster.data.database.AppDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import tiktokweb.TikTokWebServer
import java.net.HttpURLConnection
import java.net.URL

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NewTikTokParseHelperTest {
    private lateinit var server: TikTokWebServer

    @Before
    fun startServer() {
        server = TikTokWebServer.start(0)
        System.setProperty(HttpClient.TIKTOK_WEB_URL, server.baseUrl)
    }

    @After
    fun stopServer() {
        server.stop()
        System.clearProperty(HttpClient.TIKTOK_WEB_URL)
    }

    /**
     * Reading responseCode is what actually sends the bodiless POST; the function returns the HTTP
     * status so the caller can assert 200.
     */
    private fun post(path: String) =
        (URL(server.baseUrl + path).openConnection() as HttpURLConnection).run {
            requestMethod = "POST"
            responseCode
        }

    @Test
    fun profileIsReadAndItsCountsRiseAfterAFollowAndALike() = runBlocking {
        val alice = server.addUser("alice", "Alice")
        server.addUser("bob", "Bob")
        val video = server.addVideo("alice", "first")
        // The video added with a code is left out of the profile: videoCount is 1 and only the
        // first video is listed.
        server.addVideo("alice", "gone", 10215)

        val profile = NewTikTokParseHelper.getUserProfile("alice", false)!!
        assertEquals(200, profile.code)
        assertEquals(alice.id, profile.author!!.id)
        assertEquals("Alice", profile.author!!.nickname)
        // A new user starts with no followers; after the follow at the bottom of the test this
        // becomes 1.
        assertEquals(0L, profile.stats!!.followerCount)
        assertEquals(1L, profile.stats!!.videoCount)
        assertEquals(listOf(video.id), profile.posts!!.map { it.id })

        // fetchProfile writes through TikTokManager.context, so the context must be set before the
        // call.
        TikTokManager.context = RuntimeEnvironment.getApplication()
        NewTikTokParseHelper.fetchProfile("alice", needRetry = false)
        // The fetch stores the user's id in TikTokManager and saves the nickname to the database,
        // as both assertions check.
        assertEquals(alice.id, TikTokManager.uid)
        assertEquals("Alice", AppDatabase.getInstance(TikTokManager.context).userDao().getUserById(alice.id)!!.nickname)

        assertEquals(200, post("/stub/follow?user=bob&target=alice"))
        assertEquals(200, post("/stub/like?user=bob&video=${video.id}"))
        assertEquals(1L, NewTikTokParseHelper.getUserProfile("alice", false)!!.stats!!.followerCount)
        val bob = NewTikTokParseHelper.getUserState("bob")!!
        assertEquals(1L, bob.followingCount)
        assertEquals(1L, bob.diggCount)
        // A single like shows as a count of 1 both in the liker's diggCount and in the video's own
        // digg count.
        assertEquals(1L, NewTikTokParseHelper.getVideoDiggedCount(RuntimeEnvironment.getApplication(), video.id))
    }

    @Test
    fun unknownNameIsNoSuchUser() = runBlocking {
        // An unknown name still returns a non-null profile, carrying code 404 and noSuchUser, with
        // no author.
        val profile = NewTikTokParseHelper.getUserProfile("nobody_here", false)!!
        assertEquals(404, profile.code)
        assertTrue(profile.noSuchUser)
        assertNull(profile.author)
    }

    @Test
    fun sharePageGivesTheVideoOrItsPrivateOrDeletedCode() = runBlocking {
        val alice = server.addUser("alice", "Alice")
        val video = server.addVideo("alice", "first")
        val hidden = server.addVideo("alice", "hidden", 10204)
        val removed = server.addVideo("alice", "removed", 10215)

        val info = NewTikTokParseHelper.fetchVideo("https://www.tiktok.com/@alice/video/${video.id}")!!
        val item = NewTikTokParseHelper.getUserProfile("alice", false)!!.posts!![0].video!!
        assertEquals(0, info.code)
        assertEquals(video.id, info.id)
        assertEquals(alice.id, info.uid)
        // Covers come back in this order: cover, originCover, dynamicCover; URLs come back as play
        // address then download address, all matching the profile's post item.
        assertEquals(listOf(item.cover, item.originCover, item.dynamicCover), info.covers)
        assertEquals(listOf(item.playAddr, item.downloadAddr), info.urls)

        // The i18n share-link form is read as well; a refused video carries its code and no uid.
        val private = NewTikTokParseHelper.fetchVideo("https://www.tiktok.com/i18n/share/video/${hidden.id}")!!
        assertEquals(10204, private.code)
        assertNull(private.uid)
        // A bare video id, with no link around it, is also accepted.
        assertEquals(10215, NewTikTokParseHelper.fetchVideo(removed.id)!!.code)
    }
}
