/*
 * Reuses OrderDao_Impl's date-keyed queries for the span_wheel_count table. newRecord supplies the
 * row type, and findByDate narrows what the base returns to DailySpinRecord. The extra names in
 * the interface, getByDate and insertOrUpdate, delegate to findByDate and insert.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import androidx.room.RoomDatabase;

/**
 * Room data access for span_wheel_count: the daily-count queries of OrderDao_Impl on this table,
 * with its rows read back as DailySpinRecord.
 */
public final class SpanWheelCountDaoImpl extends OrderDao_Impl implements SpanWheelCountDao {
    public SpanWheelCountDaoImpl(RoomDatabase db) {
        super(db, "span_wheel_count");
    }

    @Override
    OrderRecord newRecord(String date) {
        // Supplies DailySpinRecord as the row made for a date. The cast in findByDate assumes the
        // base class produced its row through this method.
        return new DailySpinRecord(date);
    }

    @Override
    public DailySpinRecord findByDate(String date) {
        return (DailySpinRecord) super.findByDate(date);
    }

    @Override
    public DailySpinRecord getByDate(String date) {
        // Same lookup and same null-when-missing result as findByDate.
        return findByDate(date);
    }

    @Override
    public void insertOrUpdate(OrderRecord record) {
        // insert already replaces a row with the same date, so nothing more is needed here.
        insert(record);
    }
}
