/*
 * Stand-in for TikTok's web site (written for this project; not TikTok's code). A small in-memory
 * HTTP server that builds, from the users and videos it holds, the pages the app reads with
 * NewTikTokParseHelper:
 *   GET  /@{uniqueId or id}              profile page: one script type="application/json" holding
 *                                        props.pageProps.userInfo {user, stats} and videoData (items);
 *                                        404 with "statusCode":10202 for an unknown name
 *   GET  /@{uniqueId}/video/{id}, /i18n/share/video/{id}
 *                                        video share page: props.pageProps {statusCode, itemInfo.itemStruct};
 *                                        a private or deleted video gives its code and no item
 *   GET  /api/post/item_list/?secUid=&cursor=   the post list (JSON), parameters also read from x-tt-params
 *   POST /stub/follow?user=&target=      a user follows another, as in the TikTok app: counts rise
 *   POST /stub/like?user=&video=         a user likes a video: counts rise
 * With unsupportedArea set, profile pages redirect to /notfound.
 * Start: TikTokWebServer.startDemo() (free port, demo users, the app pointed at it through the
 * system property tiktok.web.url), or TikTokWebServer.start(port) for an empty one.
 */
package tiktokweb

import com.google.gson.Gson
import com.privoto.likes.famous.fans.tiktok.booster.views.HttpClient
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder

class TikTokWebServer private constructor(private val server: HttpServer) {

    class User(val id: String, val uniqueId: String, val nickname: String, val privateAccount: Boolean) {
        val secUid = "MS4wLjABAAAA$id"
        val videos = ArrayList<Video>()
        val following = LinkedHashSet<User>()
        val followers = LinkedHashSet<User>()
        val liked = LinkedHashSet<Video>()
    }

    /** [statusCode] is what the share page answers: 0 public, 10204/10216 private, 10215/2053 deleted. */
    class Video(val id: String, val author: User, val desc: String, val statusCode: Int) {
        val likers = LinkedHashSet<User>()
    }

    private val users = LinkedHashMap<String, User>()
    private val videos = LinkedHashMap<String, Video>()
    private var nextId = 6800000000000000001L
    private val gson = Gson()

