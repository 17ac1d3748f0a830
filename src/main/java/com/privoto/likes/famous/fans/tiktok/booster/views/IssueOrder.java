/*
 * A Room entity keyed by orderId, so one order has at most one row.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Row of the issue_order table: a purchase problem the user reported, so the same order and email
 * are not sent to the backend twice.
 */
@Entity(tableName = "issue_order")
public final class IssueOrder {
    @PrimaryKey
    @NonNull
    public final String orderId;
    /**
     * Set by the caller; it stays 0 if never set.
     */
    @ColumnInfo
    public long submitTime;
    /**
     * These text columns start as empty strings rather than null, and the DAO binds them with
     * bindString.
     */
    @ColumnInfo
    public String email = "";
    @ColumnInfo
    public String userId = "";
    @ColumnInfo
    public String uniqueId = "";

    public IssueOrder(@NonNull String orderId) {
        this.orderId = orderId;
    }
}
