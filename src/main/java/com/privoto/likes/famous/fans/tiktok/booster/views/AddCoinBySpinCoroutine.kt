/*
 * Records one lucky wheel spin and credits the coins it won. On the IO dispatcher it loads the
 * spin record keyed by today's date, then either decrements it or inserts a new one. Back on the
 * caller's context it has the view model refresh the spin count and set the coin total. The
 * database write ends before the refresh, so the refreshed count already includes this spin.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views

import android.annotation.SuppressLint
import com.privoto.likes.famous.fans.tiktok.booster.ui.activity.luckywheel.LuckyWheelViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.privoto.likes.famous.fans.tiktok.booster.data.database.AppDatabase
import com.privoto.likes.famous.fans.tiktok.booster.MyApp
import java.text.SimpleDateFormat
import java.util.Date

class AddCoinBySpinCoroutine(
    private val viewModel: LuckyWheelViewModel,
    private val coinAmount: Int
) {
    suspend operator fun invoke() {

        // Use up one of today's spins, creating today's record if there is none yet
        withContext(Dispatchers.IO) {
            @SuppressLint("SimpleDateFormat")
            val format = SimpleDateFormat("yyyy/MM/dd")
            // The key is the local date with slashes, so the first spin after midnight starts a
            // new record.
            val today = format.format(Date())
            val spanWheelCountDao =
                AppDatabase.getInstance(MyApp.getInstance()).spanWheelCountDao()
            val dailySpinRecord = spanWheelCountDao.findByDate(today)
            if (dailySpinRecord != null) {
                // No lower bound is checked here; count drops by one on every call.
                dailySpinRecord.count--
                spanWheelCountDao.update(dailySpinRecord)
            }
            if (dailySpinRecord == null) {
                // The first spin of the day saves DAILY_SPINS - 1, so this spin is already
                // counted.
                spanWheelCountDao.insert(DailySpinRecord(today)
                    .also { it.count = TikTokManager.DAILY_SPINS -1})
            }
        }

        viewModel.refreshCanSpinCount()

        // The total is TikTokManager.deviceCoins as read at this moment plus the prize, passed
        // whole to updateUserCoins.
        viewModel.updateUserCoins(TikTokManager.deviceCoins + coinAmount)
    }


}
