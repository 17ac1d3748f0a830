/*
 * Tracks how many lucky-wheel spins remain today and exposes the number as LiveData.
 * refreshCanSpinCount reads the record for today's date on the IO dispatcher, or creates one if
 * none exists, and then sets canSpinCount in viewModelScope. Observers see 0 until the first
 * refresh finishes.
 */
package com.privoto.likes.famous.fans.tiktok.booster.ui.activity.luckywheel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.privoto.likes.famous.fans.tiktok.booster.MyApp
import com.privoto.likes.famous.fans.tiktok.booster.base.BaseViewModel
import com.privoto.likes.famous.fans.tiktok.booster.data.database.AppDatabase
import com.privoto.likes.famous.fans.tiktok.booster.views.DailySpinRecord
import com.privoto.likes.famous.fans.tiktok.booster.views.TikTokManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Date

class LuckyWheelViewModel : BaseViewModel() {
    var canSpinCount = MutableLiveData<Int>().apply {
        value = 0
    }


    fun refreshCanSpinCount() {
        viewModelScope.launch {
            val count = withContext(Dispatchers.IO) {
                try {
                    // The key has day resolution in the device's default time zone, so a new
                    // record, with a fresh count, starts when the local date changes.
                    val currDate = SimpleDateFormat("yyyy/MM/dd").format(Date())
                    val currDay = AppDatabase.getInstance(MyApp.getInstance()).spanWheelCountDao()
                        .getByDate(currDate)
                    if (currDay != null) {
                        currDay.count
                    } else {
                        // First visit today: store a new record and start with the full count
                        AppDatabase.getInstance(MyApp.getInstance()).spanWheelCountDao()
                            .insertOrUpdate(DailySpinRecord(currDate))
                        // The new day's count is returned directly as DAILY_SPINS, without reading
                        // back the inserted record.
                        TikTokManager.DAILY_SPINS
                    }
                } catch (e: Exception) {
                    // Any database failure sets zero spins and replaces whatever value was shown
                    // before.
                    e.printStackTrace()
                    0
                }
            }
            // This runs after withContext returns, back on viewModelScope's main dispatcher, which
            // setValue requires.
            canSpinCount.value = count
        }
    }
}
