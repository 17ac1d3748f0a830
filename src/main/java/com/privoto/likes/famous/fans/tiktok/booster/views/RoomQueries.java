/*
 * A static helper for DAO code that needs at most one row back. It binds a single string argument
 * to a one-placeholder query, runs it on the given database and hands the positioned cursor to a
 * reader function. The reader must copy what it needs out of the cursor, because the cursor is
 * closed as soon as read returns.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.function.Function;

/**
 * The one-row lookup the hand-written DAOs share.
 */
final class RoomQueries {
    private RoomQueries() {
    }

    /**
     * Runs a query with one text parameter and reads its first row, or returns null when no row
     * matches.
     */
    static <T> T findFirst(RoomDatabase db, String sql, String value, Function<Cursor, T> read) {
        // The query comes from Room's shared pool sized for one argument, and it must go back with
        // release, which the finally block does.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 1);
        query.bindString(1, value);
        // This is Room's guard against a blocking query inside a suspending transaction; it throws
        // in that case before any SQL runs.
        db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(db, query, false, null);
        try {
            // Only the first row is read, and later matching rows are ignored. read receives the
            // cursor already on that row.
            return cursor.moveToFirst() ? read.apply(cursor) : null;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
