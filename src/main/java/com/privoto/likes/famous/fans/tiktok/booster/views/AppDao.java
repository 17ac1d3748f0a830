/*
 * Declares a Room data access interface that has no query methods.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import androidx.room.Dao;

@Dao
public abstract interface AppDao {
}
