package com.privoto.likes.famous.fans.tiktok.booster.views;

import androidx.room.Dao;

/**
 * Room generates the implementation of this DAO, and it declares no queries yet.
 */
@Dao
public interface RecordDao {
}
