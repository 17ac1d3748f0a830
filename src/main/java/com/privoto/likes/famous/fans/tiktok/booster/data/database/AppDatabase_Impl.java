/*
 * Defines and opens the app's SQLite database through Room: eight tables, a check of their layout,
 * a routine that empties them, and data-access objects created on first use. createOpenHelper
 * wraps a RoomOpenHelper delegate whose callbacks create, drop and validate the tables and pass
 * lifecycle events on to registered callbacks. The factory from the DatabaseConfiguration then
 * builds the real open helper around that delegate. createInvalidationTracker lists the same eight
 * tables so observers can be told of changes. Each DAO getter builds its implementation once,
 * hands it this database and caches it in a volatile field shared by all threads.
 */
package com.privoto.likes.famous.fans.tiktok.booster.data.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.privoto.likes.famous.fans.tiktok.booster.views.AppDao2;
import com.privoto.likes.famous.fans.tiktok.booster.views.AppDaoImpl;
import com.privoto.likes.famous.fans.tiktok.booster.views.CoinDaoBase;
import com.privoto.likes.famous.fans.tiktok.booster.views.CoinsDao;
import com.privoto.likes.famous.fans.tiktok.booster.views.IssueOrderDaoImpl;
import com.privoto.likes.famous.fans.tiktok.booster.views.OrderDao_Impl;
import com.privoto.likes.famous.fans.tiktok.booster.views.PurchaseOrderDao;
import com.privoto.likes.famous.fans.tiktok.booster.views.RecordDao;
import com.privoto.likes.famous.fans.tiktok.booster.views.RecordDao2;
import com.privoto.likes.famous.fans.tiktok.booster.views.RecordDaoImpl;
import com.privoto.likes.famous.fans.tiktok.booster.views.SpanWheelCountDao;
import com.privoto.likes.famous.fans.tiktok.booster.views.SpanWheelCountDaoImpl;
import com.privoto.likes.famous.fans.tiktok.booster.views.UserDaoImpl;
import com.privoto.likes.famous.fans.tiktok.booster.views.UserDaoImpl2;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Implements the abstract AppDatabase, which declares the seven DAO getters below. Table names
 * appear in four places that must stay in step: createAllTables, dropAllTables, onValidateSchema
 * and the invalidation tracker list, plus clearAllTables.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Cache for userDao(), which fills it with a UserDaoImpl2. Like the six fields below, it is
     * null until its getter first runs and is never reset afterwards. Volatile lets a thread that
     * reads it outside the lock see a fully built object.
     */
    public volatile CoinDaoBase userDao;
    /**
     * Cache for purchaseOrderDao(), which fills it with an AppDaoImpl.
     */
    public volatile AppDao2 purchaseOrderDao;
    /**
     * Cache for statsDao(), which fills it with a UserDaoImpl.
     */
    public volatile CoinsDao statsDao;
    /**
     * Cache for recordDao(), which fills it with a RecordDaoImpl.
     */
    public volatile RecordDao2 recordDao;
    /**
     * Cache for issueOrderDao(), which fills it with an IssueOrderDaoImpl.
     */
    public volatile PurchaseOrderDao issueOrderDao;
    /**
     * Cache for watchAdCountDao(), which fills it with an OrderDao_Impl.
     */
    public volatile RecordDao watchAdCountDao;
    /**
     * Cache for spanWheelCountDao(), which fills it with a SpanWheelCountDaoImpl.
     */
    public volatile SpanWheelCountDao spanWheelCountDao;

    /**
     * Room calls this when the database is first used. The helper it returns decides whether the
     * file must be created, migrated or checked, and it calls the delegate's hooks to do that
     * work.
     */
    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // The 7 passed to the delegate is the schema version. If a device holds a file with a
        // different version, Room looks for migrations or falls back to dropAllTables, depending
        // on how the database was configured. If the tables change, this number, the DDL, the
        // validation maps and the identity hash must all change together.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(7) {
            @Override
            public void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Every column is NOT NULL, so the entity must supply a value for each one. The
                // user id is TEXT and is the only key column, so a second insert with the same id
                // hits the primary-key constraint.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `user` (`id` TEXT NOT NULL, `avatarLarger` TEXT NOT NULL, `avatarMedium` TEXT NOT NULL, `avatarThumb` TEXT NOT NULL, `commentSetting` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `nickname` TEXT NOT NULL, `openFavorite` INTEGER NOT NULL, `privateAccount` INTEGER NOT NULL, `secUid` TEXT NOT NULL, `secret` INTEGER NOT NULL, `shortId` TEXT NOT NULL, `signature` TEXT NOT NULL, `stitchSetting` INTEGER NOT NULL, `uniqueId` TEXT NOT NULL, `verified` INTEGER NOT NULL, `salt` TEXT NOT NULL, `coins` INTEGER NOT NULL, `cookie` TEXT NOT NULL, `api_verifyFp` TEXT NOT NULL, `api_signature` TEXT NOT NULL, `userId` TEXT NOT NULL, `hasSyncCoins` INTEGER NOT NULL, `modifyTime` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `app` (`id` TEXT NOT NULL, `appId` INTEGER NOT NULL, `appType` TEXT NOT NULL, `baseURL` TEXT NOT NULL, `botType` TEXT NOT NULL, `csrfToken` TEXT NOT NULL, `deviceLimitRegisterExpired` INTEGER NOT NULL, `host` TEXT NOT NULL, `language` TEXT NOT NULL, `originalLanguage` TEXT NOT NULL, `os` TEXT NOT NULL, `pageUrl` TEXT NOT NULL, `reflowType` TEXT NOT NULL, `region` TEXT NOT NULL, `requestId` TEXT NOT NULL, `wid` TEXT NOT NULL, PRIMARY KEY(`id`))");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `stats` (`id` TEXT NOT NULL, `diggCount` INTEGER NOT NULL, `followerCount` INTEGER NOT NULL, `followingCount` INTEGER NOT NULL, `heart` INTEGER NOT NULL, `heartCount` INTEGER NOT NULL, `videoCount` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `purchase_order` (`orderId` TEXT NOT NULL, `productId` TEXT NOT NULL, `purchaseTime` INTEGER NOT NULL, `purchaseToken` TEXT NOT NULL, `purchaseState` INTEGER NOT NULL, `signature` TEXT NOT NULL, `sku` TEXT NOT NULL, `hasDeal` INTEGER NOT NULL, `userId` TEXT NOT NULL, `uniqueId` TEXT NOT NULL, PRIMARY KEY(`orderId`))");
                // Here the key id is INTEGER, not TEXT. hasCount and totalCount are REAL, and
                // createTime is TEXT, unlike the INTEGER createTime in user. onValidateSchema
                // expects exactly these types.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `record` (`id` INTEGER NOT NULL, `createTime` TEXT NOT NULL, `faceUrl` TEXT NOT NULL, `hasCount` REAL NOT NULL, `dispenceCode` INTEGER NOT NULL, `relationCode` INTEGER NOT NULL, `successCode` INTEGER NOT NULL, `postId` TEXT NOT NULL, `postUrl` TEXT NOT NULL, `taskId` INTEGER NOT NULL, `totalCount` REAL NOT NULL, `updateTime` TEXT NOT NULL, `userId` TEXT NOT NULL, `nickname` TEXT NOT NULL, `coinCount` TEXT NOT NULL, `hasSentUM` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `issue_order` (`orderId` TEXT NOT NULL, `submitTime` INTEGER NOT NULL, `email` TEXT NOT NULL, `userId` TEXT NOT NULL, `uniqueId` TEXT NOT NULL, PRIMARY KEY(`orderId`))");
                // With date as the primary key, this table and span_wheel_count each hold at most
                // one count row per distinct date string.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `watch_ad_count` (`date` TEXT NOT NULL, `count` INTEGER NOT NULL, PRIMARY KEY(`date`))");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `span_wheel_count` (`date` TEXT NOT NULL, `count` INTEGER NOT NULL, PRIMARY KEY(`date`))");
                // Room's bookkeeping table. Its single row, id 42, stores the identity hash that
                // RoomOpenHelper compares with the hash passed to its constructor each time the
                // file is opened.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This literal must equal the first hash argument given to RoomOpenHelper below.
                // If the two differ, opening an existing file fails the identity check.
                supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a7294f5a73e91adc49195e101c75d2af')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `user`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `app`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `stats`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `purchase_order`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `record`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `issue_order`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `watch_ad_count`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `span_wheel_count`");
                // mCallbacks is null when no callbacks were registered with the builder, so each
                // loop here and below is guarded.
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        AppDatabase_Impl.this.mCallbacks.get(i).onDestructiveMigration(supportSQLiteDatabase);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        AppDatabase_Impl.this.mCallbacks.get(i).onCreate(supportSQLiteDatabase);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
                // The handle is saved and the invalidation tracker is set up before any user
                // callback runs. A callback that queries or writes during onOpen therefore works
                // on a database that is already tracked.
                AppDatabase_Impl.this.mDatabase = supportSQLiteDatabase;
                AppDatabase_Impl.this.internalInitInvalidationTracker(supportSQLiteDatabase);
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        AppDatabase_Impl.this.mCallbacks.get(i).onOpen(supportSQLiteDatabase);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Removes Room's full-text-search sync triggers before migrations run. The schema
                // here declares no FTS tables, and onPostMigrate has nothing to rebuild.
                DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
                // The initial capacity of each map equals that table's column count, here 24
                // columns for user. The Column arguments are name, affinity, notNull, primary-key
                // position (1 for the key, 0 for others), default value (none) and
                // created-from-entity flag.
                HashMap hashMap = new HashMap(24);
                hashMap.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                hashMap.put("avatarLarger", new TableInfo.Column("avatarLarger", "TEXT", true, 0, null, 1));
                hashMap.put("avatarMedium", new TableInfo.Column("avatarMedium", "TEXT", true, 0, null, 1));
                hashMap.put("avatarThumb", new TableInfo.Column("avatarThumb", "TEXT", true, 0, null, 1));
                hashMap.put("commentSetting", new TableInfo.Column("commentSetting", "INTEGER", true, 0, null, 1));
                hashMap.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, 1));
                hashMap.put("nickname", new TableInfo.Column("nickname", "TEXT", true, 0, null, 1));
                hashMap.put("openFavorite", new TableInfo.Column("openFavorite", "INTEGER", true, 0, null, 1));
                hashMap.put("privateAccount", new TableInfo.Column("privateAccount", "INTEGER", true, 0, null, 1));
                hashMap.put("secUid", new TableInfo.Column("secUid", "TEXT", true, 0, null, 1));
                hashMap.put("secret", new TableInfo.Column("secret", "INTEGER", true, 0, null, 1));
                hashMap.put("shortId", new TableInfo.Column("shortId", "TEXT", true, 0, null, 1));
                hashMap.put("signature", new TableInfo.Column("signature", "TEXT", true, 0, null, 1));
                hashMap.put("stitchSetting", new TableInfo.Column("stitchSetting", "INTEGER", true, 0, null, 1));
                hashMap.put("uniqueId", new TableInfo.Column("uniqueId", "TEXT", true, 0, null, 1));
                hashMap.put("verified", new TableInfo.Column("verified", "INTEGER", true, 0, null, 1));
                hashMap.put("salt", new TableInfo.Column("salt", "TEXT", true, 0, null, 1));
                hashMap.put("coins", new TableInfo.Column("coins", "INTEGER", true, 0, null, 1));
                hashMap.put("cookie", new TableInfo.Column("cookie", "TEXT", true, 0, null, 1));
                hashMap.put("api_verifyFp", new TableInfo.Column("api_verifyFp", "TEXT", true, 0, null, 1));
                hashMap.put("api_signature", new TableInfo.Column("api_signature", "TEXT", true, 0, null, 1));
                hashMap.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, 1));
                hashMap.put("hasSyncCoins", new TableInfo.Column("hasSyncCoins", "INTEGER", true, 0, null, 1));
                hashMap.put("modifyTime", new TableInfo.Column("modifyTime", "INTEGER", true, 0, null, 1));
                // The two empty sets mean no foreign keys and no indices are expected. An index or
                // foreign key added to the file by hand would make the comparison fail just as a
                // changed column would.
                TableInfo tableInfo = new TableInfo("user", hashMap, new HashSet(0), new HashSet(0));
                // TableInfo.read reads the live column, key and index details of the named table
                // from SQLite. That result is compared field by field with the expected TableInfo.
                TableInfo read = TableInfo.read(supportSQLiteDatabase, "user");
                if (!tableInfo.equals(read)) {
                    // The message carries the table name, the entity class it maps to, and both
                    // layouts printed in full, so a schema error on a device shows the exact
                    // difference.
                    return new RoomOpenHelper.ValidationResult(false, "user(com.privoto.likes.famous.fans.tiktok.booster.data.entity.UserEntity).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
                }
                // Expected layout of the app table: 16 columns, with only id as the key.
                HashMap hashMap2 = new HashMap(16);
                hashMap2.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                hashMap2.put("appId", new TableInfo.Column("appId", "INTEGER", true, 0, null, 1));
                hashMap2.put("appType", new TableInfo.Column("appType", "TEXT", true, 0, null, 1));
                hashMap2.put("baseURL", new TableInfo.Column("baseURL", "TEXT", true, 0, null, 1));
                hashMap2.put("botType", new TableInfo.Column("botType", "TEXT", true, 0, null, 1));
                hashMap2.put("csrfToken", new TableInfo.Column("csrfToken", "TEXT", true, 0, null, 1));
                hashMap2.put("deviceLimitRegisterExpired", new TableInfo.Column("deviceLimitRegisterExpired", "INTEGER", true, 0, null, 1));
                hashMap2.put("host", new TableInfo.Column("host", "TEXT", true, 0, null, 1));
                hashMap2.put("language", new TableInfo.Column("language", "TEXT", true, 0, null, 1));
                hashMap2.put("originalLanguage", new TableInfo.Column("originalLanguage", "TEXT", true, 0, null, 1));
                hashMap2.put("os", new TableInfo.Column("os", "TEXT", true, 0, null, 1));
                hashMap2.put("pageUrl", new TableInfo.Column("pageUrl", "TEXT", true, 0, null, 1));
                hashMap2.put("reflowType", new TableInfo.Column("reflowType", "TEXT", true, 0, null, 1));
                hashMap2.put("region", new TableInfo.Column("region", "TEXT", true, 0, null, 1));
                hashMap2.put("requestId", new TableInfo.Column("requestId", "TEXT", true, 0, null, 1));
                hashMap2.put("wid", new TableInfo.Column("wid", "TEXT", true, 0, null, 1));
                TableInfo tableInfo2 = new TableInfo("app", hashMap2, new HashSet(0), new HashSet(0));
                TableInfo read2 = TableInfo.read(supportSQLiteDatabase, "app");
                if (!tableInfo2.equals(read2)) {
                    return new RoomOpenHelper.ValidationResult(false, "app(com.privoto.likes.famous.fans.tiktok.booster.data.entity.AppEntity).\n Expected:\n" + tableInfo2 + "\n Found:\n" + read2);
                }
                // Expected layout of stats: a TEXT id key plus six INTEGER counters.
                HashMap hashMap3 = new HashMap(7);
                hashMap3.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                hashMap3.put("diggCount", new TableInfo.Column("diggCount", "INTEGER", true, 0, null, 1));
                hashMap3.put("followerCount", new TableInfo.Column("followerCount", "INTEGER", true, 0, null, 1));
                hashMap3.put("followingCount", new TableInfo.Column("followingCount", "INTEGER", true, 0, null, 1));
                hashMap3.put("heart", new TableInfo.Column("heart", "INTEGER", true, 0, null, 1));
                hashMap3.put("heartCount", new TableInfo.Column("heartCount", "INTEGER", true, 0, null, 1));
                hashMap3.put("videoCount", new TableInfo.Column("videoCount", "INTEGER", true, 0, null, 1));
                TableInfo tableInfo3 = new TableInfo("stats", hashMap3, new HashSet(0), new HashSet(0));
                TableInfo read3 = TableInfo.read(supportSQLiteDatabase, "stats");
                if (!tableInfo3.equals(read3)) {
                    return new RoomOpenHelper.ValidationResult(false, "stats(com.privoto.likes.famous.fans.tiktok.booster.data.entity.StatsEntity).\n Expected:\n" + tableInfo3 + "\n Found:\n" + read3);
                }
                // purchase_order is keyed by orderId, not by id. purchaseState and hasDeal are
                // stored as INTEGER, purchaseTime likewise.
                HashMap hashMap4 = new HashMap(10);
                hashMap4.put("orderId", new TableInfo.Column("orderId", "TEXT", true, 1, null, 1));
                hashMap4.put("productId", new TableInfo.Column("productId", "TEXT", true, 0, null, 1));
                hashMap4.put("purchaseTime", new TableInfo.Column("purchaseTime", "INTEGER", true, 0, null, 1));
                hashMap4.put("purchaseToken", new TableInfo.Column("purchaseToken", "TEXT", true, 0, null, 1));
                hashMap4.put("purchaseState", new TableInfo.Column("purchaseState", "INTEGER", true, 0, null, 1));
                hashMap4.put("signature", new TableInfo.Column("signature", "TEXT", true, 0, null, 1));
                hashMap4.put("sku", new TableInfo.Column("sku", "TEXT", true, 0, null, 1));
                hashMap4.put("hasDeal", new TableInfo.Column("hasDeal", "INTEGER", true, 0, null, 1));
                hashMap4.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, 1));
                hashMap4.put("uniqueId", new TableInfo.Column("uniqueId", "TEXT", true, 0, null, 1));
                TableInfo tableInfo4 = new TableInfo("purchase_order", hashMap4, new HashSet(0), new HashSet(0));
                TableInfo read4 = TableInfo.read(supportSQLiteDatabase, "purchase_order");
                if (!tableInfo4.equals(read4)) {
                    return new RoomOpenHelper.ValidationResult(false, "purchase_order(com.privoto.likes.famous.fans.tiktok.booster.data.entity.OrderEntity).\n Expected:\n" + tableInfo4 + "\n Found:\n" + read4);
                }
                // Mirrors the record DDL: the INTEGER id key and the two REAL columns must match
                // exactly, or validation fails.
                HashMap hashMap5 = new HashMap(16);
                hashMap5.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap5.put("createTime", new TableInfo.Column("createTime", "TEXT", true, 0, null, 1));
                hashMap5.put("faceUrl", new TableInfo.Column("faceUrl", "TEXT", true, 0, null, 1));
                hashMap5.put("hasCount", new TableInfo.Column("hasCount", "REAL", true, 0, null, 1));
                hashMap5.put("dispenceCode", new TableInfo.Column("dispenceCode", "INTEGER", true, 0, null, 1));
                hashMap5.put("relationCode", new TableInfo.Column("relationCode", "INTEGER", true, 0, null, 1));
                hashMap5.put("successCode", new TableInfo.Column("successCode", "INTEGER", true, 0, null, 1));
                hashMap5.put("postId", new TableInfo.Column("postId", "TEXT", true, 0, null, 1));
                hashMap5.put("postUrl", new TableInfo.Column("postUrl", "TEXT", true, 0, null, 1));
                hashMap5.put("taskId", new TableInfo.Column("taskId", "INTEGER", true, 0, null, 1));
                hashMap5.put("totalCount", new TableInfo.Column("totalCount", "REAL", true, 0, null, 1));
                hashMap5.put("updateTime", new TableInfo.Column("updateTime", "TEXT", true, 0, null, 1));
                hashMap5.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, 1));
                hashMap5.put("nickname", new TableInfo.Column("nickname", "TEXT", true, 0, null, 1));
                hashMap5.put("coinCount", new TableInfo.Column("coinCount", "TEXT", true, 0, null, 1));
                hashMap5.put("hasSentUM", new TableInfo.Column("hasSentUM", "INTEGER", true, 0, null, 1));
                TableInfo tableInfo5 = new TableInfo("record", hashMap5, new HashSet(0), new HashSet(0));
                TableInfo read5 = TableInfo.read(supportSQLiteDatabase, "record");
                if (!tableInfo5.equals(read5)) {
                    return new RoomOpenHelper.ValidationResult(false, "record(com.privoto.likes.famous.fans.tiktok.booster.data.entity.RecordEntity).\n Expected:\n" + tableInfo5 + "\n Found:\n" + read5);
                }
                // issue_order, like purchase_order, uses orderId as its TEXT key.
                HashMap hashMap6 = new HashMap(5);
                hashMap6.put("orderId", new TableInfo.Column("orderId", "TEXT", true, 1, null, 1));
                hashMap6.put("submitTime", new TableInfo.Column("submitTime", "INTEGER", true, 0, null, 1));
                hashMap6.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, 1));
                hashMap6.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, 1));
                hashMap6.put("uniqueId", new TableInfo.Column("uniqueId", "TEXT", true, 0, null, 1));
                TableInfo tableInfo6 = new TableInfo("issue_order", hashMap6, new HashSet(0), new HashSet(0));
                TableInfo read6 = TableInfo.read(supportSQLiteDatabase, "issue_order");
                if (!tableInfo6.equals(read6)) {
                    return new RoomOpenHelper.ValidationResult(false, "issue_order(com.privoto.likes.famous.fans.tiktok.booster.data.entity.IssueOrderEntity).\n Expected:\n" + tableInfo6 + "\n Found:\n" + read6);
                }
                // watch_ad_count and span_wheel_count have identical layouts, so the same
                // two-column shape is checked twice under different table names.
                HashMap hashMap7 = new HashMap(2);
                hashMap7.put("date", new TableInfo.Column("date", "TEXT", true, 1, null, 1));
                hashMap7.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, 1));
                TableInfo tableInfo7 = new TableInfo("watch_ad_count", hashMap7, new HashSet(0), new HashSet(0));
                TableInfo read7 = TableInfo.read(supportSQLiteDatabase, "watch_ad_count");
                if (!tableInfo7.equals(read7)) {
                    return new RoomOpenHelper.ValidationResult(false, "watch_ad_count(com.privoto.likes.famous.fans.tiktok.booster.data.entity.WatchADCountEntity).\n Expected:\n" + tableInfo7 + "\n Found:\n" + read7);
                }
                HashMap hashMap8 = new HashMap(2);
                hashMap8.put("date", new TableInfo.Column("date", "TEXT", true, 1, null, 1));
                hashMap8.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, 1));
                TableInfo tableInfo8 = new TableInfo("span_wheel_count", hashMap8, new HashSet(0), new HashSet(0));
                TableInfo read8 = TableInfo.read(supportSQLiteDatabase, "span_wheel_count");
                if (!tableInfo8.equals(read8)) {
                    return new RoomOpenHelper.ValidationResult(false, "span_wheel_count(com.privoto.likes.famous.fans.tiktok.booster.data.entity.SpanWheelCountEntity).\n Expected:\n" + tableInfo8 + "\n Found:\n" + read8);
                }
                // Reached only when all eight tables matched. A null message marks success.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "a7294f5a73e91adc49195e101c75d2af", "92c95f036b51baa8e7c3803e74caf984");
        // The factory from the configuration builds the platform open helper. The database name
        // comes from the configuration, and the RoomOpenHelper above is installed as the callback
        // that runs on create, upgrade and open.
        return databaseConfiguration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context).name(databaseConfiguration.name).callback(roomOpenHelper).build());
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "user", "app", "stats", "purchase_order", "record", "issue_order", "watch_ad_count", "span_wheel_count");
    }

    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        // The eight deletes run inside one transaction. If any of them throws,
        // setTransactionSuccessful is skipped and endTransaction rolls back all of them, so no
        // partial wipe is committed.
        try {
            super.beginTransaction();
            writableDatabase.execSQL("DELETE FROM `user`");
            writableDatabase.execSQL("DELETE FROM `app`");
            writableDatabase.execSQL("DELETE FROM `stats`");
            writableDatabase.execSQL("DELETE FROM `purchase_order`");
            writableDatabase.execSQL("DELETE FROM `record`");
            writableDatabase.execSQL("DELETE FROM `issue_order`");
            writableDatabase.execSQL("DELETE FROM `watch_ad_count`");
            writableDatabase.execSQL("DELETE FROM `span_wheel_count`");
            super.setTransactionSuccessful();
        } finally {
            // The finally block runs whether or not the deletes succeeded. The checkpoint and
            // vacuum therefore still run after a rollback.
            super.endTransaction();
            // A FULL checkpoint copies write-ahead-log pages back into the main file. The returned
            // cursor is closed right away because only the side effect is wanted.
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction. If the caller had an outer transaction
            // open, the file is left unshrunk rather than failing.
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    @Override
    public RecordDao2 recordDao() {
        RecordDao2 recordDao2;
        if (this.recordDao != null) {
            return this.recordDao;
        }
        synchronized (this) {
            if (this.recordDao == null) {
                this.recordDao = new RecordDaoImpl(this);
            }
            // The cached value is read while still holding the lock, so the method returns
            // whichever instance won, even if another thread created it.
            recordDao2 = this.recordDao;
        }
        return recordDao2;
    }

    @Override
    public PurchaseOrderDao issueOrderDao() {
        PurchaseOrderDao purchaseOrderDao2;
        if (this.issueOrderDao != null) {
            return this.issueOrderDao;
        }
        synchronized (this) {
            if (this.issueOrderDao == null) {
                this.issueOrderDao = new IssueOrderDaoImpl(this);
            }
            purchaseOrderDao2 = this.issueOrderDao;
        }
        return purchaseOrderDao2;
    }

    @Override
    public RecordDao watchAdCountDao() {
        RecordDao recordDao2;
        if (this.watchAdCountDao != null) {
            return this.watchAdCountDao;
        }
        synchronized (this) {
            if (this.watchAdCountDao == null) {
                this.watchAdCountDao = new OrderDao_Impl(this);
            }
            recordDao2 = this.watchAdCountDao;
        }
        return recordDao2;
    }

    @Override
    public CoinsDao statsDao() {
        CoinsDao coinsDao2;
        if (this.statsDao != null) {
            return this.statsDao;
        }
        synchronized (this) {
            if (this.statsDao == null) {
                this.statsDao = new UserDaoImpl(this);
            }
            coinsDao2 = this.statsDao;
        }
        return coinsDao2;
    }

    @Override
    public AppDao2 purchaseOrderDao() {
        AppDao2 appDao2;
        if (this.purchaseOrderDao != null) {
            return this.purchaseOrderDao;
        }
        synchronized (this) {
            if (this.purchaseOrderDao == null) {
                this.purchaseOrderDao = new AppDaoImpl(this);
            }
            appDao2 = this.purchaseOrderDao;
        }
        return appDao2;
    }

    @Override
    public SpanWheelCountDao spanWheelCountDao() {
        SpanWheelCountDao spanWheelCountDao2;
        if (this.spanWheelCountDao != null) {
            return this.spanWheelCountDao;
        }
        synchronized (this) {
            if (this.spanWheelCountDao == null) {
                this.spanWheelCountDao = new SpanWheelCountDaoImpl(this);
            }
            spanWheelCountDao2 = this.spanWheelCountDao;
        }
        return spanWheelCountDao2;
    }

    @Override
    public CoinDaoBase userDao() {
        CoinDaoBase coinDaoBase;
        if (this.userDao != null) {
            return this.userDao;
        }
        synchronized (this) {
            if (this.userDao == null) {
                this.userDao = new UserDaoImpl2(this);
            }
            coinDaoBase = this.userDao;
        }
        return coinDaoBase;
    }
}
