/*
 * Declares a SQLite database of seven entity tables at schema version 7 and hands out one shared
 * instance of it. Room generates the subclass that implements the abstract DAO getters. Each of
 * the six Migration constants moves the schema up one version, so Room can chain them from any
 * stored version from 1 up to 7. Callers go through getInstance, which builds the database once
 * under a lock.
 */
package com.privoto.likes.famous.fans.tiktok.booster.data.database;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.privoto.likes.famous.fans.tiktok.booster.views.AppDao2;
import com.privoto.likes.famous.fans.tiktok.booster.views.CoinDaoBase;
import com.privoto.likes.famous.fans.tiktok.booster.views.CoinsDao;
import com.privoto.likes.famous.fans.tiktok.booster.views.DailySpinRecord;
import com.privoto.likes.famous.fans.tiktok.booster.views.IssueOrder;
import com.privoto.likes.famous.fans.tiktok.booster.views.OrderRecord;
import com.privoto.likes.famous.fans.tiktok.booster.views.PurchaseOrderDao;
import com.privoto.likes.famous.fans.tiktok.booster.views.RecordDao;
import com.privoto.likes.famous.fans.tiktok.booster.views.RecordDao2;
import com.privoto.likes.famous.fans.tiktok.booster.views.RecordEntity;
import com.privoto.likes.famous.fans.tiktok.booster.views.SpanWheelCountDao;
import com.privoto.likes.famous.fans.tiktok.booster.views.StatsEntity;
import com.privoto.likes.famous.fans.tiktok.booster.views.UserInfo2;
import com.privoto.likes.famous.fans.tiktok.booster.views.WatchAdCountEntity;

/**
 * exportSchema is false, so no schema file is written at build time. Raising version needs a
 * matching Migration added in buildDatabase, or Room fails to open a database stored at the older
 * version.
 */
