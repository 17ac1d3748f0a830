/*
 * Room entity that reuses OrderRecord's columns under the spin table's name; a new record starts
 * at TikTokManager.DAILY_SPINS for its date.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import androidx.annotation.NonNull;
import androidx.room.Entity;

/**
 * Row of the span_wheel_count table: how many lucky-wheel spins are left on one day, keyed by the
 * yyyy/MM/dd date. A new day starts with the daily allowance.
 */
@Entity(tableName = "span_wheel_count")
public final class DailySpinRecord extends OrderRecord {
    public DailySpinRecord(@NonNull String date) {
        super(date, TikTokManager.DAILY_SPINS);
    }
}
