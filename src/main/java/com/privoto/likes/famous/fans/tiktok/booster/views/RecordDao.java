package com.privoto.likes.famous.fans.tiktok.booster.views;

import androidx.room.Dao;

/**
 * Data access for the watch_ad_count table, one row per day.
 */
@Dao
public interface RecordDao {
    /**
     * The row of this yyyy/MM/dd date, or null when none was stored that day.
     */
    OrderRecord findByDate(String date);

    OrderRecord getOrderByDate(String date);

    /**
     * Stores the row, replacing one with the same date.
     */
    void insert(OrderRecord record);

    void update(OrderRecord record);
}
