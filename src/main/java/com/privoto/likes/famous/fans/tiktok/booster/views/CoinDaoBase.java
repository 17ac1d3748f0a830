/*
 * Room DAO contract for UserInfo2 rows, read by id and written by insert or update.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import androidx.room.Dao;

/**
 * Data access for the user table, the accounts stored on this device.
 */
@Dao
public interface CoinDaoBase {
    /**
     * The stored account with this TikTok user id, or null.
     */
    UserInfo2 getUserById(String id);

    /**
     * Stores the account, replacing a row with the same id.
     */
    void insertUser(UserInfo2 user);

    /**
     * Saves every column of the stored account with the same id.
     */
    void updateUser(UserInfo2 user);

    /**
     * Takes the same UserInfo2 argument as updateUser; callers use either one.
     */
    void update(UserInfo2 user);
}
