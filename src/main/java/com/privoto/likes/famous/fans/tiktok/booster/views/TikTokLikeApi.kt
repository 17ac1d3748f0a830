/*
 * Wraps every call to the app's backend. Each public function names its fields, hands them to post
 * and maps the parsed envelope to its own result. post runs on Dispatchers.IO and sends the fields
 * as a JSON object with the token header. It also updates the shared blocked and needRelogin flags
 * from every answer. The token is written by login and by TikTokManager.updateAccount, so calls
 * made before either carry an empty one. Refusals reach callers as IOException, except in
 * queryHistoryDetail, which turns them into null.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views

import android.content.Intent
import com.google.gson.Gson
import com.privoto.likes.famous.fans.tiktok.booster.bean.api.TiktokApiJson
import com.privoto.likes.famous.fans.tiktok.booster.bean.api.coin.CoinData
import com.privoto.likes.famous.fans.tiktok.booster.bean.api.dispence.DispenceTaskData
import com.privoto.likes.famous.fans.tiktok.booster.bean.api.errororder.ErrorOrderData
import com.privoto.likes.famous.fans.tiktok.booster.bean.api.login.LoginData
import com.privoto.likes.famous.fans.tiktok.booster.bean.api.progress.TaskProgressData
import com.privoto.likes.famous.fans.tiktok.booster.data.database.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import java.io.IOException

/**
 * The app's own backend. Every answer is the envelope {code, data, message, success, time}; code 1
 * is success, and any other code throws an IOException whose message is the JSON body. The paths
 * are listed at the top of the backend's stand-in, stubs/backend/BackendServer.java.
 */
object TikTokLikeApi {
    /** The backend's base URL, a setting: the system property backend.url. */
    @JvmField
    var baseUrl: String = System.getProperty("backend.url", "http://localhost:8080/")

    /** The session token (the salt login returned, kept as the account row's salt), sent with every call. */
    @JvmField
    var token = ""

    /**
     * Set when the backend answers that the login is invalid, which also tells the open screens
     * (BaseActivity's AccountStateReceiver) to go back to Login; cleared by a login.
     */
    @JvmField
    var needRelogin = false

    /** Set while the backend answers that the user is blocked. */
    @JvmField
    var blocked = false

    /**
     * One client and one Gson serve every call and are shared across coroutines.
     */
    private val client = OkHttpClient()
    private val gson = Gson()
    /**
     * Every request body goes out as UTF-8 JSON with this content type.
     */
    private val jsonType = MediaType.get("application/json; charset=utf-8")

    @JvmStatic
    fun getInstance() = this

    /**
     * Logs in by TikTok user id (uid) or by the profile's author id (authorId); the token and the
     * backend's user id are kept in the stored account's row.
     */
    suspend fun login(uid: String = "", authorId: String = ""): Boolean {
        // uid wins when both are given. login(authorId = "a1") logs in with a1 because uid is
        // empty.
        val tiktokId = uid.ifEmpty { authorId }
        // A refused login throws IOException from post; false comes only from a success envelope
        // with no data. userName is the stored uniqueId, which is empty when none was saved.
        val data = post(
            "user/login", LoginData::class.java, "tiktokId" to tiktokId, "userName" to TikTokManager.uniqueId
        ).data ?: return false
        // The salt becomes the token at once, so the following calls already carry it. needRelogin
        // is cleared here, and the next LOGIN_INVALID answer sets it again.
        token = data.salt
        needRelogin = false
        withContext(Dispatchers.IO) {
            val dao = AppDatabase.getInstance(TikTokManager.context).userDao()
            // Only an account row already stored under tiktokId gets the salt and the id. With no
            // such row, the token is held in memory only, until TikTokManager.updateAccount sets
            // one from a stored account.
            dao.getUserById(tiktokId)?.let {
                it.salt = data.salt
                // The backend's numeric id is stored as text in userId.
                it.userId = data.id.toString()
                dao.update(it)
            }
        }
        return true
    }

    /** Adds the coins held on this device to the backend's balance. */
    suspend fun syncCoins(uid: String, coins: Number): CoinData =
        post("user/coins", CoinData::class.java, "uid" to uid, "coins" to coins)

