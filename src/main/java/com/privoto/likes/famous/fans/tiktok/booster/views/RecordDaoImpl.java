/*
 * Merges server-side Record objects into local RecordEntity rows. saveRecord first reads the row
 * with the same id. With no stored row, it builds a new entity from the incoming fields and
 * inserts it. Otherwise it copies most incoming fields onto the stored entity and writes it back
 * through updateRecord. Both this read and getAllRecords turn cursor rows into entities through
 * readRecord. The two inner adapters bind the same sixteen fields in column order.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.privoto.likes.famous.fans.tiktok.booster.bean.api.progress.Record;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Room data access for the record table: one lookup by id, a list of all rows, an insert-or-replace
 * and an update, each write in its own transaction.
 */
public final class RecordDaoImpl implements RecordDao2 {
    /**
     * Each public method first asserts it is not inside a suspending Room transaction before
     * blocking on this database.
     */
    public final RoomDatabase database;
    /**
     * Insert-or-replace writer: an entity whose id already exists replaces that whole row.
     */
    public final EntityInsertionAdapter<RecordEntity> insertAdapter;
    /**
     * Writes every column of the row whose id equals the entity's id.
     */
    public final EntityDeletionOrUpdateAdapter<RecordEntity> updateAdapter;

    class RecordInsertionAdapter extends EntityInsertionAdapter<RecordEntity> {
        RecordInsertionAdapter(RoomDatabase roomDatabase) {
            super(roomDatabase);
        }

        /**
         * The sixteen placeholders follow the same order as the bind indices below, so a column
         * added here needs a matching bind at the same position.
         */
        public String createQuery() {
            return "INSERT OR REPLACE INTO `record` (`id`,`createTime`,`faceUrl`,`hasCount`,`dispenceCode`,`relationCode`,`successCode`,`postId`,`postUrl`,`taskId`,`totalCount`,`updateTime`,`userId`,`nickname`,`coinCount`,`hasSentUM`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }

        /**
         * Null strings are bound as SQL NULL, numbers are bound directly, and the boolean is bound
         * as 1 or 0.
         */
        public void bind(SupportSQLiteStatement supportSQLiteStatement, RecordEntity recordEntity) {
            supportSQLiteStatement.bindLong(1, recordEntity.recordId);
            if (recordEntity.createTime == null) {
                supportSQLiteStatement.bindNull(2);
            } else {
                supportSQLiteStatement.bindString(2, recordEntity.createTime);
            }
            if (recordEntity.faceUrl == null) {
                supportSQLiteStatement.bindNull(3);
            } else {
                supportSQLiteStatement.bindString(3, recordEntity.faceUrl);
            }
            // hasCount and totalCount are bound as doubles; the three codes and taskId are widened
            // to long.
            supportSQLiteStatement.bindDouble(4, recordEntity.hasCount);
            supportSQLiteStatement.bindLong(5, (long) recordEntity.dispenceCode);
            supportSQLiteStatement.bindLong(6, (long) recordEntity.relationCode);
            supportSQLiteStatement.bindLong(7, (long) recordEntity.successCode);
            if (recordEntity.postId == null) {
                supportSQLiteStatement.bindNull(8);
            } else {
                supportSQLiteStatement.bindString(8, recordEntity.postId);
            }
            if (recordEntity.postUrl == null) {
                supportSQLiteStatement.bindNull(9);
            } else {
                supportSQLiteStatement.bindString(9, recordEntity.postUrl);
            }
            supportSQLiteStatement.bindLong(10, (long) recordEntity.taskId);
            supportSQLiteStatement.bindDouble(11, recordEntity.totalCount);
            if (recordEntity.updateTime == null) {
                supportSQLiteStatement.bindNull(12);
            } else {
                supportSQLiteStatement.bindString(12, recordEntity.updateTime);
            }
            if (recordEntity.userId == null) {
                supportSQLiteStatement.bindNull(13);
            } else {
                supportSQLiteStatement.bindString(13, recordEntity.userId);
            }
            if (recordEntity.nickname == null) {
                supportSQLiteStatement.bindNull(14);
            } else {
                supportSQLiteStatement.bindString(14, recordEntity.nickname);
            }
            if (recordEntity.coinCount == null) {
                supportSQLiteStatement.bindNull(15);
            } else {
                supportSQLiteStatement.bindString(15, recordEntity.coinCount);
            }
            // true is stored as 1 and false as 0; readRecord reads any nonzero value back as true.
            supportSQLiteStatement.bindLong(16, recordEntity.hasSentUM ? 1L : 0L);
        }
    }

    /**
     * UPDATE OR ABORT makes a constraint failure throw and undo this statement. An id with no row
     * simply changes nothing.
     */
    class RecordUpdateAdapter extends EntityDeletionOrUpdateAdapter<RecordEntity> {
        RecordUpdateAdapter(RoomDatabase roomDatabase) {
            super(roomDatabase);
        }

