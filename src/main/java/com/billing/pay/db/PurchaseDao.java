/*
 * Declares the writes to cached_purchase. PurchaseDaoImpl runs each call in a transaction, and a
 * purchase stored twice replaces its row.
 */
package com.billing.pay.db;

import androidx.room.Dao;

import com.privoto.likes.famous.fans.tiktok.booster.views.PurchaseItem;

/**
 * Data access for the cached_purchase table: the purchases still to be consumed or acknowledged,
 * keyed by purchase token.
 */
@Dao
public interface PurchaseDao {
    void insert(PurchaseItem... purchases);

    void delete(PurchaseItem purchase);
}
