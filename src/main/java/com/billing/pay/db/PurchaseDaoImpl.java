/*
 * Writes cached_purchase rows for PurchaseDao through two prepared statements bound from a
 * PurchaseItem: the insert binds the token, JSON and signature, and the delete binds only the
 * token. Both public methods wrap the statement in a transaction on the shared database, so
 * observers are told of the change once it commits.
 */
package com.billing.pay.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.privoto.likes.famous.fans.tiktok.booster.views.PurchaseItem;

/**
 * Room data access for cached_purchase. A purchase stored again replaces its row; all purchases of
 * one insert are stored in one transaction.
 */
public final class PurchaseDaoImpl implements PurchaseDao {
    public final RoomDatabase db;
    public final EntityInsertionAdapter<PurchaseItem> insertionAdapter;
    public final EntityDeletionOrUpdateAdapter<PurchaseItem> deletionAdapter;

    public PurchaseDaoImpl(RoomDatabase db) {
        this.db = db;
        this.insertionAdapter = new EntityInsertionAdapter<PurchaseItem>(db) {
            @Override
            public String createQuery() {
                // A token that is already stored is overwritten rather than rejected, so caching
                // the same purchase twice leaves one row.
                return "INSERT OR REPLACE INTO `cached_purchase` (`purchaseToken`,`originalJson`,`signature`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, PurchaseItem value) {
                statement.bindString(1, value.getPurchaseToken());
                statement.bindString(2, value.originalJson);
                statement.bindString(3, value.signature);
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<PurchaseItem>(db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `cached_purchase` WHERE `purchaseToken` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, PurchaseItem value) {
                // Rows are matched on the token alone, so an item whose JSON or signature differs
                // from the stored ones still deletes that row.
                statement.bindString(1, value.getPurchaseToken());
            }
        };
    }

    @Override
    public void insert(PurchaseItem... purchases) {
        // All items of one call commit together: if one insert throws, none of them is kept.
        db.runInTransaction(() -> insertionAdapter.insert(purchases));
    }

    @Override
    public void delete(PurchaseItem purchase) {
        db.runInTransaction(() -> deletionAdapter.handle(purchase));
    }
}
