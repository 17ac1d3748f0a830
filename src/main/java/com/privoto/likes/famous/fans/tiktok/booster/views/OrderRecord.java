/*
 * Room entity with one row per date string. The public one-argument constructor seeds count with
 * the daily allowance, while the package-private one restores an explicit count.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Row of the watch_ad_count table: how many rewarded ads are left on one day, keyed by the
 * yyyy/MM/dd date. A new day starts with the daily allowance.
 */
@Entity(tableName = "watch_ad_count")
public class OrderRecord {
    @PrimaryKey
    @NonNull
    public final String date;
    @ColumnInfo
    public int count;

    public OrderRecord(@NonNull String date) {
        this(date, TikTokManager.DAILY_AD_WATCHES);
    }

    OrderRecord(@NonNull String date, int count) {
        this.date = date;
        this.count = count;
    }
}