    /** type "1" creates a follow task, "2" a like task; the coins are taken from the balance. */
    suspend fun createTask(
        postUrl: String, postId: String, faceUrl: String, type: String, count: Int, coins: Int,
        nickname: String, hostType: Int, tuserId: String
    ): Boolean {
        // The parsed answer is not used; the result is true once post has returned, and a refusal
        // throws instead.
        post(
            "task/create", CoinData::class.java, "postUrl" to postUrl, "postId" to postId, "faceUrl" to faceUrl,
            "type" to type, "count" to count, "coins" to coins, "nickname" to nickname,
            "hostType" to hostType, "tuserId" to tuserId
        )
        return true
    }

    /** A task of another user to follow or like; with none to hand out the backend answers FAIL. */
    suspend fun getTask(): DispenceTaskData = post("task/dispense", DispenceTaskData::class.java)

    /** Reports a follow or like done: the task's count rises and the reward is added. */
    suspend fun likeOrFollow(taskId: String, postId: String): Boolean {
        post("task/done", CoinData::class.java, "taskId" to taskId, "postId" to postId)
        return true
    }

    suspend fun skipTask(taskId: String, postId: String, relation: String): Boolean {
        // relation goes to the backend unchanged. true means only that the backend answered code
        // 1.
        post("task/skip", TiktokApiJson::class.java, "taskId" to taskId, "postId" to postId, "relation" to relation)
        return true
    }

    /** Reports the task's target invalid: type 6 deleted, 8 private. */
    suspend fun reportInvalidTask(postId: String, type: Int): Boolean {
        post("task/invalid", TiktokApiJson::class.java, "postId" to postId, "type" to type)
        return true
    }

    /**
     * This user's tasks of recordType (1 follow, 2 like) in status (0 running, 1 ended, 2 finished),
     * page number page of pageSize records.
     */
    suspend fun getTaskProgress(status: Int, page: Int, pageSize: Int, recordType: Int): TaskProgressData =
        post(
            "task/progress", TaskProgressData::class.java,
            "status" to status, "current" to page, "size" to pageSize, "type" to recordType
        )

    /**
     * This user's tasks of recordType (1 follow, 2 like, as OrderActivity.syncRecords asks), or all of them for 0;
     * null when the backend refuses the call or can't be reached.
     */
    suspend fun queryHistoryDetail(recordType: Int): TaskProgressData? = try {
        // Only IOException is caught. A refusal or a network failure gives null, while a body Gson
        // cannot parse still throws.
        post("task/detail", TaskProgressData::class.java, "recordId" to recordType)
    } catch (e: IOException) {
        null
    }

    /** Reports a purchase issue; an order already reported answers BUSINESS_EXCEPTION. */
    suspend fun errorOrder(orderNo: String, email: String): ErrorOrderData =
        post("order/issue", ErrorOrderData::class.java, "orderNo" to orderNo, "email" to email)

    /**
     * The pairs become one JSON object through toMap, so a repeated name keeps its last value.
     * With no fields, the body is {}.
     */
    private suspend fun <T> post(path: String, type: Class<T>, vararg fields: Pair<String, Any>): T =
        withContext(Dispatchers.IO) {
            // The token header is sent even while it is empty, before any login.
            val request = Request.Builder().url(baseUrl + path).header("token", token)
                .post(RequestBody.create(jsonType, gson.toJson(fields.toMap()))).build()
            // use closes the response whatever happens. The body is read whole into a string
            // because it is parsed twice: once as the envelope and once as type.
            val body = client.newCall(request).execute().use { it.body()!!.string() }
            // Reading only the envelope first lets the error codes be checked whatever type the
            // caller asked for.
            val code = gson.fromJson(body, TiktokApiJson::class.java).code
            // Recomputed on every answer, so the next answer that is not BLOCKED clears it.
            blocked = code == ApiErrorCode.BLOCKED.code
            // The broadcast is limited to this app's package, so only the app's own receivers get
            // ACTION_LOGIN_INVALID.
            if (code == ApiErrorCode.LOGIN_INVALID.code) {
                needRelogin = true
                TikTokManager.context.sendBroadcast(
                    Intent("com.privoto.likes.famous.fans.tiktok.booster.ACTION_LOGIN_INVALID")
                        .setPackage(TikTokManager.context.packageName)
                )
            }
            // The check runs after the flags are set, so a refused call still updates blocked and
            // needRelogin before throwing. Callers can read the backend's message from the
            // exception's body text.
            if (code != 1) throw IOException(body)
            // The same body is parsed again into the caller's type, envelope fields included.
            gson.fromJson(body, type)
        }
}
