/*
 * Reads and writes rows of the user table through Room. The constructor builds an
 * insert-or-replace adapter and an update adapter that share bindUser, so both statements take the
 * 24 columns in the order of COLUMNS. The update then adds the key as its 25th argument.
 * getUserById maps the first row with a given id back field by field, and each write method wraps
 * one adapter call in a transaction.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Room data access for the user table: one lookup by id, an insert-or-replace and an update of a
 * whole row, each write in its own transaction. The account lists query through db.
 */
public final class UserDaoImpl2 implements CoinDaoBase {
    public final RoomDatabase db;
    /**
     * Both adapters are built once in the constructor and reused for every write.
     */
    public final EntityInsertionAdapter<UserInfo2> insertionAdapter;
    public final EntityDeletionOrUpdateAdapter<UserInfo2> updateAdapter;

    /**
     * The 24 columns in the order of the bind placeholders.
     */
    static final String COLUMNS = "`id`,`avatarLarger`,`avatarMedium`,`avatarThumb`,`commentSetting`,`createTime`,`nickname`,`openFavorite`,`privateAccount`,`secUid`,`secret`,`shortId`,`signature`,`stitchSetting`,`uniqueId`,`verified`,`salt`,`coins`,`cookie`,`api_verifyFp`,`api_signature`,`userId`,`hasSyncCoins`,`modifyTime`";

    public UserDaoImpl2(RoomDatabase db) {
        this.db = db;
        this.insertionAdapter = new EntityInsertionAdapter<UserInfo2>(db) {
            @Override
            public String createQuery() {
                // With OR REPLACE, inserting an id that already has a row replaces that whole row
                // instead of failing on the key.
                return "INSERT OR REPLACE INTO `user` (" + COLUMNS + ") VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, UserInfo2 value) {
                bindUser(statement, value);
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<UserInfo2>(db) {
            @Override
            public String createQuery() {
                // The SET list is derived from COLUMNS: every backtick-comma becomes backtick, " =
                // ?" and comma, and the last column, which has no comma after it, gets " = ?"
                // appended. For the two columns `a`,`b` this gives `a` = ?,`b` = ?, so the SET
                // list has 24 placeholders and the one in WHERE is the 25th.
                return "UPDATE OR ABORT `user` SET " + COLUMNS.replace("`,", "` = ?,") + " = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, UserInfo2 value) {
                bindUser(statement, value);
                // The id is bound twice: at 1 it sets the key to its own value in the SET list,
                // and at 25 it picks the row in the WHERE clause.
                statement.bindString(25, value.uid);
            }
        };
    }

    /**
     * Binds the 24 columns; flags are stored as 1 or 0.
     */
    static void bindUser(SupportSQLiteStatement statement, UserInfo2 user) {
        // Positions match COLUMNS one to one, so reordering either one without the other writes
        // values into the wrong columns.
        statement.bindString(1, user.uid);
        statement.bindString(2, user.avatarLarger);
        statement.bindString(3, user.avatarMedium);
        statement.bindString(4, user.avatarThumb);
        statement.bindLong(5, user.commentSetting);
        statement.bindLong(6, user.createTime);
        statement.bindString(7, user.nickname);
        // Booleans go in as integers because SQLite has no boolean type.
        statement.bindLong(8, user.openFavorite ? 1L : 0L);
        statement.bindLong(9, user.privateAccount ? 1L : 0L);
        statement.bindString(10, user.secUid);
        statement.bindLong(11, user.secret ? 1L : 0L);
        statement.bindString(12, user.shortId);
        statement.bindString(13, user.signature);
        statement.bindLong(14, user.stitchSetting);
        statement.bindString(15, user.uniqueId);
        statement.bindLong(16, user.verified ? 1L : 0L);
        statement.bindString(17, user.salt);
        statement.bindLong(18, user.coins);
        statement.bindString(19, user.cookie);
        statement.bindString(20, user.api_verifyFp);
        statement.bindString(21, user.api_signature);
        statement.bindString(22, user.userId);
        statement.bindLong(23, user.hasSyncCoins ? 1L : 0L);
        statement.bindLong(24, user.modifyTime);
    }

    @Override
    public UserInfo2 getUserById(String id) {
        return RoomQueries.findFirst(db, "SELECT * FROM user WHERE id = ? LIMIT 1", id, cursor -> {
            UserInfo2 user = new UserInfo2(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "id")));
            user.avatarLarger = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "avatarLarger"));
            user.avatarMedium = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "avatarMedium"));
            user.avatarThumb = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "avatarThumb"));
            user.commentSetting = cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "commentSetting"));
            user.createTime = cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "createTime"));
            user.nickname = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "nickname"));
            // Any nonzero integer reads as true, which matches the 1 or 0 that bindUser writes.
            user.openFavorite = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "openFavorite")) != 0;
            user.privateAccount = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "privateAccount")) != 0;
            user.secUid = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "secUid"));
            user.secret = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "secret")) != 0;
            user.shortId = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "shortId"));
            user.signature = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "signature"));
            user.stitchSetting = cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "stitchSetting"));
            user.uniqueId = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "uniqueId"));
            user.verified = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "verified")) != 0;
            user.salt = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "salt"));
            user.coins = cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "coins"));
            user.cookie = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "cookie"));
            user.api_verifyFp = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "api_verifyFp"));
            user.api_signature = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "api_signature"));
            user.userId = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "userId"));
            user.hasSyncCoins = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "hasSyncCoins")) != 0;
            user.modifyTime = cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "modifyTime"));
            return user;
        });
    }

    @Override
    public void insertUser(UserInfo2 user) {
        // The transaction holds a single statement, so the insert either commits whole or not at
        // all.
        db.runInTransaction(() -> insertionAdapter.insert(user));
    }

    @Override
    public void updateUser(UserInfo2 user) {
        // Updating an id that has no row changes nothing and raises no error; the count of changed
        // rows that handle returns is dropped.
        db.runInTransaction(() -> updateAdapter.handle(user));
    }

    @Override
    public void update(UserInfo2 user) {
        // Same write as updateUser, in its own transaction.
        updateUser(user);
    }
}
