/*
 * Loads every saved user row, newest modifyTime first, and hands the list to the account adapter.
 * update is a suspend function. The query and row mapping run on Dispatchers.IO, and the layout
 * change and adapter assignment run back in the caller's context. Because it touches views, it
 * needs to be called from a coroutine on the main thread.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views

import androidx.room.RoomSQLiteQuery
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import com.privoto.likes.famous.fans.tiktok.booster.MyApp
import com.privoto.likes.famous.fans.tiktok.booster.adapter.RvAccountAdapter
import com.privoto.likes.famous.fans.tiktok.booster.data.database.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * dialog supplies the RecyclerView through mBinding, and adapter receives the loaded list.
 */
class SwitchAccountListUpdater(
    private val dialog: SwitchAccountDialog,
    private val adapter: RvAccountAdapter
) {

    suspend fun update() {
        val accountList = withContext(Dispatchers.IO) {
            // The cast needs UserDaoImpl2, the user DAO, whose db field is used directly; any
            // other DAO implementation throws ClassCastException here.
            val userDao = AppDatabase.getInstance(MyApp.getInstance()).userDao() as UserDaoImpl2
            // The query has no bind arguments. RoomSQLiteQuery instances are pooled, so this one
            // must be released, which the finally block does.
            val query = RoomSQLiteQuery.acquire("SELECT * FROM user ORDER BY modifyTime DESC", 0)
            userDao.db.assertNotSuspendingTransaction()
            // maybeCopy is false, so rows are read straight from the live cursor, and no
            // cancellation signal is given.
            val cursor = DBUtil.query(userDao.db, query, false, null)
            try {
                // Every column index is looked up once by name before any row is read; a missing
                // column throws IllegalArgumentException and the finally block still runs.
                val idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id")
                val avatarLargerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "avatarLarger")
                val avatarMediumIndex = CursorUtil.getColumnIndexOrThrow(cursor, "avatarMedium")
                val avatarThumbIndex = CursorUtil.getColumnIndexOrThrow(cursor, "avatarThumb")
                val commentSettingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "commentSetting")
                val createTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createTime")
                val nicknameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nickname")
                val openFavoriteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "openFavorite")
                val privateAccountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "privateAccount")
                val secUidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "secUid")
                val secretIndex = CursorUtil.getColumnIndexOrThrow(cursor, "secret")
                val shortIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "shortId")
                val signatureIndex = CursorUtil.getColumnIndexOrThrow(cursor, "signature")
                val stitchSettingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "stitchSetting")
                val uniqueIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uniqueId")
                val verifiedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "verified")
                val saltIndex = CursorUtil.getColumnIndexOrThrow(cursor, "salt")
                val coinsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "coins")
                val cookieIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cookie")
                val apiVerifyFpIndex = CursorUtil.getColumnIndexOrThrow(cursor, "api_verifyFp")
                val apiSignatureIndex = CursorUtil.getColumnIndexOrThrow(cursor, "api_signature")
                val userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userId")
                val hasSyncCoinsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hasSyncCoins")
                val modifyTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "modifyTime")
                // Presized to the row count, so the list does not resize while rows are added.
                val users = ArrayList<UserInfo2>(cursor.count)
                while (cursor.moveToNext()) {
                    val user = UserInfo2(cursor.getString(idIndex))
                    user.avatarLarger = cursor.getString(avatarLargerIndex)
                    user.avatarMedium = cursor.getString(avatarMediumIndex)
                    user.avatarThumb = cursor.getString(avatarThumbIndex)
                    user.commentSetting = cursor.getLong(commentSettingIndex)
                    user.createTime = cursor.getLong(createTimeIndex)
                    user.nickname = cursor.getString(nicknameIndex)
                    // Boolean columns are stored as integers and any non-zero value reads as true,
                    // e.g. 1 becomes true and 0 becomes false; the same rule applies to
                    // privateAccount, secret, verified and hasSyncCoins.
                    user.openFavorite = cursor.getInt(openFavoriteIndex) != 0
                    user.privateAccount = cursor.getInt(privateAccountIndex) != 0
                    user.secUid = cursor.getString(secUidIndex)
                    user.secret = cursor.getInt(secretIndex) != 0
                    user.shortId = cursor.getString(shortIdIndex)
                    user.signature = cursor.getString(signatureIndex)
                    user.stitchSetting = cursor.getLong(stitchSettingIndex)
                    user.uniqueId = cursor.getString(uniqueIdIndex)
                    user.verified = cursor.getInt(verifiedIndex) != 0
                    user.salt = cursor.getString(saltIndex)
                    user.coins = cursor.getLong(coinsIndex)
                    user.cookie = cursor.getString(cookieIndex)
                    user.api_verifyFp = cursor.getString(apiVerifyFpIndex)
                    user.api_signature = cursor.getString(apiSignatureIndex)
                    user.userId = cursor.getString(userIdIndex)
                    user.hasSyncCoins = cursor.getInt(hasSyncCoinsIndex) != 0
                    user.modifyTime = cursor.getLong(modifyTimeIndex)
                    users.add(user)
                }
                // The list is the value of the withContext block and becomes accountList.
                users
            } finally {
                // Runs even when mapping throws, so the cursor is closed and the pooled query
                // released on every path.
                cursor.close()
                query.release()
            }
        }
        if (accountList != null) {
            // With five or more accounts the list height is fixed at 252dp converted to pixels;
            // with four or fewer the existing layout height is left as it is.
            if (accountList.size > 4) {
                val params = dialog.mBinding.rvAccount.layoutParams
                params.height = AppUtils.dpToPx(252f)
                // The params object is assigned back so the view picks up the new height.
                dialog.mBinding.rvAccount.layoutParams = params
            }
            adapter.list = accountList
        }
    }
}
