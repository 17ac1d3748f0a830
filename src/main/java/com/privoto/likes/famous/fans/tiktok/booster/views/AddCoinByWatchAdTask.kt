/*
 * Credits the coins for one watched ad, then on the IO dispatcher lowers today's watch record or
 * creates one, and takes the result of getTodayCoins as the count left. It sends an analytics
 * event when that count is zero or below, then starts WatchAdCountCoroutine in the view model's
 * scope.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views

import androidx.lifecycle.viewModelScope
import com.privoto.likes.famous.fans.tiktok.booster.MyApp
import com.privoto.likes.famous.fans.tiktok.booster.data.database.AppDatabase
import com.privoto.likes.famous.fans.tiktok.booster.ui.activity.coin.GetCoinsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Date

suspend fun addCoinByWatchAdTask(model: GetCoinsViewModel) {
    val leftAdCount = withContext(Dispatchers.IO) {
        model.updateUserCoins(TikTokManager.deviceCoins + TikTokManager.watchAdCoins)
        // Records are keyed by this local-date string, so a new day finds no row and starts a
        // fresh count.
        val today = SimpleDateFormat("yyyy/MM/dd").format(Date())
        var record = AppDatabase.getInstance(MyApp.getInstance()).watchAdCountDao().findByDate(today)
        if (record != null) {
            record.count = record.count - 1
            AppDatabase.getInstance(MyApp.getInstance()).watchAdCountDao().update(record)
        }

        if (record == null) {
            // The first watch of the day starts the count at DAILY_AD_WATCHES - 1, which counts this
            // watch.
            val newRecord = OrderRecord(today).apply { count = TikTokManager.DAILY_AD_WATCHES - 1 }
            AppDatabase.getInstance(MyApp.getInstance()).watchAdCountDao().insert(newRecord)
        }
        model.getTodayCoins();
    }
    if (leftAdCount<=0) {
        AnalyticsTracker2.sendEvent("watch_ads_all")
    }

    // This is launched rather than awaited, so the function returns without waiting for
    // WatchAdCountCoroutine.
    model.viewModelScope.launch {
        WatchAdCountCoroutine(model)()
    }
}
