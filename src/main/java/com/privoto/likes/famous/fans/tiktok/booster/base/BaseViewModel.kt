/*
 * A shared view model that holds observable state for the coin balance, a loading flag, a searched
 * profile and the locally stored user list. It also records purchase orders in the Room database
 * and caches in-app product details. The coin balance starts from TikTokManager.deviceCoins when
 * the model is built, and updateUserCoins writes both that shared value and the LiveData.
 * getAllUserAtLocal refills the same localUsers list in place, and searchUserInfo reads that list
 * to set userNotFound. updateOrCreateOrder either acknowledges an existing order or hands off to
 * insertOrder, which fills in the row on the IO dispatcher.
 */
package com.privoto.likes.famous.fans.tiktok.booster.base

import android.database.Cursor
import android.util.ArrayMap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.room.RoomSQLiteQuery
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import com.privoto.likes.famous.fans.tiktok.booster.MyApp
import com.privoto.likes.famous.fans.tiktok.booster.bean.common.UserProfileEntity
import com.privoto.likes.famous.fans.tiktok.booster.data.database.AppDatabase
import com.privoto.likes.famous.fans.tiktok.booster.views.AugmentedSkuDetails
import com.privoto.likes.famous.fans.tiktok.booster.views.BiCallback
import com.privoto.likes.famous.fans.tiktok.booster.views.NewTikTokParseHelper
import com.privoto.likes.famous.fans.tiktok.booster.views.PurchaseItem
import com.privoto.likes.famous.fans.tiktok.booster.views.TikTokLikeApi
import com.privoto.likes.famous.fans.tiktok.booster.views.TikTokManager
import com.privoto.likes.famous.fans.tiktok.booster.views.UserDaoImpl2
import com.privoto.likes.famous.fans.tiktok.booster.views.UserInfo2
import com.privoto.likes.famous.fans.tiktok.booster.views.verifyUserCoroutine2
import com.privoto.likes.famous.fans.tiktok.booster.views.WatchAdCountEntity
import com.privoto.likes.famous.fans.tiktok.booster.views.AppUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Open so that screen view models inherit these LiveData fields and the database and purchase
 * helpers.
 */
open class BaseViewModel : ViewModel() {

    val tag = "BaseViewModel"
    @JvmField
    var coins = MutableLiveData<Long>().apply {
        value = TikTokManager.deviceCoins
    }
    // True when the last searched user is not among the locally stored users
    var userNotFound = false

    var userProfile = MutableLiveData<UserProfileEntity>()
    var loading = MutableLiveData<Boolean>()

    var localUsers = MutableLiveData<ArrayList<UserInfo2>>()

    init {
        // Seeded with an empty list so the null-safe clear and addAll in getAllUserAtLocal act on
        // a real list; they change this list without calling setValue, so observers are not
        // notified.
        localUsers.value = ArrayList()
    }

    fun verifyUser(force: Boolean = true) {
        // Runs in viewModelScope, so the check is cancelled when the view model is cleared; force
        // defaults to true.
        viewModelScope.launch { verifyUserCoroutine2(force) }
    }

    companion object {
        /**
         * Fills MyApp.cache only on success with at least one product, otherwise leaving the
         * previous cache in place, and passes the result to the callback in every case.
         */
        @JvmStatic
        fun handleInappData(
            callback: BiCallback?,
            isSuccess: Boolean,
            products: MutableList<AugmentedSkuDetails>
        ) {
            if (isSuccess && products.size != 0) {
                val augmentedSkuDetailsMap = ArrayMap<String, AugmentedSkuDetails>()
                // Products are keyed by sku, so duplicate skus keep the later entry; for example,
                // products "a", "b", "a" give a map of two entries.
                products.forEach {
                    augmentedSkuDetailsMap[it.sku] = it
                }
                MyApp.cache = augmentedSkuDetailsMap
            }
            callback?.onResult(isSuccess, products)
        }
    }

