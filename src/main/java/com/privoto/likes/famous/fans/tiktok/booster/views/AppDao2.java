/*
 * The Room DAO contract for purchase rows stored as WatchAdCountEntity, implemented by AppDaoImpl.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import androidx.room.Dao;

/**
 * Data access for the purchase_order table, the coin purchases made on this device.
 */
@Dao
public interface AppDao2 {
    /**
     * The purchase with this Google Play order id, or null.
     */
    WatchAdCountEntity getOrder(String orderId);

    /**
     * Stores the purchase, replacing one with the same order id.
     */
    void insert(WatchAdCountEntity order);

    /**
     * In AppDaoImpl this only calls insert.
     */
    void insertOrder(WatchAdCountEntity order);

    /**
     * Saves every column of the stored purchase with the same order id.
     */
    void update(WatchAdCountEntity order);

    /**
     * In AppDaoImpl this only calls update.
     */
    void updateOrder(WatchAdCountEntity order);
}
