/*
 * Hand-written Room DAO over one table of (date, count) rows. The table name is fixed at
 * construction and spliced into every SQL string, while dates and counts are always bound as
 * parameters. Lookups go through RoomQueries with a row mapper. Each write goes through a Room
 * statement adapter inside db.runInTransaction, so a write that throws is rolled back.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Room data access for a table of daily counts keyed by date: watch_ad_count here, span_wheel_count
 * through SpanWheelCountDaoImpl. Each write runs in its own transaction.
 */
public class OrderDao_Impl implements RecordDao {
    public final RoomDatabase db;
    public final EntityInsertionAdapter<OrderRecord> insertionAdapter;
    public final EntityDeletionOrUpdateAdapter<OrderRecord> updateAdapter;
    private final String findQuery;

    public OrderDao_Impl(RoomDatabase db) {
        this(db, "watch_ad_count");
    }

    /**
     * Package-private so a subclass in this package can point the same logic at another table.
     * table goes into the SQL text unchanged, so it must be a plain table name.
     */
    OrderDao_Impl(RoomDatabase db, String table) {
        this.db = db;
        this.findQuery = "SELECT * FROM `" + table + "` WHERE date = ? LIMIT 1";
        this.insertionAdapter = new EntityInsertionAdapter<OrderRecord>(db) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE: writing a date that already exists replaces that row, so
                // insert also serves as an upsert keyed by date.
                return "INSERT OR REPLACE INTO `" + table + "` (`date`,`count`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, OrderRecord value) {
                statement.bindString(1, value.date);
                statement.bindLong(2, value.count);
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<OrderRecord>(db) {
            @Override
            public String createQuery() {
                // The placeholders are count then date, which matches the bind order below. A date
                // that has no row updates nothing.
                return "UPDATE OR ABORT `" + table + "` SET `count` = ? WHERE `date` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, OrderRecord value) {
                statement.bindLong(1, value.count);
                statement.bindString(2, value.date);
            }
        };
    }

    /**
     * A new row of this table for the date, holding the day's full allowance.
     */
    OrderRecord newRecord(String date) {
        return new OrderRecord(date);
    }

    @Override
    public OrderRecord findByDate(String date) {
        return RoomQueries.findFirst(db, findQuery, date, cursor -> {
            // The mapper builds the record through newRecord, then overwrites count with the
            // stored value, so the default allowance never reaches a row that was found.
            OrderRecord record = newRecord(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "date")));
            record.count = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "count"));
            return record;
        });
    }

    @Override
    public OrderRecord getOrderByDate(String date) {
        // Same lookup as findByDate, exposed under a second interface name.
        return findByDate(date);
    }

    @Override
    public void insert(OrderRecord record) {
        db.runInTransaction(() -> insertionAdapter.insert(record));
    }

    @Override
    public void update(OrderRecord record) {
        db.runInTransaction(() -> updateAdapter.handle(record));
    }
}
