/*
 * Declares the Room database for billing data: two entity classes are listed, and
 * LocalBillingDb_Impl backs each abstract accessor with one DAO that it builds on first use. The
 * schema is version 1 and is not exported.
 */
package com.billing.pay.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.privoto.likes.famous.fans.tiktok.booster.views.AugmentedSkuDetails;
import com.privoto.likes.famous.fans.tiktok.booster.views.VipStatus;
import com.privoto.likes.famous.fans.tiktok.booster.views.VipStatusDao;

/**
 * The billing module's own database, "purchase_db": the products the Play Store offers, the
 * purchases still to be consumed or acknowledged (cached_purchase, kept as the Store's JSON and
 * signature) and the subscription in force. LocalBillingDb_Impl is its hand-written Room
 * implementation.
 */
@Database(entities = {AugmentedSkuDetails.class, VipStatus.class}, version = 1, exportSchema = false)
public abstract class LocalBillingDb extends RoomDatabase {
    public abstract VipStatusDao vipStatusDao();

    public abstract SkuDetailsDao skuDetailsDao();

    public abstract PurchaseDao purchaseDao();
}
