package com.privoto.likes.famous.fans.tiktok.booster.views

import com.privoto.likes.famous.fans.tiktok.booster.data.database.AppDatabase
import com.privoto.likes.famous.fans.tiktok.booster.ui.activity.OrderActivity

// Reports every finished record whose hasSentUM flag is not set yet and stores it as sent.
fun unsentRecords(activity: OrderActivity) {
    // recordDao().getAllRecords() returns a plain (blocking) List
    val allRecords = AppDatabase.getInstance(TikTokManager.context)
        .recordDao().getAllRecords()

    for (item in allRecords) {
        if (!item.hasSentUM && item.successCode == 1) {
            OrderActivity.trackFinishEvent(activity, item)
            // The flag is stored right after each report, so a later run skips this record even if
            // a later item fails.
            item.hasSentUM = true
            AppDatabase.getInstance(TikTokManager.context)
                .recordDao().updateRecord(item)
        }
    }
}
