/*
 * Backs the coin store screen by building five purchasable coin tiers with their displayed prices,
 * keeping a per-day count in the database, and crediting coins after a purchase. loadCoinsList
 * calls createCoinsItem once per tier and publishes the result through coinsList. checkOrder runs
 * on the IO dispatcher and records the purchase before adding the purchased count to
 * TikTokManager.deviceCoins.
 */
package com.privoto.likes.famous.fans.tiktok.booster.ui.activity.coin

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.privoto.likes.famous.fans.tiktok.booster.MyApp
import com.privoto.likes.famous.fans.tiktok.booster.base.BaseViewModel
import com.privoto.likes.famous.fans.tiktok.booster.bean.CoinsItemBean
import com.privoto.likes.famous.fans.tiktok.booster.data.database.AppDatabase
import com.privoto.likes.famous.fans.tiktok.booster.views.AppUtils
import com.privoto.likes.famous.fans.tiktok.booster.views.OrderRecord
import com.privoto.likes.famous.fans.tiktok.booster.views.PurchaseItem
import com.privoto.likes.famous.fans.tiktok.booster.views.TikTokManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Date

class GetCoinsViewModel : BaseViewModel() {

    @JvmField
    var coinsList = MutableLiveData<ArrayList<CoinsItemBean>>()
    @JvmField
    var balance = MutableLiveData(TikTokManager.DAILY_AD_WATCHES)

    @SuppressLint("SimpleDateFormat")
    fun getTodayCoins(): Int {
        val format = SimpleDateFormat("yyyy/MM/dd")
        val key = format.format(Date())
        val dao = AppDatabase.getInstance(MyApp.getInstance()).watchAdCountDao()
        val count = dao.getOrderByDate(key)?.count
        // No record for today yet: create one and fall back to the default count
        val count1 = count ?: kotlin.run {
            dao.insert(OrderRecord(key))
            TikTokManager.DAILY_AD_WATCHES
        }
        return count1
    }

    /**
     * pos indexes MyApp.coinSkus, so it must fall within that list. The displayed price comes from
     * AppUtils.getPrice, with price as the fallback. When a cached SKU exists, its price is saved
     * only after realPrice is computed, so the saved price affects later calls, not this one.
     */
    fun createCoinsItem(coin: Int, getCoin: Int, giveCoin: Int, price: String, last: String, pos: Int): CoinsItemBean {
        val mContext = TikTokManager.context
        val realPrice = AppUtils.getPrice(
            mContext,
            MyApp.coinSkus[pos],
            price
        )
        val sku = MyApp.cache[MyApp.coinSkus[pos]]?.apply {
            AppUtils.savePrice(mContext, MyApp.coinSkus[pos], this.price)
        }
        return CoinsItemBean(
            coin,
            getCoin,
            giveCoin,
            realPrice,
            last,
            sku
        )
    }

    /**
     * handleResult is invoked on the IO thread, not the main thread. On an exception, the whole
     * check is launched again and this attempt reports false.
     */
    fun checkOrder(count: Int, purchase: PurchaseItem, handleResult: (Boolean) -> Unit) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                try {
                    updateOrCreateOrder(purchase)
                    updateUserCoins(TikTokManager.deviceCoins + count)
                    handleResult(true)
                } catch (e: Exception) {
                    checkOrder(count, purchase, handleResult)
                    handleResult(false)
                }
            }
        }
    }

    fun loadCoinsList(): ArrayList<CoinsItemBean> {
        val list = ArrayList<CoinsItemBean>()
        list.add(createCoinsItem(200, 40, 20, "$1.99", "0%", 0))
        list.add(createCoinsItem(500, 100, 50, "$4.49", "10%", 1))
        list.add(createCoinsItem(1000, 200, 100, "$7.99", "20%", 2))
        list.add(createCoinsItem(2000, 400, 200, "$13.99", "30%", 3))
        list.add(createCoinsItem(5000, 1000, 500, "$24.99", "50%", 4))
        // Setting value directly requires the main thread.
        coinsList.value = list
        return list
    }

}
