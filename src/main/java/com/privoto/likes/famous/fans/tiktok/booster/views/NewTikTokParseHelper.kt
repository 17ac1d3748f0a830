/*
 * Loads public TikTok profile pages and video share pages over HTTP, takes the embedded JSON out
 * of their script tags with Jsoup, and turns it into profile, stats and video-list objects. A
 * profile request runs postProfile, then extractUserJson, then matcherAuthor, matcherAuthorStats
 * and matcherUserVideoList, and Gson parses the fragments they return. When asked, saveUserProfile
 * writes the user and stats rows and makes that user TikTokManager's current one. getUserPosts
 * rewrites the cursor in the shared TikTokManager.xTtParams before it calls getUserMoreVideos.
 * Most failures end in null, an empty string or a zero count rather than an exception.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views

import android.content.Context
import android.text.TextUtils
import com.privoto.likes.famous.fans.tiktok.booster.bean.common.Author
import com.privoto.likes.famous.fans.tiktok.booster.bean.common.AuthorStats
import com.privoto.likes.famous.fans.tiktok.booster.bean.common.Item
import com.privoto.likes.famous.fans.tiktok.booster.bean.common.UserProfileEntity
import com.privoto.likes.famous.fans.tiktok.booster.bean.dig.DiggedListJson
import com.privoto.likes.famous.fans.tiktok.booster.bean.video.VideoInfo
import com.privoto.likes.famous.fans.tiktok.booster.bean.video.VideoInfoJson
import com.privoto.likes.famous.fans.tiktok.booster.bean.video.props.PageProps
import com.privoto.likes.famous.fans.tiktok.booster.data.database.AppDatabase
import com.google.gson.reflect.TypeToken
import okhttp3.Response
import org.json.JSONObject
import org.jsoup.Jsoup
import org.jsoup.nodes.Element
import java.util.regex.Pattern

object NewTikTokParseHelper {

    /**
     * Returns the object itself, so calls through instance and direct calls reach the same code.
     */
    val instance: NewTikTokParseHelper get() = this

    /**
     * This and the next two are plain aliases of getUserInfo, and fetchPosts is an alias of
     * getUserPosts; the flag decides whether a parsed profile is written to the database.
     */
    suspend fun getUserProfile(uniqueId: String, isSaved: Boolean) = getUserInfo(uniqueId, isSaved)

    suspend fun fetchUserProfile(uniqueId: String, isSave: Boolean) = getUserInfo(uniqueId, isSave)

    suspend fun fetchUserInfo(uniqueId: String, isSave: Boolean) = getUserInfo(uniqueId, isSave)

    suspend fun fetchPosts(uniqueId: String, isSave: Boolean) = getUserPosts(uniqueId, isSave)

    /**
     * The profile of the user who logs in, saved as the app's current user. With needRetry, a
     * fetch that gives nothing is tried once more.
     */
    suspend fun fetchProfile(uniqueId: String, needRetry: Boolean): UserProfileEntity? =
        getUserInfo(uniqueId, true) ?: if (needRetry) getUserInfo(uniqueId, true) else null

    /** The user found under uniqueId as an unsaved user row, or null when there is none. */
    suspend fun searchUserCoroutine(uniqueId: String?): UserInfo2? = uniqueId?.let { searchUser(it) }

    /** The user's current counts (diggCount: videos liked, followingCount: accounts followed), not saved. */
    suspend fun getUserState(uniqueId: String): StatsEntity? {
        val profile = getUserInfo(uniqueId, false) ?: return null
        val userId = profile.author?.id ?: return null
        // The row is keyed by the author's numeric id, not by uniqueId, and there is no result
        // when the page has no author id or no stats.
        return statsEntity(userId, profile.stats ?: return null)
    }

    /**
     * Reads a video share page, given its URL or the video id. The page's statusCode is the
     * VideoInfo code: 10204/10216 mark a private video, 10215/2053 a deleted one, and these carry
     * no covers, urls or uid. Null when the page can't be read.
     */
    suspend fun fetchVideo(url: String): VideoInfo? {
        val page = getVideoPage(url) ?: return null
        val item = page.itemInfo?.itemStruct
        val video = item?.video
        return VideoInfo(
            page.statusCode,
            item?.id ?: "",
            video?.let { listOf(it.cover, it.originCover, it.dynamicCover ?: "") },
            video?.let { listOf(it.playAddr, it.downloadAddr) },
            item?.author?.id
        )
    }

    /** The video's like count; 0 when the page can't be read. */
    suspend fun getVideoDiggedCount(context: Context, videoId: String): Long =
        getVideoPage(videoId)?.itemInfo?.itemStruct?.stats?.diggCount ?: 0L

    /** The video's play address, or url when the page gives none. */
    suspend fun getVideoPlayAddr(context: Context, videoId: String, url: String): String =
        fetchVideo(videoId)?.urls?.firstOrNull() ?: url

    /**
     * The share page's pageProps, from props or, on the other layout, SharingVideoModule. A bare
     * video id is read through its share URL.
     */
    fun getVideoPage(urlOrId: String): PageProps? {
        try {
            // Text that starts with "http" is used as it is; anything else is taken as a video id,
            // so "123" becomes the share URL ending in /video/123.
            val url = if (urlOrId.startsWith("http")) urlOrId else "https://www.tiktok.com/i18n/share/video/$urlOrId"
            val response = HttpClient.request(url, hashMapOf("user-agent" to NumberFormatter.userAgent()))
            // The body is read before the status is checked, so the response is consumed on every
            // path that reaches this line.
            val body = response.body()?.string()
            if (response.code() != 200 || body == null) return null
            // The page data is the first application/json script whose text contains a
            // "statusCode" key; other JSON scripts are skipped.
            val json = Jsoup.parse(body).select("script[type=application/json]")
                .firstOrNull { it.data().contains("\"statusCode\"") }?.data() ?: return null
            val page = AppUtils.fromJson(json, VideoInfoJson::class.java) ?: return null
            // props.pageProps comes first. The other layout is rebuilt from
            // sharingVideoModule.videoData's statusCode and itemInfo, and the result is null when
            // neither is present.
            return page.props?.pageProps
                ?: page.sharingVideoModule?.videoData?.let { PageProps(it.statusCode, it.itemInfo) }
        } catch (e: Exception) {
            // Network, parse and Gson failures all end in the null below.
            e.printStackTrace()
        }
        return null
    }

    suspend fun getUserInfo(uniqueId: String, isSave: Boolean): UserProfileEntity? {
        // An empty id returns null before any request is made.
        if (uniqueId.isEmpty()) return null
        val response = postProfile(uniqueId) ?: return null
        val userProfileEntity = UserProfileEntity()
        userProfileEntity.code = response.code()
        val realUrl = response.request().url().toString()
        // OkHttp's response carries the last request after redirects, so a redirect that lands on
        // a /notfound path sets this flag.
        userProfileEntity.unsupportAtArea = realUrl.contains("/notfound")
        when (userProfileEntity.code) {
            200 -> {
                try {
                    val body = response.body()?.string() ?: return null
                    // The page's user blob is cut to JSON text, and each matcher pulls its own
                    // fragment from it for Gson; an empty blob makes matcherUserVideoList throw,
                    // which the catch below handles.
                    val parseUserJson = extractUserJson(body, uniqueId)
                    val author = matcherAuthor(parseUserJson, uniqueId)
                    val authorStats = matcherAuthorStats(parseUserJson, uniqueId)
                    val videoDatas = matcherUserVideoList(parseUserJson)

                    val userInfoData = AppUtils.fromJson(author, Author::class.java)
                    val dataStats = AppUtils.fromJson(authorStats, AuthorStats::class.java)

                    userProfileEntity.stats = dataStats
                    userProfileEntity.author = userInfoData
                    userProfileEntity.posts = videoDatas

                    if (isSave) {
                        val userId = userProfileEntity.author?.id ?: ""
                        // Nothing is saved when the author has no id, even if isSave is true.
                        if (!TextUtils.isEmpty(userId)) {
                            saveUserProfile(userId, userProfileEntity)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    // After a parse failure, a region-blocked profile is still returned with its
                    // code and flag but without author, stats or posts; any other failure gives
                    // null.
                    if (userProfileEntity.unsupportAtArea)
                        return userProfileEntity
                    return null
                }
            }

            404 -> {
                try {
                    val body = response.body()?.string() ?: return null
                    // A 404 is returned as an entity with code 404, and noSuchUser is set only
                    // when the body contains that exact statusCode text.
                    userProfileEntity.noSuchUser = body.contains("\"statusCode\":10202")
                } catch (e: Exception) {
                    e.printStackTrace()
                    if (userProfileEntity.unsupportAtArea)
                        return userProfileEntity
                    return null
                }
            }

            else -> {
                val body = response.body()
                // The error body is read and discarded
                body?.string()
                // Any status other than 200 or 404 gives null.
                return null
            }
        }
        return userProfileEntity
    }

    suspend fun getUserMoreVideos(): List<Item>? {
        // The extra-videos request is skipped until TikTokManager.postListApiUrl has been set.
        if (TikTokManager.postListApiUrl.isEmpty()) return null
        try {
            // x-tt-params comes from the shared TikTokManager.xTtParams, which getUserPosts
            // updates before it calls this method.
            val headers = hashMapOf(
                "x-tt-params" to TikTokManager.xTtParams,
                "user-agent" to "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/97.0.4692.99 Safari/537.36 Edg/97.0.1072.69"
            )
            val response = HttpClient.request(TikTokManager.postListApiUrl, headers)
            if (response.code() == 200) {
                val body = response.body() ?: return null
                val string = body.string() ?: return null
                val list = AppUtils.fromJson(string, DiggedListJson::class.java)
                // Only statusCode 0 returns the item list, which can itself be null; any other
                // code, or a body Gson can't read, gives null.
                when (list?.statusCode) {
                    0 -> {
                        return list?.itemList
                    }

                    else -> {
                        return null
                    }
                }
            }
            // Any other status is not read; its connection is released.
            response.close()
        } catch (e: Throwable) {
            // Any failure yields no videos
        }
        return null
    }

    suspend fun getUserPosts(uniqueId: String, isSave: Boolean): List<Item>? {
        // Unlike getUserInfo, an empty uniqueId is not checked before the request.
        val response = postProfile(uniqueId) ?: return null
        var result: UserProfileEntity?
        if (response.code() == 200) {
            result = try {
                val body = response.body()?.string() ?: return null
                val parseUserJson = extractUserJson(body, uniqueId)
                val author = matcherAuthor(parseUserJson, uniqueId)
                val authorStats = matcherAuthorStats(parseUserJson, uniqueId)
                val videoDatas = matcherUserVideoList(parseUserJson)
                // Extra videos start after the page's own posts and are appended to them.
                TikTokManager.xTtParams = TikTokManager.xTtParams.replace(Regex("cursor=\\d+"), "cursor=${videoDatas?.size ?: 0}")
                val list = getUserMoreVideos()

                val parsedAuthor = AppUtils.fromJson(author, Author::class.java)
                val parsedStats = AppUtils.fromJson(authorStats, AuthorStats::class.java)
                result = UserProfileEntity()
                result.stats = parsedStats
                result.author = parsedAuthor
                result.posts = videoDatas
                // Extra videos are appended only when the page's own list was parsed; if posts is
                // null, addAll isn't called and they are dropped.
                if (list != null)
                    result.posts?.addAll(list.toList())

                if (isSave) {
                    val userId = result.author?.id ?: ""
                    if (!TextUtils.isEmpty(userId))
                        // Saving follows the same rule as getUserInfo and also makes this user the
                        // current TikTokManager user.
                        saveUserProfile(userId, result)
                }
                result
            } catch (e: Exception) {
                e.printStackTrace()
                // Any failure inside the block makes the result, and so the returned posts, null.
                null
            }
            return result?.posts
        } else {
            // Non-200 responses are closed without reading the body.
            response.close()
            return null
        }
    }

    fun matcherAuthor(parseUserJson: String, uniqueId: String): String {
        // The author patterns below match only objects with no nested braces, so these flat
        // sub-objects, with any trailing comma, are removed first; a user object holding one of
        // them would not match otherwise.
        var jsonStr = parseUserJson.replace("\"downLoadLink\":\\{[^\\{\\}]+\\}[,]?".toRegex(), "")
        jsonStr = jsonStr.replace("\"bioLink\":\\{[^\\{\\}]+\\}[,]?".toRegex(), "")
        jsonStr = jsonStr.replace("\"commerceUserInfo\":\\{[^\\{\\}]+\\}[,]?".toRegex(), "")
        try {
            // Look for the "user" object, then one keyed by the unique id, then "author"
            var pattern = Pattern.compile("\"user\":\\{[^\\{\\}]+${uniqueId}[^\\{\\}]+\\}")
            var matches = Pattern.compile(pattern.toString()).matcher(jsonStr)
            val author = if (matches.find()) matches.group() else ""
            // Removing the key leaves only the {...} text for Gson.
            var theAuthor = author.replace("\"user\":", "")
            if (theAuthor.isEmpty()) {
                pattern = Pattern.compile("\"$uniqueId\":\\{[^\\{\\}]+${uniqueId}[^\\{\\}]+\\}")
                matches = Pattern.compile(pattern.toString()).matcher(jsonStr)
                theAuthor = if (matches.find()) matches.group() else ""
                theAuthor = theAuthor.replace("\"$uniqueId\":", "")
                if (theAuthor.isEmpty()) {
                    pattern = Pattern.compile("\"author\":\\{[^\\{\\}]+${uniqueId}[^\\{\\}]+\\}")
                    matches = Pattern.compile(pattern.toString()).matcher(jsonStr)
                    val result = if (matches.find()) matches.group() else ""
                    theAuthor = result.replace("\"author\":", "")
                }
            }
            // The result is "" when none of the three patterns matches.
            return theAuthor
        } catch (e: Exception) {
        }
        return ""
    }

    fun matcherAuthorStats(parseUserJson: String, uniqueId: String): String {
        // Only bioLink is stripped here, since the stats patterns also need brace-free objects.
        val jsonStr = parseUserJson.replace("\"bioLink\":\\{[^\\{\\}]+\\}[,]?".toRegex(), "")
        try {
            // Look for "authorStats", then an object keyed by the unique id, then "stats"
            var pattern = Pattern.compile("\"authorStats\":\\{[^\\{\\}]+\\}")
            var matches = Pattern.compile(pattern.toString()).matcher(jsonStr)
            val statsBlock = if (matches.find()) matches.group() else ""
            var stats = statsBlock.replace("\"authorStats\":", "")
            if (stats.isEmpty()) {
                pattern = Pattern.compile("\"$uniqueId\":\\{[^\\{\\}]+\\}")
                matches = Pattern.compile(pattern.toString()).matcher(jsonStr)
                stats = if (matches.find()) matches.group() else ""
                stats = stats.replace("\"$uniqueId\":", "")
                if (stats.isEmpty()) {
                    pattern = Pattern.compile("\"stats\":\\{[^\\{\\}]+followerCount[^\\{\\}]+\\}")
                    matches = Pattern.compile(pattern.toString()).matcher(jsonStr)
                    val result = if (matches.find()) matches.group() else ""
                    stats = result.replace("\"stats\":", "")
                }
            }

            return stats
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return ""
    }

    /**
     * All four tokens give Gson the same ArrayList<Item> type, one per page layout read below.
     */
    class MobileItemListType : TypeToken<ArrayList<Item>>()
    class VideoDataListType : TypeToken<ArrayList<Item>>()
    class PageItemListType : TypeToken<ArrayList<Item>>()
    class SharingItemListType : TypeToken<ArrayList<Item>>()

    /**
     * The layouts are tried in this order, by plain substring tests on the whole text. Once a test
     * matches, a missing step on that branch's path returns null and the later branches are not
     * tried.
     */
    fun matcherUserVideoList(parseUserJson: String): ArrayList<Item>? {
        if (parseUserJson.contains("MobileItemList")) {
            // JSONObject throws on text that isn't JSON, such as the "" that extractUserJson
            // returns when no script matches; the callers' catch blocks handle it.
            val mobileItemList = JSONObject(parseUserJson).optJSONObject("MobileItemList")
                ?: return null
            // Path: MobileItemList, then user-post, then videoList.
            val userPost = mobileItemList.optJSONObject("user-post") ?: return null
            val videoList = userPost.optJSONArray("videoList") ?: return null
            return AppUtils.fromJsonType(videoList.toString(), MobileItemListType().type)
        } else if (parseUserJson.contains("props") && parseUserJson.contains("\"videoData\"")) {
            val props = JSONObject(parseUserJson).optJSONObject("props") ?: return null
            val pageProps = props.optJSONObject("pageProps") ?: return null
            // Path: props, then pageProps, then videoData.
            val videoData = pageProps.optJSONArray("videoData") ?: return null
            return AppUtils.fromJsonType(videoData.toString(), VideoDataListType().type)
        } else if (parseUserJson.contains("props") && parseUserJson.contains("\"items\"")) {
            val props = JSONObject(parseUserJson).optJSONObject("props") ?: return null
            val pageProps = props.optJSONObject("pageProps") ?: return null
            val videoData = pageProps.optJSONArray("items") ?: return null
            return AppUtils.fromJsonType(videoData.toString(), PageItemListType().type)
        } else if (parseUserJson.contains("SharingVideoModule") && parseUserJson.contains("\"videoData\"")) {
            val props = JSONObject(parseUserJson).optJSONObject("SharingVideoModule") ?: return null
            // Path: SharingVideoModule, then pageProps, then videoData.
            val pageProps = props.optJSONObject("pageProps") ?: return null
            val videoData = pageProps.optJSONArray("videoData") ?: return null
            return AppUtils.fromJsonType(videoData.toString(), SharingItemListType().type)
        }
        return null
    }

    suspend fun postProfile(uniqueId: String): Response? {
        try {
            // The profile URL is the site root followed by "@" and the unique id.
            val url = "https://www.tiktok.com/@$uniqueId"
            // These headers match a top-level page load in a desktop browser, with the user agent
            // taken from NumberFormatter.
            val headers = hashMapOf(
                "sec-fetch-dest" to "document",
                "sec-fetch-mode" to "navigate",
                "sec-fetch-site" to "none",
                "sec-fetch-user" to "?1",
                "upgrade-insecure-requests" to "1",
                "user-agent" to NumberFormatter.userAgent(),
                "accept" to "text/html,application/xhtml+xml,application/xml;q=0.9,image/avif,image/webp,image/apng,*/*;q=0.8,application/signed-exchange;v=b3;q=0.9",
                "accept-language" to "zh-CN,zh;q=0.9,ru-CN;q=0.8,ru;q=0.7",
                "cache-control" to "max-age=0"
            )
            // The response is returned unread; the caller must read or close its body.
            return HttpClient.request(url, headers)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    fun saveUserProfile(targetUid: String, profile: UserProfileEntity) {
        profile.let {
            // 更新用户信息
            if (it.author == null || it.stats == null) return
            // An existing row is loaded so that fillUserInfo updates it in place; a new user gets
            // a fresh UserInfo2 keyed by targetUid.
            val userBean = (AppDatabase.getInstance(TikTokManager.context)
                .userDao() as UserDaoImpl2).getUserById(targetUid) ?: UserInfo2(targetUid)
            NumberFormatter.fillUserInfo(userBean, it)
            // 更新状态信息
            val statsBean = statsEntity(targetUid, it.stats!!)

            // 插入或更新数据
            (AppDatabase.getInstance(TikTokManager.context)
                .userDao() as UserDaoImpl2).getUserById(targetUid)?.let { currentUser ->
                (AppDatabase.getInstance(TikTokManager.context)
                    .userDao() as UserDaoImpl2).updateUser(userBean)
            } ?: kotlin.run {
                (AppDatabase.getInstance(TikTokManager.context)
                    .userDao() as UserDaoImpl2).insertUser(userBean)
            }
            // Insert the stats inside a transaction
            (AppDatabase.getInstance(TikTokManager.context).statsDao() as UserDaoImpl).apply {
                // Room's check runs first; endTransaction in the finally block rolls the insert
                // back if setTransactionSuccessful was not reached.
                db.assertNotSuspendingTransaction()
                db.beginTransaction()
                try {
                    statsInsertionAdapter.insert(statsBean)
                    db.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
            }

            // 保存用户id
            TikTokManager.uid = (userBean.id)
            TikTokManager.uniqueId = (userBean.uniqueId)
        }
    }

    /**
     * Copies the six counters into a new StatsEntity keyed by targetUid.
     */
    fun statsEntity(targetUid: String, stats: AuthorStats) = StatsEntity(targetUid).apply {
        diggCount = stats.diggCount
        followerCount = stats.followerCount
        followingCount = stats.followingCount
        heart = stats.heart
        heartCount = stats.heartCount
        videoCount = stats.videoCount
    }

    fun extractUserJson(htmlContent: String, username: String): String {
        val doc = Jsoup.parse(htmlContent) ?: return ""
        val scripts = doc.select("script[type=application/json]")
        val data = mutableListOf<Element>()
        for (script in scripts) {
            // toString gives the whole tag, attributes included, so the checks below and the brace
            // cut later work on that text.
            val scriptContent = script.toString()
            // 检查是否是包含用户信息的数据块
            val checkHas = scriptContent.contains("\"$username\"") && scriptContent.contains("\"avatarThumb\"") && scriptContent.contains("\"stats\"")

            if (checkHas) {
                data.add(script)
            }
        }

        // The empty string tells the caller that no user data was found.
        if (data.isEmpty()) return ""
        val content = data[0].toString()
        // 原始数据格式都在 <script .....> [JSON数据] </script> 这样的格式中
        val jsonString= content.substring(content.indexOf("{"), content.lastIndexOf("}") + 1)

        // 转变成json对象 JSONObject
        val jsonObject = JSONObject(jsonString)
        // Top-level sections that no matcher reads are removed, so the regex matchers have less
        // text to scan.
        jsonObject.remove("query")
        jsonObject.remove("SEO")
        jsonObject.remove("seoProps")
        jsonObject.remove("I18n")
        jsonObject.remove("SharingMeta")
        jsonObject.remove("AppContext")
        return jsonObject.toString()
    }
}