    /**
     * Suspends while the query runs on the IO dispatcher, then updates localUsers on the caller's
     * context, newest createTime first.
     */
    suspend fun getAllUserAtLocal() {
        val users: List<UserInfo2>? = withContext(Dispatchers.IO) {
            val userDao = AppDatabase.getInstance(MyApp.getInstance()).userDao() as UserDaoImpl2
            // The acquired query is returned to Room's pool by release() in the finally block,
            // together with closing the cursor.
            val query = RoomSQLiteQuery.acquire("SELECT * FROM user ORDER BY createTime DESC", 0)
            userDao.db.assertNotSuspendingTransaction()
            // Passing false and null means the cursor is not copied and no cancellation signal is
            // attached.
            val cursor: Cursor = DBUtil.query(userDao.db, query, false, null)
            try {
                // getColumnIndexOrThrow throws if the user table lacks a column; this happens
                // before any row is read, and the finally block still closes the cursor.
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
                // Sized to the row count, so the list does not grow while rows are added.
                val list = ArrayList<UserInfo2>(cursor.count)
                while (cursor.moveToNext()) {
                    val user = UserInfo2(cursor.getString(idIndex))
                    user.avatarLarger = cursor.getString(avatarLargerIndex)
                    user.avatarMedium = cursor.getString(avatarMediumIndex)
                    user.avatarThumb = cursor.getString(avatarThumbIndex)
                    user.commentSetting = cursor.getLong(commentSettingIndex)
                    user.createTime = cursor.getLong(createTimeIndex)
                    user.nickname = cursor.getString(nicknameIndex)
                    // SQLite keeps booleans as integers, so any nonzero value maps to true.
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
                    list.add(user)
                }
                list
            } finally {
                cursor.close()
                query.release()
            }
        }
        if (users != null) {
            // Replaces the list contents in place, so callers holding the list see the new rows.
            localUsers.value?.clear()
            localUsers.value?.addAll(users)
        }
    }

    /**
     * The lookup runs on the calling thread. A found order is marked acknowledged and updated;
     * otherwise insertOrder creates it asynchronously.
     */
    fun updateOrCreateOrder(purchase: PurchaseItem) {
        var findOrder = AppDatabase.getInstance(TikTokManager.context)
            .purchaseOrderDao()
            .getOrder(purchase.orderId)
        findOrder?.let {
            it.acknowledged = true
            AppDatabase.getInstance(TikTokManager.context).purchaseOrderDao().update(it)
        }
        if (findOrder == null) {
            insertOrder(purchase)
        }
    }

    fun updateUserCoins(coins: Long) {
        // With a pending relogin or no network, neither deviceCoins nor the coins LiveData
        // changes.
        if (TikTokLikeApi.needRelogin || !AppUtils.isNetworkAvailable(TikTokManager.context)) {
            return
        }
        // A negative value is stored as 0, and coins shows the stored value.
        val stored = if (coins < 0) 0 else coins
        // Stored in the shared TikTokManager value, so other view models built later start from
        // it.
        TikTokManager.deviceCoins = stored

        // LiveData's value setter must run on the main thread, hence the Main dispatcher.
        viewModelScope.launch(Dispatchers.Main) {
            this@BaseViewModel.coins.value = stored
        }
    }

    /**
     * Reuses the row with this orderId if one exists, or builds a new WatchAdCountEntity, then
     * copies the purchase fields and the current TikTokManager uid and uniqueId before inserting.
     */
    fun insertOrder(purchase: PurchaseItem) {
        viewModelScope.launch(Dispatchers.Main) {
            // The coroutine starts on Main, but all database access happens inside this IO block.
            withContext(Dispatchers.IO) {
                var findOrder = AppDatabase.getInstance(TikTokManager.context)
                    .purchaseOrderDao()
                    .getOrder(purchase.orderId)
                if (findOrder == null) {
                    findOrder = WatchAdCountEntity(
                        orderId = purchase.orderId
                    )
                }
                findOrder.purchaseTime = purchase.purchaseTime
                findOrder.purchaseToken = purchase.purchaseToken
                findOrder.purchaseState = purchase.purchaseState
                findOrder.signature = purchase.signature
                findOrder.sku = purchase.sku
                findOrder.userId = TikTokManager.uid
                findOrder.uniqueId = TikTokManager.uniqueId
                AppDatabase.getInstance(TikTokManager.context)
                    .purchaseOrderDao()
                    .insert(findOrder)
            }
        }
    }

    /**
     * Runs the fetch on IO and assigns the result to userProfile back on viewModelScope's main
     * context, including a null result.
     */
    fun searchUserInfo(uniqueId: String) {
        viewModelScope.launch {
            userProfile.value = withContext(Dispatchers.IO) {
                val usernameProfile = NewTikTokParseHelper.fetchUserProfile(uniqueId, false)
                // Set inside the IO block, before userProfile changes, so observers of userProfile
                // already see the new flag. first throws NoSuchElementException when the list is
                // empty or has no match, and the catch turns that into true.
                userNotFound = try {
                    localUsers.value!!.first { it.id == usernameProfile?.author?.id } == null
                } catch (_: Exception) {
                    true
                }
                usernameProfile
            }
        }
    }
}
