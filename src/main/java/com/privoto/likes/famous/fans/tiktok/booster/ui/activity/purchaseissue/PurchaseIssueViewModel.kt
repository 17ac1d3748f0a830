/*
 * Submits a user's report about an order problem, once per order number and email pair.
 * submitIssueOrder first checks login and network state. It then queries the issue_order table
 * directly through the Room DAO implementation's database. A matching row yields REPEAT. Otherwise
 * a background coroutine sends the report to the API and stores it locally only after the call
 * succeeds. Errors with a JSON body map to REPEAT or FAILURE; other errors resubmit through the
 * same method while the shared retryCount lasts.
 */
package com.privoto.likes.famous.fans.tiktok.booster.ui.activity.purchaseissue

import androidx.room.RoomSQLiteQuery
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import com.privoto.likes.famous.fans.tiktok.booster.base.BaseViewModel
import com.privoto.likes.famous.fans.tiktok.booster.bean.api.TiktokApiJson
import com.privoto.likes.famous.fans.tiktok.booster.data.database.AppDatabase
import com.privoto.likes.famous.fans.tiktok.booster.views.ApiErrorCode
import com.privoto.likes.famous.fans.tiktok.booster.views.AppUtils
import com.privoto.likes.famous.fans.tiktok.booster.views.IssueOrder
import com.privoto.likes.famous.fans.tiktok.booster.views.IssueOrderDaoImpl
import com.privoto.likes.famous.fans.tiktok.booster.views.IssueResult
import com.privoto.likes.famous.fans.tiktok.booster.views.TikTokLikeApi
import com.privoto.likes.famous.fans.tiktok.booster.views.TikTokManager
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.regex.Matcher
import java.util.regex.Pattern

class PurchaseIssueViewModel : BaseViewModel() {

    /**
     * This counter is shared by all calls. Each failure without a JSON body takes one resubmission
     * while the value is above zero, so counts 3, 2 and 1 give three resubmissions, four attempts
     * in all, before FAILURE and a reset to 3.
     */
    var retryCount = 3


    /**
     * The whole input must match, not just part of it, and the pattern is compiled again on every
     * call.
     */
    fun matchesPattern(regex: String, input: String): Boolean {
        val pattern: Pattern = Pattern.compile(regex)
        val matcher: Matcher = pattern.matcher(input)
        return matcher.matches()
    }

    public fun submitIssueOrder(orderNo: String, email: String, handle: (IssueResult) -> Unit) {
        // Fails at once, without touching the database, when a new login is needed or no network
        // is available.
        if (TikTokLikeApi.needRelogin || !AppUtils.isNetworkAvailable(TikTokManager.context)) {
            handle(IssueResult.FAILURE)
            return
        }

        // Look up an already submitted report for this order and email
        val issueOrderDao = AppDatabase.getInstance(TikTokManager.context).issueOrderDao() as IssueOrderDaoImpl
        // The raw values are bound under LIKE, so any % or _ in the order number or email act as
        // wildcards in this lookup.
        val query = RoomSQLiteQuery.acquire(
            "SELECT * FROM issue_order WHERE orderId LIKE ? And email LIKE ? LIMIT 1",
            2
        )
        query.bindString(1, orderNo)
        query.bindString(2, email)
        // The lookup runs synchronously on the caller's thread, before any coroutine is started.
        issueOrderDao.db.assertNotSuspendingTransaction()
        val cursor = DBUtil.query(issueOrderDao.db, query, false, null)
        val odOrder: IssueOrder? = try {
            val orderIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "orderId")
            val submitTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "submitTime")
            val emailIndex = CursorUtil.getColumnIndexOrThrow(cursor, "email")
            val userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userId")
            val uniqueIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uniqueId")
            // Only the first match is read. The finally block closes the cursor and releases the
            // query even if a column lookup throws.
            if (cursor.moveToFirst()) {
                val found = IssueOrder(cursor.getString(orderIdIndex))
                found.submitTime = cursor.getLong(submitTimeIndex)
                found.email = cursor.getString(emailIndex)
                found.userId = cursor.getString(userIdIndex)
                found.uniqueId = cursor.getString(uniqueIdIndex)
                found
            } else {
                null
            }
        } finally {
            cursor.close()
            query.release()
        }
        var order: IssueOrder? = odOrder
        if (odOrder == null) {
            val entity = IssueOrder(orderNo)
            entity.email = email
            // The record is built now but saved only after the API call succeeds, so a failed
            // submission leaves no row and a later call can send it again.
            entity.submitTime = System.currentTimeMillis()
            entity.userId = TikTokManager.uid
            entity.uniqueId = TikTokManager.uniqueId
            order = entity
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    TikTokLikeApi.errorOrder(orderNo, email)
                    retryCount = 3
                    // handle is invoked on an IO thread, before the local insert, so callers must
                    // switch threads to update UI.
                    handle(
                        IssueResult.SUCCESS
                    )
                    val dao = AppDatabase.getInstance(TikTokManager.context).issueOrderDao() as IssueOrderDaoImpl
                    dao.db.assertNotSuspendingTransaction()
                    dao.db.beginTransaction()
                    try {
                        dao.insertionAdapter.insert(order)
                        dao.db.setTransactionSuccessful()
                    } finally {
                        dao.db.endTransaction()
                    }
                } catch (e: Exception) {
                    // The error message may carry the API's JSON error body
                    var gj: TiktokApiJson? = null
                    try {
                        // A null message makes fromJson return null, and non-JSON text throws and
                        // is caught below; in both cases gj stays null.
                        gj = Gson().fromJson(e.message, TiktokApiJson::class.java)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    if (gj != null) {
                        handle(
                            if (gj.code == ApiErrorCode.BUSINESS_EXCEPTION.code) IssueResult.REPEAT else IssueResult.FAILURE
                        )
                    }
                    if (gj == null) {
                        // No API error body: retry a limited number of times
                        if (retryCount-- > 0) {
                            submitIssueOrder(orderNo, email, handle)
                        } else {
                            retryCount = 3
                            handle(IssueResult.FAILURE)
                        }
                    }
                }
            }
            return
        }
        handle(
            IssueResult.REPEAT
        )
    }
}
