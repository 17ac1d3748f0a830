/*
 * Loads the signed-in user's order records for one order type and publishes them through LiveData
 * for the UI to observe. getOrderRecord checks the guest, relogin and network state, then runs
 * loadOrderRecords on the IO dispatcher and assigns the result back on the ViewModel's scope.
 * loadOrderRecords sends two progress queries, merges their records and saves each one through the
 * record DAO to get the entities it returns.
 */
package com.privoto.likes.famous.fans.tiktok.booster.ui.fragment.order

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.privoto.likes.famous.fans.tiktok.booster.bean.api.progress.Record
import com.privoto.likes.famous.fans.tiktok.booster.data.database.AppDatabase
import com.privoto.likes.famous.fans.tiktok.booster.views.AppUtils
import com.privoto.likes.famous.fans.tiktok.booster.views.TikTokLikeApi
import com.privoto.likes.famous.fans.tiktok.booster.views.RecordEntity
import com.privoto.likes.famous.fans.tiktok.booster.views.TikTokManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class OrderViewModel : ViewModel() {

    @JvmField
    var orders = MutableLiveData<ArrayList<RecordEntity>>().apply { value = ArrayList() }

    fun getOrderRecord(orderType: Int) {
        // For guests, a pending relogin or no network, no request is made and the current list
        // stays as it is.
        if (TikTokManager.isGuest) {
            return
        }
        if (TikTokLikeApi.needRelogin || !AppUtils.isNetworkAvailable(TikTokManager.context)) {
            return
        }

        viewModelScope.launch {
            // withContext resumes on viewModelScope's main dispatcher, so the LiveData value is
            // set off the IO thread, and clearing the ViewModel cancels the load.
            orders.value = withContext(Dispatchers.IO) {
                loadOrderRecords(orderType)
            }
        }
    }

    private suspend fun loadOrderRecords(orderType: Int): ArrayList<RecordEntity> {
        val rListAll = ArrayList<Record>()

        // Each query fails to null on its own, so records from one request still get through when
        // the other throws.
        val all = try {
            TikTokLikeApi.getTaskProgress(
                0, 1, Integer.MAX_VALUE,
                orderType
            )
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        val allSucceed = try {
            TikTokLikeApi.getTaskProgress(
                2, 1, Integer.MAX_VALUE,
                orderType
            )
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        try {
            // Successful records of the second query are merged in only when the first query returned records
            all?.data?.records?.let {
                rListAll.addAll(it)
                allSucceed?.data?.records?.forEach { record ->
                    if (record.isSuccess == 1) {
                        rListAll.add(record)
                    }
                }
            }
            // When the first query gives no record list, every record of the second is taken, not
            // only those with isSuccess 1; for example, second records with isSuccess 0, 1, 1 all
            // give three entries.
            if (all?.data?.records == null) {
                allSucceed?.data?.records?.let {
                    rListAll.addAll(it)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val rList = rListAll
        val ret = ArrayList<RecordEntity>()
        for (r in rList) {
            // The caller wraps this in Dispatchers.IO, so these per-record database writes stay
            // off the main thread.
            val entity = AppDatabase.getInstance(TikTokManager.context).recordDao().saveRecord(r)
            ret.add(entity)
        }
        return ret
    }
}
