/*
 * Declares the daily-count queries on span_wheel_count, keyed by a yyyy/MM/dd date string. Rows
 * are written as OrderRecord and read back as DailySpinRecord.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import androidx.room.Dao;

/**
 * Data access for the span_wheel_count table, one row per day.
 */
@Dao
public interface SpanWheelCountDao {
    /**
     * The row of this yyyy/MM/dd date, or null when none was stored that day.
     */
    DailySpinRecord findByDate(String date);

    /**
     * A second name for the same date lookup.
     */
    DailySpinRecord getByDate(String date);

    /**
     * Stores the row, replacing one with the same date.
     */
    void insert(OrderRecord record);

    /**
     * Gives insert's replace-by-date behaviour under the name insertOrUpdate.
     */
    void insertOrUpdate(OrderRecord record);

    void update(OrderRecord record);
}
