/*
 * Maps AugmentedSkuDetails rows to and from SQL. All reads go through query, which serves both the
 * LiveData of getAll and insertOrUpdate. insertOrUpdate reads the stored row before writing so
 * that the canPurchase flag survives a refresh of a product's details. The insert statement and
 * the shared update statement are prepared once per DAO and reused.
 */
package com.billing.pay.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.privoto.likes.famous.fans.tiktok.booster.views.AugmentedSkuDetails;
import com.privoto.likes.famous.fans.tiktok.booster.views.SkuInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Room data access for AugmentedSkuDetails. Each write runs in its own transaction.
 */
public final class SkuDetailsDaoImpl implements SkuDetailsDao {
    public final RoomDatabase db;
    public final EntityInsertionAdapter<AugmentedSkuDetails> insertionAdapter;
    public final SharedSQLiteStatement updateSkuStateStatement;

    public SkuDetailsDaoImpl(RoomDatabase db) {
        this.db = db;
        this.insertionAdapter = new EntityInsertionAdapter<AugmentedSkuDetails>(db) {
            @Override
            public String createQuery() {
                // OR REPLACE on the sku key replaces the whole row, so insertOrUpdate has to carry
                // canPurchase over itself.
                return "INSERT OR REPLACE INTO `AugmentedSkuDetails` (`canPurchase`,`sku`,`type`,`price`,`title`,`description`,`originalJson`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, AugmentedSkuDetails value) {
                // Stored as 1 or 0 to match the INTEGER NOT NULL column; query reads any nonzero
                // value back as true.
                statement.bindLong(1, value.canPurchase ? 1L : 0L);
                statement.bindString(2, value.sku);
                statement.bindString(3, value.type);
                statement.bindString(4, value.price);
                statement.bindString(5, value.title);
                statement.bindString(6, value.description);
                statement.bindString(7, value.originalJson);
            }
        };
        // One compiled statement is reused across calls, so every acquire must be paired with a
        // release, as in updateSkuState.
        this.updateSkuStateStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "UPDATE AugmentedSkuDetails SET canPurchase = ? WHERE sku = ?";
            }
        };
    }

    /**
     * The stored rows, all of them or the one of a sku.
     */
    List<AugmentedSkuDetails> query(String sku) {
        // A null sku selects every row; otherwise the second statement's single placeholder takes
        // the sku.
        RoomSQLiteQuery query = sku == null
                ? RoomSQLiteQuery.acquire("SELECT * FROM AugmentedSkuDetails", 0)
                : RoomSQLiteQuery.acquire("SELECT * FROM AugmentedSkuDetails WHERE sku = ?", 1);
        if (sku != null) {
            query.bindString(1, sku);
        }
        // The cursor is read directly, without copying, and the query cannot be cancelled.
        Cursor cursor = DBUtil.query(db, query, false, null);
        try {
            // Columns are looked up by name, so the column order of SELECT * does not matter, and
            // a missing column throws.
            List<AugmentedSkuDetails> rows = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                rows.add(new AugmentedSkuDetails(
                        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "canPurchase")) != 0,
                        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "sku")),
                        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "type")),
                        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "price")),
                        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "title")),
                        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "description")),
                        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "originalJson"))));
            }
            return rows;
        } finally {
            // Runs even when a row fails to read, so the pooled query is always handed back.
            cursor.close();
            query.release();
        }
    }

    @Override
    public LiveData<List<AugmentedSkuDetails>> getAll() {
        // While the LiveData is observed, query(null) re-runs off the main thread each time
        // AugmentedSkuDetails changes. The false means the read is not wrapped in a transaction.
        return db.getInvalidationTracker().createLiveData(new String[]{"AugmentedSkuDetails"}, false, () -> query(null));
    }

    @Override
    public AugmentedSkuDetails insertOrUpdate(SkuInfo skuDetails) {
        // A blocking call, refused inside a suspending transaction.
        db.assertNotSuspendingTransaction();
        // The read and the write share one transaction, so no other write can change the flag
        // between them.
        return db.runInTransaction(() -> {
            List<AugmentedSkuDetails> stored = query(skuDetails.getSku());
            // A new sku starts purchasable and a stored one keeps its flag. For example, a product
            // set to false by updateSkuState stays false when its price is refreshed here.
            boolean canPurchase = stored.isEmpty() || stored.get(0).canPurchase;
            AugmentedSkuDetails details = new AugmentedSkuDetails(canPurchase, skuDetails.getSku(), skuDetails.getType(),
                    skuDetails.getPrice(), skuDetails.getTitle(), skuDetails.getDescription(), skuDetails.originalJson);
            insertionAdapter.insert(details);
            return details;
        });
    }

    @Override
    public void updateSkuState(String sku, boolean canPurchase) {
        db.assertNotSuspendingTransaction();
        // The statement is released in the finally block below even if the update throws.
        SupportSQLiteStatement statement = updateSkuStateStatement.acquire();
        statement.bindLong(1, canPurchase ? 1L : 0L);
        statement.bindString(2, sku);
        db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            updateSkuStateStatement.release(statement);
        }
    }
}
