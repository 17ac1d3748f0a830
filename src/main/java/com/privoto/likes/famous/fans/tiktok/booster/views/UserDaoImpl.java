/*
 * Reads and writes rows of the stats table through Room. The constructor builds one insertion
 * adapter that binds the seven columns of a StatsEntity in the order its INSERT lists them.
 * getStatsById turns the first row with a given id back into a StatsEntity through
 * RoomQueries.findFirst, mapping each column by name.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Room data access for the stats table. The profile refresh stores a row through
 * statsInsertionAdapter, which replaces the row with the same id.
 */
public final class UserDaoImpl implements CoinsDao {
    public final RoomDatabase db;
    /**
     * Built once and reused for every write; callers use it directly, since no method here wraps
     * it.
     */
    public final EntityInsertionAdapter<StatsEntity> statsInsertionAdapter;

    public UserDaoImpl(RoomDatabase db) {
        this.db = db;
        this.statsInsertionAdapter = new EntityInsertionAdapter<StatsEntity>(db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `stats` (`id`,`diggCount`,`followerCount`,`followingCount`,`heart`,`heartCount`,`videoCount`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, StatsEntity value) {
                // Indexes start at 1 and must follow the column list of createQuery, with id first
                // and videoCount seventh; a column added to one needs the same place in the other.
                statement.bindString(1, value.id);
                statement.bindLong(2, value.diggCount);
                statement.bindLong(3, value.followerCount);
                statement.bindLong(4, value.followingCount);
                statement.bindLong(5, value.heart);
                statement.bindLong(6, value.heartCount);
                statement.bindLong(7, value.videoCount);
            }
        };
    }

    @Override
    public StatsEntity getStatsById(String id) {
        // The id is bound as an argument rather than spliced into the SQL, and LIMIT 1 keeps the
        // mapper to a single row.
        return RoomQueries.findFirst(db, "SELECT * FROM stats WHERE id = ? LIMIT 1", id, cursor -> {
            // Columns are found by name, so the table's column order does not matter, but a
            // missing column makes getColumnIndexOrThrow throw.
            StatsEntity stats = new StatsEntity(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "id")));
            stats.diggCount = cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "diggCount"));
            stats.followerCount = cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "followerCount"));
            stats.followingCount = cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "followingCount"));
            stats.heart = cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "heart"));
            stats.heartCount = cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "heartCount"));
            stats.videoCount = cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "videoCount"));
            return stats;
        });
    }
}
