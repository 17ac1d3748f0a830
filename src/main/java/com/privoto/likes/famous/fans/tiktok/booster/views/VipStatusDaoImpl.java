/*
 * Room data access for VipStatus rows. insert writes one row through a prepared insert-or-replace
 * statement, deleteAll clears the table through a shared delete statement, and getAll reads every
 * row back into objects. Each write runs in its own transaction on the given database, and each
 * method first checks that it is not inside a suspending transaction.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class VipStatusDaoImpl implements VipStatusDao {
    public final RoomDatabase __db;
    public final EntityInsertionAdapter<VipStatus> __insertionAdapterOfVipStatus;
    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public VipStatusDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        // Binds fields to the four placeholders in column order, from sku at 1 to vipEndTime at 4,
        // and binds null strings as SQL NULL.
        this.__insertionAdapterOfVipStatus = new EntityInsertionAdapter<VipStatus>(__db) {
            @Override
            public String createQuery() {
                // When the new row conflicts with an existing row's constraint, the old row is
                // replaced instead of the insert failing.
                return "INSERT OR REPLACE INTO `VipStatus` (`sku`,`token`,`vipStartTime`,`vipEndTime`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, VipStatus value) {
                if (value.sku == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.sku);
                }
                if (value.purchaseToken == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.purchaseToken);
                }
                statement.bindLong(3, value.vipStartTime);
                statement.bindLong(4, value.vipEndTime);
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM vipstatus";
            }
        };
    }

    public void insert(VipStatus status) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfVipStatus.insert(status);
            // Marking success before endTransaction commits the insert; if insert throws,
            // endTransaction rolls it back.
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    public int deleteAll() {
        this.__db.assertNotSuspendingTransaction();
        // The shared statement is acquired before the transaction and released in finally, so it
        // goes back to its owner even if the delete fails.
        SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAll.acquire();
        this.__db.beginTransaction();
        int r1;
        try {
            // Returns the number of rows removed, zero for an empty table.
            r1 = _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteAll.release(_stmt);
        }
        return r1;
    }

    public List<VipStatus> getAll() {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM vipstatus", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            // Column indexes are looked up once by name before the loop, and a missing column
            // throws instead of reading wrong data.
            int _cursorIndexOfSku = CursorUtil.getColumnIndexOrThrow(_cursor, "sku");
            int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
            int _cursorIndexOfVipStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "vipStartTime");
            int _cursorIndexOfVipEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "vipEndTime");
            // An empty table yields an empty list, never null.
            List<VipStatus> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                String _tmpSku = _cursor.getString(_cursorIndexOfSku);
                String _tmpToken = _cursor.getString(_cursorIndexOfToken);
                long _tmpVipStartTime = _cursor.getLong(_cursorIndexOfVipStartTime);
                long _tmpVipEndTime = _cursor.getLong(_cursorIndexOfVipEndTime);
                _result.add(new VipStatus(_tmpSku, _tmpToken, _tmpVipStartTime, _tmpVipEndTime));
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the query in finally frees both even when reading a
            // row throws.
            _cursor.close();
            _statement.release();
        }
    }
}
