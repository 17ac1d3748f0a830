/*
 * Room entity keyed by a non-null string id whose six long counters start at zero and are set by
 * assignment after construction.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import kotlin.jvm.internal.Intrinsics;

/**
 * Row of the stats table; equality and hashing use only the id. Each counter is stored in the
 * column of the TikTok profile count it holds.
 */
@Entity(tableName = "stats")
public final class StatsEntity {
    @PrimaryKey
    public final String id;
    @ColumnInfo(name = "diggCount")
    public long diggCount;
    @ColumnInfo(name = "followerCount")
    public long followerCount;
    @ColumnInfo(name = "followingCount")
    public long followingCount;
    @ColumnInfo(name = "videoCount")
    public long videoCount;
    /**
     * heartCount and heart are separate columns; nothing here links their values.
     */
    @ColumnInfo(name = "heartCount")
    public long heartCount;
    @ColumnInfo(name = "heart")
    public long heart;

    public StatsEntity(String id) {
        // A null id throws here, so equals and hashCode never see a null id.
        Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof StatsEntity)) return false;

        StatsEntity otherEntity = (StatsEntity) other;
        return Intrinsics.areEqual(id, otherEntity.id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    @Override
    public String toString() {
        // Only the id is printed, so rows with different counters print alike, for example
        // StatsEntity(id=abc).
        StringBuilder builder = new StringBuilder("StatsEntity(id=");
        builder.append(id);
        builder.append(')');
        return builder.toString();
    }
}
