/*
 * Describes one persisted record row holding counts, status codes, post and user details, and
 * timestamps kept as strings. Identity rests on recordId alone: equals and hashCode read nothing
 * else, so two instances with the same id compare equal whatever their other fields hold. String
 * fields have setters that reject null, while numeric and flag fields are assigned directly.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import kotlin.jvm.internal.Intrinsics;

/**
 * Room row keyed by recordId, stored in the id column. String columns start empty rather than null.
 */
@Entity(tableName = "record")
public final class RecordEntity {
    @ColumnInfo
    public int dispenceCode;
    @ColumnInfo
    public double hasCount;
    @ColumnInfo
    public boolean hasSentUM;
    @ColumnInfo
    public String postId = "";
    /**
     * Non-zero defaults: a new row starts with relationCode 2 and successCode 1 unless these are
     * overwritten.
     */
    @ColumnInfo
    public int relationCode = 2;
    @PrimaryKey
    @ColumnInfo(name = "id")
    public final long recordId;
    @ColumnInfo
    public int successCode = 1;
    @ColumnInfo
    public int taskId;
    @ColumnInfo
    public double totalCount;
    @ColumnInfo
    public String createTime = "";
    @ColumnInfo
    public String faceUrl = "";
    @ColumnInfo
    public String postUrl = "";
    @ColumnInfo
    public String updateTime = "";
    @ColumnInfo
    public String userId = "";
    @ColumnInfo
    public String nickname = "";
    @ColumnInfo
    public String coinCount = "";

    public RecordEntity(long recordId) {
        this.recordId = recordId;
    }

    /**
     * Each String setter fails on null through Kotlin's parameter check, which keeps these columns
     * empty rather than null.
     */
    public final void setCoinCount(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.coinCount = str;
    }

    public final void setCreateTime(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.createTime = str;
    }

    public final void setFaceUrl(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.faceUrl = str;
    }

    public final void setNickname(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.nickname = str;
    }

    public final void setPostId(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.postId = str;
    }

    /**
     * Compares ids only; for example, RecordEntity(5) with nickname 'a' equals RecordEntity(5)
     * with nickname 'b'.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof RecordEntity) && this.recordId == ((RecordEntity) obj).recordId;
    }

    public final void setPostUrl(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.postUrl = str;
    }

    public final void setUpdateTime(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.updateTime = str;
    }

    public final void setUserId(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.userId = str;
    }

    /**
     * The hash comes from recordId alone, matching equals, so sets and maps treat rows with the
     * same id as one key.
     */
    public int hashCode() {
        return Long.hashCode(this.recordId);
    }

    /**
     * Lists every column for logging; each string field is wrapped in single quotes, and so is
     * hasSentUM.
     */
    public String toString() {
        StringBuilder newBuilder = HashBuilder.newBuilder("RecordEntity(id=");
        newBuilder.append(this.recordId);
        newBuilder.append(", createTime='");
        newBuilder.append(this.createTime);
        newBuilder.append("', faceUrl='");
        newBuilder.append(this.faceUrl);
        newBuilder.append("', hasCount=");
        newBuilder.append(this.hasCount);
        newBuilder.append(", dispenceCode=");
        newBuilder.append(this.dispenceCode);
        newBuilder.append(", relationCode=");
        newBuilder.append(this.relationCode);
        newBuilder.append(", successCode=");
        newBuilder.append(this.successCode);
        newBuilder.append(", postId='");
        newBuilder.append(this.postId);
        newBuilder.append("', postUrl='");
        newBuilder.append(this.postUrl);
        newBuilder.append("', taskId=");
        newBuilder.append(this.taskId);
        newBuilder.append(", totalCount=");
        newBuilder.append(this.totalCount);
        newBuilder.append(", updateTime='");
        newBuilder.append(this.updateTime);
        newBuilder.append("', userId='");
        newBuilder.append(this.userId);
        newBuilder.append("', nickname='");
        newBuilder.append(this.nickname);
        newBuilder.append("', coinCount='");
        newBuilder.append(this.coinCount);
        newBuilder.append("', hasSentUM='");
        newBuilder.append(this.hasSentUM);
        newBuilder.append("')");
        return newBuilder.toString();
    }
}