        public String createQuery() {
            // Seventeen placeholders: sixteen SET columns plus the WHERE id, so the id is bound
            // twice.
            return "UPDATE OR ABORT `record` SET `id` = ?,`createTime` = ?,`faceUrl` = ?,`hasCount` = ?,`dispenceCode` = ?,`relationCode` = ?,`successCode` = ?,`postId` = ?,`postUrl` = ?,`taskId` = ?,`totalCount` = ?,`updateTime` = ?,`userId` = ?,`nickname` = ?,`coinCount` = ?,`hasSentUM` = ? WHERE `id` = ?";
        }

        /**
         * Indices 1 to 16 mirror the insertion adapter exactly; only the extra WHERE binding
         * differs.
         */
        public void bind(SupportSQLiteStatement supportSQLiteStatement, RecordEntity recordEntity) {
            supportSQLiteStatement.bindLong(1, recordEntity.recordId);
            if (recordEntity.createTime == null) {
                supportSQLiteStatement.bindNull(2);
            } else {
                supportSQLiteStatement.bindString(2, recordEntity.createTime);
            }
            if (recordEntity.faceUrl == null) {
                supportSQLiteStatement.bindNull(3);
            } else {
                supportSQLiteStatement.bindString(3, recordEntity.faceUrl);
            }
            supportSQLiteStatement.bindDouble(4, recordEntity.hasCount);
            supportSQLiteStatement.bindLong(5, (long) recordEntity.dispenceCode);
            supportSQLiteStatement.bindLong(6, (long) recordEntity.relationCode);
            supportSQLiteStatement.bindLong(7, (long) recordEntity.successCode);
            if (recordEntity.postId == null) {
                supportSQLiteStatement.bindNull(8);
            } else {
                supportSQLiteStatement.bindString(8, recordEntity.postId);
            }
            if (recordEntity.postUrl == null) {
                supportSQLiteStatement.bindNull(9);
            } else {
                supportSQLiteStatement.bindString(9, recordEntity.postUrl);
            }
            supportSQLiteStatement.bindLong(10, (long) recordEntity.taskId);
            supportSQLiteStatement.bindDouble(11, recordEntity.totalCount);
            if (recordEntity.updateTime == null) {
                supportSQLiteStatement.bindNull(12);
            } else {
                supportSQLiteStatement.bindString(12, recordEntity.updateTime);
            }
            if (recordEntity.userId == null) {
                supportSQLiteStatement.bindNull(13);
            } else {
                supportSQLiteStatement.bindString(13, recordEntity.userId);
            }
            if (recordEntity.nickname == null) {
                supportSQLiteStatement.bindNull(14);
            } else {
                supportSQLiteStatement.bindString(14, recordEntity.nickname);
            }
            if (recordEntity.coinCount == null) {
                supportSQLiteStatement.bindNull(15);
            } else {
                supportSQLiteStatement.bindString(15, recordEntity.coinCount);
            }
            supportSQLiteStatement.bindLong(16, recordEntity.hasSentUM ? 1L : 0L);
            // The same id fills the WHERE clause, so the row is found by its current key and keeps
            // that key.
            supportSQLiteStatement.bindLong(17, recordEntity.recordId);
        }
    }