@Database(
        entities = {UserInfo2.class,
                StatsEntity.class,
                WatchAdCountEntity.class,
                RecordEntity.class,
                IssueOrder.class,
                OrderRecord.class,
                DailySpinRecord.class},
        version = 7,
        exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    // Implemented by Room's generated code; each getter returns a DAO that runs against this
    // database instance.
    public abstract PurchaseOrderDao issueOrderDao();

    public abstract CoinDaoBase userDao();

    public abstract CoinsDao statsDao();

    public abstract RecordDao watchAdCountDao();

    public abstract AppDao2 purchaseOrderDao();
    public abstract RecordDao2 recordDao();
    public abstract SpanWheelCountDao spanWheelCountDao();


    // Runs only on a database stored at version 1. IF NOT EXISTS turns the statement into a no-op
    // when the record table already exists. After migrating, Room checks the table against its
    // entity, so column names, types and nullability must match.
    public static final Migration migration1To2 =
            new Migration(1, 2) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `record` (\n" +
                            "id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n" +
                            "createTime TEXT NOT NULL DEFAULT '',\n" +
                            "faceUrl TEXT NOT NULL DEFAULT '',\n" +
                            "hasCount DOUBLE NOT NULL DEFAULT 0.0,\n" +
                            "dispenceCode INTEGER NOT NULL DEFAULT 0,\n" +
                            "relationCode INTEGER NOT NULL DEFAULT 2,\n" +
                            "successCode INTEGER NOT NULL DEFAULT 1,\n" +
                            "postId TEXT NOT NULL DEFAULT '',\n" +
                            "postUrl TEXT NOT NULL DEFAULT '',\n" +
                            "taskId INTEGER NOT NULL DEFAULT 0,\n" +
                            "totalCount DOUBLE NOT NULL DEFAULT 0.0,\n" +
                            "updateTime TEXT NOT NULL DEFAULT '',\n" +
                            "userId TEXT NOT NULL DEFAULT '',\n" +
                            "nickname TEXT NOT NULL DEFAULT '',\n" +
                            "coinCount TEXT NOT NULL DEFAULT ''" +
                            ")"
            );
        }
    };

    // Adds the issue_order table, keyed by the orderId text column; rows inserted without
    // submitTime get 0.
    public static final Migration migration2To3 =
            new Migration(2, 3) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `issue_order` (\n" +
                            "orderId TEXT PRIMARY KEY NOT NULL,\n" +
                            "submitTime INTEGER NOT NULL DEFAULT 0,\n" +
                            "email TEXT NOT NULL DEFAULT '',\n" +
                            "userId TEXT NOT NULL DEFAULT '',\n" +
                            "uniqueId TEXT NOT NULL DEFAULT ''" +
                            ")"
            );
        }
    };

    // SQLite accepts ADD COLUMN with NOT NULL only when a non-null DEFAULT is given, and existing
    // user rows take that default. One ALTER adds one column, hence two statements.
    public static final Migration migration3To4 = new Migration(3, 4) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase db) {
                String ALTER_TABLE_Q1_FOR_API = """
                        ALTER TABLE user ADD COLUMN api_verifyFp TEXT NOT NULL DEFAULT ''""";
                db.execSQL(ALTER_TABLE_Q1_FOR_API);
                String ALTER_TABLE_Q1_FOR_API_2 = """
                        ALTER TABLE user ADD COLUMN api_signature TEXT NOT NULL DEFAULT ''""";
                db.execSQL(ALTER_TABLE_Q1_FOR_API_2);
        }
    };
    // Rows that existed before the upgrade read 0 in the new hasSentUM column.
    public static final Migration migration4To5 = new Migration(4, 5) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase db) {
            String ALTER_TABLE_Q1_FOR_RECORD = """
                        ALTER TABLE record ADD COLUMN hasSentUM INTEGER NOT NULL DEFAULT 0""";
            db.execSQL(ALTER_TABLE_Q1_FOR_RECORD);
        }
    };

    // Existing user rows start with the defaults, for example hasSyncCoins 0.
    public static final Migration migration5To6 = new Migration(5, 6) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase db) {
            String ALTER_USER_USER_ID = """
                        ALTER TABLE user ADD COLUMN userId TEXT NOT NULL DEFAULT ''""";
            db.execSQL(ALTER_USER_USER_ID);
            String ALTER_USER_HAS_SYNC_COINS = """
                        ALTER TABLE user ADD COLUMN hasSyncCoins INTEGER NOT NULL DEFAULT 0""";
            db.execSQL(ALTER_USER_HAS_SYNC_COINS);
        }
    };
    // A row inserted into watch_ad_count without a count gets 3 through the column default, and
    // one inserted into span_wheel_count gets 6. modifyTime is added to user with default 0.
    public static final Migration migration6To7 = new Migration(6, 7) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase db) {
            String CREATE_DAILY_WATCH_AD_COUNT = """
                        CREATE TABLE IF NOT EXISTS `watch_ad_count` (
                        date TEXT PRIMARY KEY NOT NULL,
                        count INTEGER NOT NULL DEFAULT 3)""";
            db.execSQL(CREATE_DAILY_WATCH_AD_COUNT);
            String CREATE_DAILY_SPAN_WHEEL_COUNT = """
                        CREATE TABLE IF NOT EXISTS `span_wheel_count` (
                        date TEXT PRIMARY KEY NOT NULL,
                        count INTEGER NOT NULL DEFAULT 6)""";
            db.execSQL(CREATE_DAILY_SPAN_WHEEL_COUNT);
            String ALTER_USER_MODIFY_TIME = """
                        ALTER TABLE user ADD COLUMN modifyTime INTEGER NOT NULL DEFAULT 0""";
            db.execSQL(ALTER_USER_MODIFY_TIME);


        }
    };

    // The volatile write in getInstance makes a fully built database visible to threads that read
    // this field outside the lock.
    public static volatile AppDatabase instance = null;

    public static final Companion Companion = new Companion();

    public static AppDatabase getInstance(@NonNull Context context) {
        return Companion.getInstance(context);
    }

    // Its constructor is private, so the static Companion field is its only instance, and that
    // object's monitor is the lock getInstance uses.
    public static final class Companion {

        private Companion() {
        }

        /**
         * Builds a new database object on every call without storing it; only getInstance keeps
         * the result for reuse. allowMainThreadQueries lifts Room's check that otherwise throws
         * when a query runs on the main thread.
         */
        public final AppDatabase buildDatabase(Context context) {
            RoomDatabase db =
                    Room.databaseBuilder(context, AppDatabase.class, "tiktoklike-db")
                            .allowMainThreadQueries()
                            .addMigrations(
                                    migration1To2,
                                    migration2To3,
                                    migration3To4,
                                    migration4To5,
                                    migration5To6,
                                    migration6To7
                            )
                            .build();
            // The builder was made for AppDatabase.class, so this cast always succeeds.
            return (AppDatabase) db;
        }

        /**
         * Double-checked locking. The first read skips the lock once the database exists. The
         * second read, under the lock, stops two threads that both saw null from building two
         * databases. The context is used only on the call that builds.
         */
        public final AppDatabase getInstance(@NonNull Context context) {
            AppDatabase localIns = instance;
            if (localIns == null) {
                synchronized (this) {
                    localIns = instance;
                    if (localIns == null) {
                        instance = localIns = buildDatabase(context);
                    }
                }
            }
            return localIns;
        }
    }

}
