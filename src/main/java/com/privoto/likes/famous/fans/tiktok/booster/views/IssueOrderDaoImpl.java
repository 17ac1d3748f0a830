/*
 * Holds the database and a prepared insert for IssueOrder rows.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Room data access for issue_order. The purchase-issue report queries through db and stores a new
 * report through insertionAdapter; a row with the same order id is replaced.
 */
public final class IssueOrderDaoImpl implements PurchaseOrderDao {
    public final RoomDatabase db;
    public final EntityInsertionAdapter<IssueOrder> insertionAdapter;

    public IssueOrderDaoImpl(RoomDatabase db) {
        this.db = db;
        this.insertionAdapter = new EntityInsertionAdapter<IssueOrder>(db) {
            @Override
            public String createQuery() {
                // OR REPLACE turns a second report for the same orderId into an overwrite instead
                // of a constraint error.
                return "INSERT OR REPLACE INTO `issue_order` (`orderId`,`submitTime`,`email`,`userId`,`uniqueId`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, IssueOrder value) {
                // Indexes are 1-based and follow the column order in createQuery, so a new column
                // must be added to the query and the bindings together.
                statement.bindString(1, value.orderId);
                statement.bindLong(2, value.submitTime);
                statement.bindString(3, value.email);
                statement.bindString(4, value.userId);
                statement.bindString(5, value.uniqueId);
            }
        };
    }
}
