/*
 * deleteAll returns how many rows it removed; the billing test expects 1 after a single insert.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import androidx.room.Dao;

import java.util.List;

/**
 * Data access for the billing database's VipStatus table.
 */
@Dao
public interface VipStatusDao {
    void insert(VipStatus status);

    int deleteAll();

    List<VipStatus> getAll();
}