    /** When true, every profile page redirects to /notfound, as TikTok does outside its areas. */
    @Volatile
    var unsupportedArea = false

    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}"

    @Synchronized
    fun addUser(uniqueId: String, nickname: String, privateAccount: Boolean = false): User =
        User((nextId++).toString(), uniqueId, nickname, privateAccount).also { users[uniqueId] = it }

    @Synchronized
    fun addVideo(uniqueId: String, desc: String, statusCode: Int = 0): Video =
        Video((nextId++).toString(), users.getValue(uniqueId), desc, statusCode).also {
            it.author.videos.add(it)
            videos[it.id] = it
        }

    /** [user] follows [target]; false when either is unknown. */
    @Synchronized
    fun follow(user: String?, target: String?): Boolean {
        val follower = findUser(user) ?: return false
        val followed = findUser(target) ?: return false
        follower.following.add(followed)
        followed.followers.add(follower)
        return true
    }

    /** [user] likes the video [videoId]; false when either is unknown or the video is not public. */
    @Synchronized
    fun like(user: String?, videoId: String?): Boolean {
        val liker = findUser(user) ?: return false
        val video = videos[videoId]?.takeIf { it.statusCode == 0 } ?: return false
        video.likers.add(liker)
        liker.liked.add(video)
        return true
    }

    fun stop() = server.stop(0)

    private fun findUser(name: String?) = users[name] ?: users.values.firstOrNull { it.id == name }

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        val query = params(exchange.requestURI.rawQuery) + params(exchange.requestHeaders.getFirst("x-tt-params"))
        val parts = path.split('/')
        val post = exchange.requestMethod == "POST"
        val (status, body) = synchronized(this) {
            when {
                path.startsWith("/@") && unsupportedArea -> {
                    exchange.responseHeaders.add("Location", "/notfound")
                    302 to ""
                }
                path == "/notfound" -> 200 to page("{\"statusCode\":0}")
                path.startsWith("/@") && parts.size == 4 && parts[2] == "video" -> sharePage(parts[3])
                path.startsWith("/i18n/share/video/") && parts.size == 5 -> sharePage(parts[4])
                path.startsWith("/@") && parts.size == 2 -> profilePage(path.substring(2))
                path == "/api/post/item_list/" -> postList(query["secUid"], query["cursor"]?.toIntOrNull() ?: 0)
                path == "/stub/follow" && post -> result(follow(query["user"], query["target"]))
                path == "/stub/like" && post -> result(like(query["user"], query["video"]))
                else -> 404 to ""
            }
        }
        val bytes = body.toByteArray()
        val type = if (body.startsWith("{")) "application/json" else "text/html"
        exchange.responseHeaders.add("Content-Type", "$type; charset=utf-8")
        exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun profilePage(name: String): Pair<Int, String> {
        val user = findUser(name) ?: return 404 to page("{\"statusCode\":10202,\"statusMsg\":\"\"}")
        val items = if (user.privateAccount) emptyList() else user.videos.filter { it.statusCode == 0 }.map(::itemJson)
        val pageProps = linkedMapOf(
            "statusCode" to 0,
            "uniqueId" to user.uniqueId,
            "userInfo" to linkedMapOf("user" to userJson(user), "stats" to statsJson(user)),
            "videoData" to items
        )
        return 200 to page(gson.toJson(mapOf("props" to mapOf("pageProps" to pageProps))))
    }

    private fun sharePage(id: String): Pair<Int, String> {
        val video = videos[id] ?: return 404 to ""
        val pageProps = linkedMapOf<String, Any>("statusCode" to video.statusCode)
        if (video.statusCode == 0) pageProps["itemInfo"] = mapOf("itemStruct" to itemJson(video))
        return 200 to page(gson.toJson(mapOf("props" to mapOf("pageProps" to pageProps))))
    }

    /**
     * Everything after the cursor comes back in one reply with hasMore false, whereas the real
     * list API hands out posts a page at a time.
     */
    private fun postList(secUid: String?, cursor: Int): Pair<Int, String> {
        val user = users.values.firstOrNull { it.secUid == secUid && !it.privateAccount }
            ?: return 200 to gson.toJson(mapOf("statusCode" to 10202))
        val items = user.videos.filter { it.statusCode == 0 }.drop(cursor)
        return 200 to gson.toJson(
            linkedMapOf("cursor" to (cursor + items.size).toString(), "hasMore" to false, "itemList" to items.map(::itemJson), "statusCode" to 0)
        )
    }

    private fun result(done: Boolean) = if (done) 200 to "{\"statusCode\":0}" else 404 to "{\"statusCode\":10202}"

    /**
     * The page carries only the data script, while the real site's page also holds its own markup
     * and scripts.
     */
    private fun page(json: String) =
        "<!DOCTYPE html><html><head><title>TikTok</title></head><body>" +
            "<script id=\"__NEXT_DATA__\" type=\"application/json\">$json</script></body></html>"

    /**
     * Apart from the ids, names, secUid and privateAccount, every field is fixed, whereas the real
     * site gives each account's own; the avatar links lead back to this server, which has no route
     * for them and answers 404.
     */
    private fun userJson(user: User) = linkedMapOf(
        "id" to user.id, "shortId" to "", "uniqueId" to user.uniqueId, "nickname" to user.nickname,
        "avatarLarger" to "$baseUrl/avatar/${user.id}.jpeg", "avatarMedium" to "$baseUrl/avatar/${user.id}.jpeg",
        "avatarThumb" to "$baseUrl/avatar/${user.id}.jpeg", "signature" to "", "createTime" to 1600000000L,
        "verified" to false, "secUid" to user.secUid, "secret" to false, "relation" to 0,
        "privateAccount" to user.privateAccount, "openFavorite" to false, "commentSetting" to 0, "stitchSetting" to 0
    )

    private fun statsJson(user: User) = linkedMapOf(
        "followerCount" to user.followers.size,
        "followingCount" to user.following.size,
        "heart" to user.videos.sumOf { it.likers.size },
        "heartCount" to user.videos.sumOf { it.likers.size },
        "videoCount" to user.videos.count { it.statusCode == 0 },
        "diggCount" to user.liked.size
    )

    private fun itemJson(video: Video): Map<String, Any> {
        val media = "$baseUrl/video/${video.id}"
        // createTime, duration, size and the comment, play and share counts are fixed here, unlike
        // the real site; the cover and video links, like the avatars, get 404 from this server.
        return linkedMapOf(
            "id" to video.id, "desc" to video.desc, "createTime" to 1700000000L,
            "author" to userJson(video.author),
            "stats" to linkedMapOf("commentCount" to 0, "diggCount" to video.likers.size, "playCount" to 0, "shareCount" to 0),
            "video" to linkedMapOf(
                "id" to video.id, "cover" to "$media/cover.jpeg", "originCover" to "$media/origin.jpeg",
                "dynamicCover" to "$media/dynamic.jpeg", "playAddr" to "$media/play.mp4", "downloadAddr" to "$media/download.mp4",
                "duration" to 15, "width" to 576, "height" to 1024, "ratio" to "540p"
            ),
            "privateItem" to false, "secret" to false, "digged" to false, "stitchEnabled" to true
        )
    }

    private fun params(query: String?): Map<String, String> =
        query.orEmpty().split('&').filter { it.contains('=') }.associate {
            URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8")
        }

    companion object {
        /** Starts an empty server on [port] of this machine's loopback address (0: any free port). */
        @JvmStatic
        fun start(port: Int): TikTokWebServer {
            val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
            return TikTokWebServer(http).also {
                http.createContext("/") { exchange -> it.handle(exchange) }
                http.start()
            }
        }

        /** Starts a server holding a few demo users and videos and points the app at it. */
        @JvmStatic
        @JvmOverloads
        fun startDemo(port: Int = 0): TikTokWebServer = start(port).apply {
            addUser("demo_user", "Demo User")
            addUser("dance_creator", "Dance Creator")
            addUser("private_person", "Private Person", privateAccount = true)
            addVideo("demo_user", "my first post")
            addVideo("dance_creator", "a dance")
            addVideo("dance_creator", "another dance")
            addVideo("dance_creator", "hidden dance", 10204)
            addVideo("dance_creator", "removed dance", 10215)
            follow("dance_creator", "demo_user")
            System.setProperty(HttpClient.TIKTOK_WEB_URL, baseUrl)
        }

        /** `main [port]`: runs the demo server until the process ends. */
        @JvmStatic
        fun main(args: Array<String>) {
            println("TikTok web stand-in at " + startDemo(args.firstOrNull()?.toInt() ?: 8081).baseUrl)
        }
    }
}
