/*
 * Holds one row of the user table as a Room entity. The key is the constructor's uid, stored in
 * the column id. Every other column is a mutable JvmField that UserDaoImpl2 reads and writes
 * directly from Java. synced and isUpgraded are two names for the one hasSyncCoins column, so
 * setting either one changes both.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Row of the user table: one TikTok account stored on this device, keyed by its TikTok user id.
 * Every column is NOT NULL, so strings start empty.
 */
@Entity(tableName = "user")
class UserInfo2(@PrimaryKey @ColumnInfo(name = "id") @JvmField val uid: String) {
    @JvmField var avatarLarger: String = ""
    @JvmField var avatarMedium: String = ""
    @JvmField var avatarThumb: String = ""
    @JvmField var commentSetting: Long = 0
    @JvmField var createTime: Long = 0
    @JvmField var nickname: String = ""
    /**
     * Booleans are stored as 1 or 0, and any nonzero value reads back as true.
     */
    @JvmField var openFavorite: Boolean = false
    @JvmField var privateAccount: Boolean = false
    @JvmField var secUid: String = ""
    @JvmField var secret: Boolean = false
    @JvmField var shortId: String = ""
    @JvmField var signature: String = ""
    @JvmField var stitchSetting: Long = 0
    @JvmField var uniqueId: String = ""
    @JvmField var verified: Boolean = false
    @JvmField var salt: String = ""
    @JvmField var coins: Long = 0
    @JvmField var cookie: String = ""
    @JvmField var api_verifyFp: String = ""
    @JvmField var api_signature: String = ""
    /**
     * userId is its own column, separate from the key uid; nothing in this class keeps the two
     * equal.
     */
    @JvmField var userId: String = ""

    /** True once the coins kept on this device were synced to the backend for this account. */
    @JvmField var hasSyncCoins: Boolean = false

    /** When the account was last switched to; the switch-account list shows the latest first. */
    @JvmField var modifyTime: Long = 0

    /** The key under the name of its column. */
    val id: String get() = uid

    /** hasSyncCoins, as the login check reads it. */
    var synced: Boolean
        get() = hasSyncCoins
        set(value) { hasSyncCoins = value }

    /** hasSyncCoins, as the coin upgrade reads it. */
    var isUpgraded: Boolean
        get() = hasSyncCoins
        set(value) { hasSyncCoins = value }
}
