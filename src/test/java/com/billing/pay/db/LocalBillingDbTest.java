/*
 * Checks, against a real Room database under Robolectric, that a sku keeps its purchasable flag
 * across insertOrUpdate calls. It also checks that a purchase turns into a VipStatus row that can
 * be read back and cleared.
 */
package com.billing.pay.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.room.Room;

import com.privoto.likes.famous.fans.tiktok.booster.views.PurchaseItem;
import com.privoto.likes.famous.fans.tiktok.booster.views.SkuInfo;
import com.privoto.likes.famous.fans.tiktok.booster.views.VipStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LocalBillingDbTest {

    @Test
    public void productStaysUnbuyableUntilItsPurchaseIsDone() {
        // allowMainThreadQueries lets the test call the DAOs on the main thread, and destructive
        // migration drops an older schema instead of needing a migration.
        LocalBillingDb db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), LocalBillingDb.class, "purchase_db")
                .fallbackToDestructiveMigration().allowMainThreadQueries().build();
        SkuInfo sku = new SkuInfo("{\"productId\":\"coins_200\",\"type\":\"inapp\",\"price\":\"$1.99\",\"title\":\"200\",\"description\":\"\"}");
        assertTrue(db.skuDetailsDao().insertOrUpdate(sku).canPurchase);
        db.skuDetailsDao().updateSkuState("coins_200", false);
        // insertOrUpdate keeps the stored canPurchase rather than resetting it from the JSON, so
        // the false set by updateSkuState survives a re-insert.
        assertFalse(db.skuDetailsDao().insertOrUpdate(sku).canPurchase);
        db.skuDetailsDao().updateSkuState("coins_200", true);
        // The price still comes from the JSON, here $1.99.
        assertEquals("$1.99", db.skuDetailsDao().insertOrUpdate(sku).price);
        assertTrue(db.skuDetailsDao().insertOrUpdate(sku).canPurchase);

        PurchaseItem purchase = new PurchaseItem("{\"productId\":\"vip\",\"purchaseToken\":\"t1\",\"purchaseTime\":5}", "sig");
        db.purchaseDao().insert(purchase);
        db.purchaseDao().delete(purchase);
        // The VipStatus is built after the purchase row was deleted, so it depends only on the
        // PurchaseItem in memory.
        db.vipStatusDao().insert(VipStatus.fromPurchase(purchase));
        assertEquals("t1", db.vipStatusDao().getAll().get(0).purchaseToken);
        // One row is removed: the single status inserted above.
        assertEquals(1, db.vipStatusDao().deleteAll());
        assertEquals(0, db.vipStatusDao().getAll().size());
        db.close();
    }
}
