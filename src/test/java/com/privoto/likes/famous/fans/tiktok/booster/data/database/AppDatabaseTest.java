/*
 * Runs the app's Room database under Robolectric with a plain Application, so MyApp's setup does
 * not run and the database is opened through AppDatabase.getInstance. The three tests write and
 * read users with their stats, the daily ad and spin counters, and records and purchase orders.
 * They check what each DAO keeps, merges or returns for a missing key.
 */
package com.privoto.likes.famous.fans.tiktok.booster.data.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.privoto.likes.famous.fans.tiktok.booster.bean.api.progress.Record;
import com.privoto.likes.famous.fans.tiktok.booster.views.DailySpinRecord;
import com.privoto.likes.famous.fans.tiktok.booster.views.OrderRecord;
import com.privoto.likes.famous.fans.tiktok.booster.views.RecordEntity;
import com.privoto.likes.famous.fans.tiktok.booster.views.StatsEntity;
import com.privoto.likes.famous.fans.tiktok.booster.views.UserDaoImpl;
import com.privoto.likes.famous.fans.tiktok.booster.views.UserInfo2;
import com.privoto.likes.famous.fans.tiktok.booster.views.WatchAdCountEntity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppDatabaseTest {

    private AppDatabase db() {
        return AppDatabase.getInstance(RuntimeEnvironment.getApplication());
    }

    @After
    public void closeDatabase() {
        // The instance is static, so it is cleared after closing to keep later tests from reaching
        // the closed database through it.
        AppDatabase.instance.close();
        AppDatabase.instance = null;
    }

    @Test
    public void usersAreStoredLookedUpAndSwitched() {
        // Only a few columns are set; the rest keep their empty or zero defaults, which satisfy
        // the NOT NULL columns.
        UserInfo2 first = new UserInfo2("101");
        first.uniqueId = "first";
        first.coins = 40;
        UserInfo2 second = new UserInfo2("202");
        second.uniqueId = "second";
        db().userDao().insertUser(first);
        db().userDao().insertUser(second);

        UserInfo2 switchedTo = db().userDao().getUserById("101");
        assertEquals("first", switchedTo.uniqueId);
        assertEquals(40, switchedTo.coins);
        switchedTo.modifyTime = 5;
        // synced and isUpgraded both map to hasSyncCoins, so setting one and reading the other
        // checks that single column.
        switchedTo.setSynced(true);
        // updateUser rewrites the whole row with id 101, now with a modifyTime of 5.
        db().userDao().updateUser(switchedTo);

        UserInfo2 stored = db().userDao().getUserById("101");
        assertEquals(5, stored.modifyTime);
        assertTrue(stored.isUpgraded());
        assertEquals("second", db().userDao().getUserById("202").uniqueId);
        // An id without a row gives null rather than an exception.
        assertNull(db().userDao().getUserById("303"));

        StatsEntity stats = new StatsEntity("101");
        stats.followerCount = 7;
        stats.heartCount = 9;
        // The cast reaches the implementation's public adapter, and the insert below runs with no
        // DAO transaction around it.
        UserDaoImpl statsDao = (UserDaoImpl) db().statsDao();
        statsDao.statsInsertionAdapter.insert(stats);
        StatsEntity read = db().statsDao().getStatsById("101");
        assertEquals(7, read.followerCount);
        assertEquals(9, read.heartCount);
    }

    @Test
    public void dailyWatchAdAndSpinCountsStartFullAndCountDown() {
        String today = "2024/05/01";
        assertNull(db().watchAdCountDao().getOrderByDate(today));
        db().watchAdCountDao().insert(new OrderRecord(today));
        OrderRecord ads = db().watchAdCountDao().findByDate(today);
        // A new day's record starts at 3, and each use is a decrement written back with update.
        assertEquals(3, ads.count);
        ads.count--;
        db().watchAdCountDao().update(ads);

        assertNull(db().spanWheelCountDao().getByDate(today));
        db().spanWheelCountDao().insertOrUpdate(new DailySpinRecord(today));
        DailySpinRecord spins = db().spanWheelCountDao().findByDate(today);
        // Spins start at 6 the same way.
        assertEquals(6, spins.count);
        spins.count--;
        db().spanWheelCountDao().update(spins);

        // Both decrements were stored: 3 - 1 gives 2 ads and 6 - 1 gives 5 spins.
        assertEquals(2, db().watchAdCountDao().findByDate(today).count);
        assertEquals(5, db().spanWheelCountDao().getByDate(today).count);
        // A different date has no row, so the counts are kept per date string.
        assertNull(db().watchAdCountDao().findByDate("2024/05/02"));
    }

    @Test
    public void ordersAndRecordsAreSavedAndRead() {
        db().recordDao().saveRecord(new Record("2024-05-01 10:00:00", "face", 1.0, 11L, 0, 2, 0,
                "p1", "url", 3, 10.0, "", "u1", "nick", "50"));
        // Saving a second record with the same record id, 11, merges into the stored row instead
        // of adding one: faceUrl and relationCode keep the first record's values, face and 2.
        RecordEntity merged = db().recordDao().saveRecord(new Record("2024-05-01 10:00:00", "other",
                4.0, 11L, 0, 3, 0, "p1", "url", 3, 10.0, "", "u1", "nick", "50"));
        assertEquals("face", merged.faceUrl);
        assertEquals(2, merged.relationCode);
        merged.hasSentUM = true;
        db().recordDao().updateRecord(merged);
        RecordEntity stored = db().recordDao().getAllRecords().get(0);
        assertEquals(11L, stored.recordId);
        // hasCount is 4.0, a value that only the second record carried.
        assertEquals(4.0, stored.hasCount, 0.0);
        assertTrue(stored.hasSentUM);
        assertEquals(1, db().recordDao().getAllRecords().size());

        // An order needs only its id; the setters fill sku and userId, and the other columns keep
        // their defaults.
        WatchAdCountEntity order = new WatchAdCountEntity("GPA.1");
        order.setSku("coins_200");
        order.setUid("101");
        db().purchaseOrderDao().insertOrder(order);
        WatchAdCountEntity found = db().purchaseOrderDao().getOrder("GPA.1");
        assertEquals("coins_200", found.sku);
        found.acknowledged = true;
        db().purchaseOrderDao().update(found);
        // acknowledged is stored in the hasDeal column and survives the update.
        assertTrue(db().purchaseOrderDao().getOrder("GPA.1").acknowledged);
        assertEquals("101", db().purchaseOrderDao().getOrder("GPA.1").userId);
    }
}
