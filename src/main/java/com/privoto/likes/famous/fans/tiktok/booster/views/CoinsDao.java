package com.privoto.likes.famous.fans.tiktok.booster.views;

import androidx.room.Dao;

/**
 * Data access for the stats table, the profile counts of each stored account.
 */
@Dao
public interface CoinsDao {
    /**
     * The counts stored for this TikTok user id, or null.
     */
    StatsEntity getStatsById(String id);
}