    /**
     * Returns the entity as written: either the stored row with the incoming fields applied, or a
     * new entity built from them.
     */
    public RecordEntity saveRecord(Record record) {
        Intrinsics.checkNotNullParameter(this, "this");
        Intrinsics.checkNotNullParameter(record, "record");
        long id = record.getId();
        RecordEntity recordEntity = null;
        // The id is bound as a number with no wildcard, so LIKE matches only an id with the same
        // text; for example, 12 matches 12 but not 123.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM record WHERE id LIKE ? LIMIT 1", 1);
        acquire.bindLong(1, id);
        this.database.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.database, acquire, false, null);
        try {
            // Only the first matching row is read. With no row, recordEntity stays null and the
            // insert path below is taken.
            if (query.moveToFirst()) {
                recordEntity = readRecord(query);
            }
        } finally {
            // The cursor is closed and the pooled query released even if reading the row throws.
            query.close();
            acquire.release();
        }
        if (recordEntity == null) {
            // Every incoming field is copied, but hasSentUM is not set here and keeps whatever the
            // constructor gives it.
            recordEntity = new RecordEntity(record.getId());
            recordEntity.setCreateTime(record.getCreateTime());
            recordEntity.setFaceUrl(record.getFaceUrl());
            recordEntity.hasCount = record.getHasCount();
            recordEntity.dispenceCode = record.isDispence();
            recordEntity.relationCode = record.isRelation();
            recordEntity.successCode = record.isSuccess();
            recordEntity.setPostId(record.getPostId());
            recordEntity.setPostUrl(record.getPostUrl());
            recordEntity.taskId = record.getTaskId();
            recordEntity.totalCount = record.getTotalCount();
            recordEntity.setUpdateTime(record.getUpdateTime());
            recordEntity.setUserId(record.getUserId());
            recordEntity.setNickname(record.getNickname());
            recordEntity.setCoinCount(record.getCoinCount());
            this.database.assertNotSuspendingTransaction();
            // Without setTransactionSuccessful, endTransaction rolls the insert back, so an
            // exception from insert leaves the table unchanged.
            this.database.beginTransaction();
            try {
                this.insertAdapter.insert(recordEntity);
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } else {
            // On this path faceUrl and hasSentUM are not copied, so the stored values survive the
            // update.
            recordEntity.setCreateTime(record.getCreateTime());
            recordEntity.hasCount = record.getHasCount();
            recordEntity.dispenceCode = record.isDispence();
            // Only relation codes 8 and 6 overwrite the stored one
            if (record.isRelation() == 8 || record.isRelation() == 6) {
                recordEntity.relationCode = record.isRelation();
            }
            recordEntity.successCode = record.isSuccess();
            recordEntity.setPostId(record.getPostId());
            recordEntity.setPostUrl(record.getPostUrl());
            recordEntity.taskId = record.getTaskId();
            recordEntity.totalCount = record.getTotalCount();
            recordEntity.setUpdateTime(record.getUpdateTime());
            recordEntity.setUserId(record.getUserId());
            recordEntity.setNickname(record.getNickname());
            recordEntity.setCoinCount(record.getCoinCount());
            // The write runs in its own transaction, separate from the read above, so the two are
            // not atomic together.
            updateRecord(recordEntity);
        }
        // The returned entity is the object that was written; it is not read back from the
        // database.
        return recordEntity;
    }

    /**
     * Reads the row under the cursor.
     */
    static RecordEntity readRecord(Cursor query) {
        // Columns are looked up by name, so their order in the query does not matter; a missing
        // column throws IllegalArgumentException.
        int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
        int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "createTime");
        int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "faceUrl");
        int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "hasCount");
        int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "dispenceCode");
        int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "relationCode");
        int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "successCode");
        int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "postId");
        int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "postUrl");
        int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "taskId");
        int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "totalCount");
        int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "updateTime");
        int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "userId");
        int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "nickname");
        int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "coinCount");
        int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "hasSentUM");
        // String columns stored as NULL come back as null from getString, matching the null binds
        // used on write.
        RecordEntity recordEntity = new RecordEntity(query.getLong(columnIndexOrThrow));
        recordEntity.setCreateTime(query.getString(columnIndexOrThrow2));
        recordEntity.setFaceUrl(query.getString(columnIndexOrThrow3));
        recordEntity.hasCount = query.getDouble(columnIndexOrThrow4);
        recordEntity.dispenceCode = query.getInt(columnIndexOrThrow5);
        recordEntity.relationCode = query.getInt(columnIndexOrThrow6);
        recordEntity.successCode = query.getInt(columnIndexOrThrow7);
        recordEntity.setPostId(query.getString(columnIndexOrThrow8));
        recordEntity.setPostUrl(query.getString(columnIndexOrThrow9));
        recordEntity.taskId = query.getInt(columnIndexOrThrow10);
        recordEntity.totalCount = query.getDouble(columnIndexOrThrow11);
        recordEntity.setUpdateTime(query.getString(columnIndexOrThrow12));
        recordEntity.setUserId(query.getString(columnIndexOrThrow13));
        recordEntity.setNickname(query.getString(columnIndexOrThrow14));
        recordEntity.setCoinCount(query.getString(columnIndexOrThrow15));
        // Any nonzero stored value becomes true.
        recordEntity.hasSentUM = query.getInt(columnIndexOrThrow16) != 0;
        return recordEntity;
    }

    /**
     * Every stored record, in table order.
     */
    public List<RecordEntity> getAllRecords() {
        // No filter is applied; an empty table yields an empty list, not null.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM record", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.database, acquire, false, null);
        try {
            // The list is sized to the row count up front, so adding rows never regrows it.
            List<RecordEntity> records = new ArrayList<>(query.getCount());
            // The cursor starts before the first row, so this loop visits each row exactly once.
            while (query.moveToNext()) {
                records.add(readRecord(query));
            }
            return records;
        } finally {
            query.close();
            acquire.release();
        }
    }

    /**
     * Updates the row with the entity's id in its own transaction; an entity whose id is not
     * stored changes nothing and is not inserted.
     */
    public void updateRecord(RecordEntity recordEntity) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // handle returns the affected row count, which is discarded here.
            this.updateAdapter.handle(recordEntity);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Both adapters are built on the same database that the queries use.
     */
    public RecordDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertAdapter = new RecordInsertionAdapter(roomDatabase);
        this.updateAdapter = new RecordUpdateAdapter(roomDatabase);
    }
}
