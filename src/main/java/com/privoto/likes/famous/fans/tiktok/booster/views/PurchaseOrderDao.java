package com.privoto.likes.famous.fans.tiktok.booster.views;

import androidx.room.Dao;

/**
 * Data access for the issue_order table. Its one user, the purchase-issue report, runs its lookup
 * and insert through the database and adapter of IssueOrderDaoImpl.
 */
@Dao
public interface PurchaseOrderDao {
}
