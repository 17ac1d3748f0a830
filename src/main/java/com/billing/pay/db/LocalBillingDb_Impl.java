/*
 * Opens the billing database through Room's open helper. The delegate creates the three tables and
 * records IDENTITY_HASH, checks that the tables still have the expected columns, and hands each
 * opened connection to the invalidation tracker so that observed queries refresh. clearAllTables
 * empties every table in one transaction and then compacts the file. Each DAO accessor builds its
 * DAO once and returns that same instance afterwards, and every DAO runs its statements through
 * this database.
 */
package com.billing.pay.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.privoto.likes.famous.fans.tiktok.booster.views.VipStatusDao;
import com.privoto.likes.famous.fans.tiktok.booster.views.VipStatusDaoImpl;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Room implementation of LocalBillingDb, written by hand in the form Room generates: schema
 * version 1, its three tables, and one lazily built DAO per table.
 */
public final class LocalBillingDb_Impl extends LocalBillingDb {
    /**
     * Written into room_master_table when the tables are created, and passed to RoomOpenHelper as
     * both the current and the legacy hash. On open it is compared with the stored value, and a
     * mismatch makes the open fail, so a changed schema needs a changed hash.
     */
    private static final String IDENTITY_HASH = "5d1c8e0b2f4a47c39e61b7d2a8f03c19";
    /**
     * Each DAO field is set at most once, under the lock on this database. The fields are volatile
     * so that a thread reading a non-null value also sees a fully built DAO.
     */
    private volatile VipStatusDao vipStatusDao;
    private volatile SkuDetailsDao skuDetailsDao;
    private volatile PurchaseDao purchaseDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 1 passed to Delegate is the schema version. Room calls the hooks below as the file
        // is created, migrated, validated and opened.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // sku is the key, so each product is one row. canPurchase holds a boolean as 0 or
                // 1 and is the only column besides the key that cannot be null.
                db.execSQL("CREATE TABLE IF NOT EXISTS `AugmentedSkuDetails` (`canPurchase` INTEGER NOT NULL, `sku` TEXT NOT NULL, `type` TEXT, `price` TEXT, `title` TEXT, `description` TEXT, `originalJson` TEXT, PRIMARY KEY(`sku`))");
                // One subscription row per sku, and both times are required integers.
                db.execSQL("CREATE TABLE IF NOT EXISTS `VipStatus` (`sku` TEXT NOT NULL, `token` TEXT, `vipStartTime` INTEGER NOT NULL, `vipEndTime` INTEGER NOT NULL, PRIMARY KEY(`sku`))");
                // Every column is required and the purchase token is the key, so storing the same
                // purchase again replaces its row (see PurchaseDaoImpl).
                db.execSQL("CREATE TABLE IF NOT EXISTS `cached_purchase` (`purchaseToken` TEXT NOT NULL, `originalJson` TEXT NOT NULL, `signature` TEXT NOT NULL, PRIMARY KEY(`purchaseToken`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps a single identity row, so running this again on an
                // existing file adds nothing.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // No table refers to another, so the drop order is free. The callbacks below hear
                // of the destructive migration only after all three tables are gone.
                db.execSQL("DROP TABLE IF EXISTS `AugmentedSkuDetails`");
                db.execSQL("DROP TABLE IF EXISTS `VipStatus`");
                db.execSQL("DROP TABLE IF EXISTS `cached_purchase`");
                if (mCallbacks != null) {
                    for (int i = 0; i < mCallbacks.size(); i++) {
                        mCallbacks.get(i).onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                if (mCallbacks != null) {
                    for (int i = 0; i < mCallbacks.size(); i++) {
                        mCallbacks.get(i).onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                mDatabase = db;
                // Installs the tracker on this connection. Without it, the LiveData returned by
                // SkuDetailsDao.getAll would not re-run after writes.
                internalInitInvalidationTracker(db);
                if (mCallbacks != null) {
                    for (int i = 0; i < mCallbacks.size(); i++) {
                        mCallbacks.get(i).onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // No table in this schema is full-text, so this schema creates none of the
                // triggers this removes.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Each expected column gives its type affinity, its not-null flag, its position in
                // the primary key (1 for the key, 0 otherwise), no default, and entity origin. Any
                // column changed in createAllTables must be changed here too, or validation fails.
                HashMap<String, TableInfo.Column> skuColumns = new HashMap<>(7);
                skuColumns.put("canPurchase", new TableInfo.Column("canPurchase", "INTEGER", true, 0, null, 1));
                skuColumns.put("sku", new TableInfo.Column("sku", "TEXT", true, 1, null, 1));
                // The five nullable TEXT columns of AugmentedSkuDetails share one shape.
                for (String name : new String[]{"type", "price", "title", "description", "originalJson"}) {
                    skuColumns.put(name, new TableInfo.Column(name, "TEXT", false, 0, null, 1));
                }
                HashMap<String, TableInfo.Column> vipColumns = new HashMap<>(4);
                vipColumns.put("sku", new TableInfo.Column("sku", "TEXT", true, 1, null, 1));
                vipColumns.put("token", new TableInfo.Column("token", "TEXT", false, 0, null, 1));
                vipColumns.put("vipStartTime", new TableInfo.Column("vipStartTime", "INTEGER", true, 0, null, 1));
                vipColumns.put("vipEndTime", new TableInfo.Column("vipEndTime", "INTEGER", true, 0, null, 1));
                HashMap<String, TableInfo.Column> purchaseColumns = new HashMap<>(3);
                purchaseColumns.put("purchaseToken", new TableInfo.Column("purchaseToken", "TEXT", true, 1, null, 1));
                purchaseColumns.put("originalJson", new TableInfo.Column("originalJson", "TEXT", true, 0, null, 1));
                purchaseColumns.put("signature", new TableInfo.Column("signature", "TEXT", true, 0, null, 1));
                // None of the three tables has foreign keys or indices, hence the empty sets.
                TableInfo[] expected = {
                        new TableInfo("AugmentedSkuDetails", skuColumns, new HashSet<>(0), new HashSet<>(0)),
                        new TableInfo("VipStatus", vipColumns, new HashSet<>(0), new HashSet<>(0)),
                        new TableInfo("cached_purchase", purchaseColumns, new HashSet<>(0), new HashSet<>(0))};
                // Stops at the first table that differs. The message shows the expected and the
                // found shape, and Room raises it as an error instead of using the file.
                for (TableInfo table : expected) {
                    TableInfo found = TableInfo.read(db, table.name);
                    if (!table.equals(found)) {
                        return new RoomOpenHelper.ValidationResult(false, table.name + ".\n Expected:\n" + table + "\n Found:\n" + found);
                    }
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        // The RoomOpenHelper becomes the callback of the platform helper. Table creation,
        // migration and validation therefore run when a connection is first requested, not here.
        return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name).callback(openHelper).build());
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // There are no views or shadow tables. A write to any of these three names notifies the
        // observers watching it.
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), "AugmentedSkuDetails", "VipStatus", "cached_purchase");
    }

    @Override
    public void clearAllTables() {
        // Deleting and vacuuming block on disk, so a call from the main thread is refused.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            // All three deletes share one transaction, so either every table ends up empty or none
            // changes.
            super.beginTransaction();
            db.execSQL("DELETE FROM `AugmentedSkuDetails`");
            db.execSQL("DELETE FROM `VipStatus`");
            db.execSQL("DELETE FROM `cached_purchase`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Once the transaction has ended, the checkpoint flushes the write-ahead log into the
            // file. VACUUM then shrinks the file, but it cannot run inside a transaction, so it is
            // skipped while an outer one is still open on this connection.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public VipStatusDao vipStatusDao() {
        // Double-checked creation: the outer test avoids the lock once the DAO exists, and the
        // inner test stops two racing threads from each building one. The two accessors below
        // follow the same pattern.
        if (vipStatusDao == null) {
            synchronized (this) {
                if (vipStatusDao == null) {
                    vipStatusDao = new VipStatusDaoImpl(this);
                }
            }
        }
        return vipStatusDao;
    }

    @Override
    public SkuDetailsDao skuDetailsDao() {
        if (skuDetailsDao == null) {
            synchronized (this) {
                if (skuDetailsDao == null) {
                    skuDetailsDao = new SkuDetailsDaoImpl(this);
                }
            }
        }
        return skuDetailsDao;
    }

    @Override
    public PurchaseDao purchaseDao() {
        if (purchaseDao == null) {
            synchronized (this) {
                if (purchaseDao == null) {
                    purchaseDao = new PurchaseDaoImpl(this);
                }
            }
        }
        return purchaseDao;
    }
}
