/*
 * Binds WatchAdCountEntity rows to purchase_order by hand. bindOrder fills placeholders 1 to 10 in
 * the column order that both statements list, and getOrder reads the same columns back by name.
 * Writes go through Room's adapters inside runInTransaction; the read goes through
 * RoomQueries.findFirst. insertOrder and updateOrder only delegate.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Room data access for purchase_order: one lookup by order id, an insert-or-replace and an update
 * of a whole row, each write in its own transaction.
 */
public final class AppDaoImpl implements AppDao2 {
    public final RoomDatabase db;
    public final EntityInsertionAdapter<WatchAdCountEntity> insertionAdapter;
    public final EntityDeletionOrUpdateAdapter<WatchAdCountEntity> updateAdapter;

    public AppDaoImpl(RoomDatabase db) {
        this.db = db;
        // With OR REPLACE, an existing row that conflicts with the new one is removed and the new
        // row written, so an insert never fails on a duplicate key.
        this.insertionAdapter = new EntityInsertionAdapter<WatchAdCountEntity>(db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `purchase_order` (`orderId`,`productId`,`purchaseTime`,`purchaseToken`,`purchaseState`,`signature`,`sku`,`hasDeal`,`userId`,`uniqueId`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, WatchAdCountEntity value) {
                bindOrder(statement, value);
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<WatchAdCountEntity>(db) {
            @Override
            public String createQuery() {
                // With OR ABORT, a constraint failure rolls back this statement and throws. A
                // WHERE that matches no row changes nothing and is not an error.
                return "UPDATE OR ABORT `purchase_order` SET `orderId` = ?,`productId` = ?,`purchaseTime` = ?,`purchaseToken` = ?,`purchaseState` = ?,`signature` = ?,`sku` = ?,`hasDeal` = ?,`userId` = ?,`uniqueId` = ? WHERE `orderId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, WatchAdCountEntity value) {
                bindOrder(statement, value);
                // Placeholder 11 is the WHERE orderId. Because placeholder 1 gets the same id, the
                // key column is rewritten with its own value and the row keeps its id.
                statement.bindString(11, value.orderId);
            }
        };
    }

    /**
     * The placeholder indices follow the column list in both queries, so moving a column there
     * means moving its bind here. The Android SQLite bindString rejects null, so every string
     * field must be non-null when a row is written.
     */
    static void bindOrder(SupportSQLiteStatement statement, WatchAdCountEntity order) {
        statement.bindString(1, order.orderId);
        statement.bindString(2, order.productId);
        statement.bindLong(3, order.purchaseTime);
        statement.bindString(4, order.purchaseToken);
        statement.bindLong(5, order.purchaseState);
        statement.bindString(6, order.signature);
        statement.bindString(7, order.sku);
        // acknowledged is stored in the hasDeal column as 1 or 0; getOrder reads any non-zero
        // value back as true.
        statement.bindLong(8, order.acknowledged ? 1L : 0L);
        statement.bindString(9, order.userId);
        statement.bindString(10, order.uniqueId);
    }

    @Override
    public WatchAdCountEntity getOrder(String orderId) {
        // The lambda maps the row the query returned; LIMIT 1 keeps at most one row.
        return RoomQueries.findFirst(db, "SELECT * FROM purchase_order WHERE orderId = ? LIMIT 1", orderId, cursor -> {
            // getColumnIndexOrThrow looks columns up by name and throws IllegalArgumentException
            // when one is missing, instead of reading the wrong field.
            WatchAdCountEntity order = new WatchAdCountEntity(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "orderId")));
            order.productId = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "productId"));
            order.purchaseTime = cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "purchaseTime"));
            order.purchaseToken = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "purchaseToken"));
            order.purchaseState = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "purchaseState"));
            order.signature = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "signature"));
            order.sku = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "sku"));
            order.acknowledged = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "hasDeal")) != 0;
            order.userId = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "userId"));
            order.uniqueId = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "uniqueId"));
            return order;
        });
    }

    @Override
    public void insert(WatchAdCountEntity order) {
        // The single insert runs in its own transaction, so an exception rolls it back.
        db.runInTransaction(() -> insertionAdapter.insert(order));
    }

    @Override
    public void insertOrder(WatchAdCountEntity order) {
        // Only delegates, so both names make the same write.
        insert(order);
    }

    @Override
    public void update(WatchAdCountEntity order) {
        // handle binds the entity and runs the UPDATE; the row count it returns is dropped here.
        db.runInTransaction(() -> updateAdapter.handle(order));
    }

    @Override
    public void updateOrder(WatchAdCountEntity order) {
        update(order);
    }
}
