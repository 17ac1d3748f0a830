/*
 * Declares Room access to stored follow and like records: saveRecord turns a backend Record into a
 * RecordEntity row, which callers may change and pass to updateRecord, and getAllRecords reads the
 * stored rows back.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import androidx.room.Dao;

import com.privoto.likes.famous.fans.tiktok.booster.bean.api.progress.Record;

import java.util.List;

/**
 * Data access for the record table, the local copy of the user's follow and like orders.
 */
@Dao
public interface RecordDao2 {
    /**
     * Stores the backend's record under its id, merged into the stored one, and returns the row.
     */
    RecordEntity saveRecord(Record record);

    void updateRecord(RecordEntity recordEntity);

    List<RecordEntity> getAllRecords();
}
