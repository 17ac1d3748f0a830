/*
 * Declares how stored products are read and written. getAll is observed, insertOrUpdate keeps the
 * purchase flag across refreshes, and updateSkuState changes only that flag.
 */
package com.billing.pay.db;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;

import com.privoto.likes.famous.fans.tiktok.booster.views.AugmentedSkuDetails;
import com.privoto.likes.famous.fans.tiktok.booster.views.SkuInfo;

import java.util.List;

/**
 * Data access for the AugmentedSkuDetails table.
 */
@Dao
public interface SkuDetailsDao {
    /**
     * Every stored product, refreshed whenever the table changes.
     */
    LiveData<List<AugmentedSkuDetails>> getAll();

    /**
     * Stores the Store's details of a product, keeping whether it can be bought (true for a new
     * product), and returns the stored row.
     */
    AugmentedSkuDetails insertOrUpdate(SkuInfo skuDetails);

    /**
     * Sets canPurchase on the row for sku; a sku that is not stored changes nothing.
     */
    void updateSkuState(String sku, boolean canPurchase);
}
