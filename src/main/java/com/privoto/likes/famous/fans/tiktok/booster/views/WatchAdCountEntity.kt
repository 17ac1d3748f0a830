/*
 * Keeps one purchase order as a Room entity whose only key is the order id. Every other column is
 * mutable and starts empty, zero or false, and Java code can set it through the field or through a
 * setter.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Row of the purchase_order table: one Google Play coin purchase, keyed by its order id, with the
 * account it was bought for. acknowledged is set once its coins were granted.
 */
@Entity(tableName = "purchase_order")
class WatchAdCountEntity(@PrimaryKey @JvmField val orderId: String) {
    @JvmField var productId: String = ""
    @JvmField var purchaseTime: Long = 0
    @JvmField var purchaseToken: String = ""
    @JvmField var purchaseState: Int = 0
    @JvmField var signature: String = ""
    @JvmField var sku: String = ""
    /**
     * The field is acknowledged but the column is hasDeal, so SQL written by hand must use
     * hasDeal.
     */
    @ColumnInfo(name = "hasDeal") @JvmField var acknowledged: Boolean = false
    @JvmField var userId: String = ""
    @JvmField var uniqueId: String = ""

    fun setPurchaseTime(value: Long) { purchaseTime = value }
    fun setPurchaseToken(value: String) { purchaseToken = value }
    fun setPurchaseState(value: Int) { purchaseState = value }
    fun setSignature(value: String) { signature = value }
    fun setSku(value: String) { sku = value }
    /**
     * setUid writes userId; the entity has no field named uid.
     */
    fun setUid(value: String) { userId = value }
    fun setUniqueId(value: String) { uniqueId = value }
    fun setAcknowledged(value: Boolean) { acknowledged = value }
}
