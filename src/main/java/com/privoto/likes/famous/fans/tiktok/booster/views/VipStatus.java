/*
 * Stores one subscription as an immutable Room row keyed by its sku, so a sku has at most one row;
 * fromPurchase builds the row from a PurchaseItem.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Row of the billing database's VipStatus table: the subscription in force, with the token of its
 * purchase.
 */
@Entity(tableName = "VipStatus")
public final class VipStatus {
    @PrimaryKey
    @NonNull
    public final String sku;
    /**
     * The column is named token, not purchaseToken, and SQL written by hand must use token.
     */
    @ColumnInfo(name = "token")
    public final String purchaseToken;
    public final long vipStartTime;
    public final long vipEndTime;

    public VipStatus(@NonNull String sku, String purchaseToken, long vipStartTime, long vipEndTime) {
        this.sku = sku;
        this.purchaseToken = purchaseToken;
        this.vipStartTime = vipStartTime;
        this.vipEndTime = vipEndTime;
    }

    /**
     * The subscription a purchase starts. The purchase carries no end time, so vipEndTime is 0.
     */
    public static VipStatus fromPurchase(PurchaseItem purchase) {
        // The start is the purchase time unchanged, so a purchase time of 5 gives a vipStartTime
        // of 5.
        return new VipStatus(purchase.getSku(), purchase.getPurchaseToken(), purchase.getPurchaseTime(), 0L);
    }
}
