/*
 * Loads the user's task records of one task type from the backend, passes each through the local
 * record DAO and publishes the stored results in records. Guests, a pending relogin or no network
 * skip the load silently and leave records unchanged.
 */
package com.privoto.likes.famous.fans.tiktok.booster.ui.fragment.history

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.privoto.likes.famous.fans.tiktok.booster.data.database.AppDatabase
import com.privoto.likes.famous.fans.tiktok.booster.views.TikTokLikeApi
import com.privoto.likes.famous.fans.tiktok.booster.views.AppUtils
import com.privoto.likes.famous.fans.tiktok.booster.views.RecordEntity
import com.privoto.likes.famous.fans.tiktok.booster.views.TikTokManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.ArrayList

class HistoryViewModel : ViewModel() {
    @JvmField
    var records = MutableLiveData<ArrayList<RecordEntity>>().also {
        it.value = ArrayList()
    }

    fun getHistoryRecord(taskType: Int) {
        if (TikTokManager.isGuest) return

        if (TikTokLikeApi.needRelogin) return

        if (!AppUtils.isNetworkAvailable(TikTokManager.context)) return

        viewModelScope.launch {
            val taskProgressData = withContext(Dispatchers.IO) {
                try {
                    // Page 1 with size Int.MAX_VALUE asks for every record in a single page.
                    TikTokLikeApi.getTaskProgress(1, 1, Int.MAX_VALUE, taskType)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }

            // A null response, data or record list publishes nothing, while an empty list
            // publishes an empty list.
            taskProgressData?.data?.records?.let {
                val data = ArrayList<RecordEntity>()
                for (record in it) {
                    // Each record is replaced by what saveRecord returns, and the order stays the
                    // same.
                    data.add(AppDatabase.getInstance(TikTokManager.context).recordDao().saveRecord(record))
                }

                records.value = data
            }
        }
    }
}
