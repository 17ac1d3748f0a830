/*
 * Sets up ads, remote config, an analytics SDK, the local database and Play billing when the
 * process starts, then credits coins for purchases that the billing listener reports. A reported
 * purchase goes to insertOrder, which saves or refreshes a database row keyed by order id, and to
 * checkOrder, which marks that row acknowledged and adds the SKU's coin amount to
 * TikTokManager.deviceCoins. Both run in GlobalScope coroutines on the IO dispatcher, so the work
 * is not tied to any screen. onCreate sets TikTokManager.context before billing starts, and every
 * database call in these paths relies on it.
 */
package com.privoto.likes.famous.fans.tiktok.booster

import android.annotation.SuppressLint
import android.content.Context
import android.util.ArrayMap
import androidx.multidex.MultiDex
import com.billing.pay.BillingPayManager
import com.privoto.likes.famous.fans.tiktok.booster.data.database.AppDatabase
import com.privoto.likes.famous.fans.tiktok.booster.ui.activity.coin.GetCoinsActivity
import com.privoto.likes.famous.fans.tiktok.booster.views.ActivityStack
import com.privoto.likes.famous.fans.tiktok.booster.views.AdManager
import com.privoto.likes.famous.fans.tiktok.booster.views.AdPlacement
import com.privoto.likes.famous.fans.tiktok.booster.views.AdsHelper
import com.privoto.likes.famous.fans.tiktok.booster.views.AnalyticsTracker2
import com.privoto.likes.famous.fans.tiktok.booster.views.AppConfigInitializer
import com.privoto.likes.famous.fans.tiktok.booster.views.AugmentedSkuDetails
import com.privoto.likes.famous.fans.tiktok.booster.views.BillingConfig
import com.privoto.likes.famous.fans.tiktok.booster.views.PurchaseItem
import com.privoto.likes.famous.fans.tiktok.booster.views.TikTokManager
import com.privoto.likes.famous.fans.tiktok.booster.views.UpgradeContext
import com.privoto.likes.famous.fans.tiktok.booster.views.WatchAdCountEntity
import com.privoto.likes.famous.fans.tiktok.booster.views.initAds
import com.privoto.likes.famous.fans.tiktok.booster.views.setDebugMode
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MyApp : UpgradeContext() {
    companion object {
        @SuppressLint("StaticFieldLeak")
        lateinit var sInstance: Context
        @JvmField
        val coinSkus: List<String> = listOf("coins_200", "coins_500", "coins_1000", "coins_2000", "coins_5000")
        @JvmField
        var cache: ArrayMap<String, AugmentedSkuDetails> = ArrayMap()

        @JvmStatic
        fun getInstance(): Context = sInstance
    }


    override fun onCreate() {
        // Assigned before any other setup runs, so code called from these initializers can already
        // use getInstance.
        sInstance = this
        setDebugMode(false)
        initAds(this, AdPlacement.splash)
        AppConfigInitializer.initConfig(this)
        AdManager.get().init(this)

        AdsHelper.init(this);
        super.onCreate()
        UMConfigure.init(
            this,
            "YOUR_UMENG_APP_KEY",
            "GP",
            UMConfigure.DEVICE_TYPE_PHONE,
            ""
        )
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
        AppDatabase.getInstance(this)
        TikTokManager.context = this
        // Billing setup runs on a background thread, so onCreate returns without waiting for it.
        GlobalScope.launch {
            withContext(Dispatchers.IO) {//切换协程到子线程中
                startBilling()
            }
        }
        AnalyticsTracker2.reportOpenApp()
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // MultiDex must be installed here, before any class from a secondary dex file is loaded.
        MultiDex.install(this)
    }

    private fun startBilling() {
        BillingPayManager.getInstance().initialize(this, object : BillingConfig {
            override fun productIds(): List<String> {
                return coinSkus
            }

            override fun publicKey(): String {
                return "YOUR_GOOGLE_PLAY_LICENSE_KEY"
            }

            override fun nonConsumableIds(): List<String>? {
                return null
            }

            override fun subscriptionIds(): List<String>? {
                return null
            }

        }, object : BillingPayManager.PurchaseListener {
            override fun onPurchase(item: PurchaseItem?) {
                item?.let {
                    // While GetCoinsActivity is on the stack, this listener records nothing and
                    // credits no coins.
                    if (ActivityStack.findActivity(GetCoinsActivity::class.java) == null) {
                        insertOrder(it)
                        checkOrder(it)
                    }
                }

            }

        })
    }


    /**
     * Reuses the stored row for the order id when there is one, otherwise builds a new entity. It
     * then overwrites the purchase fields and the current uid and uniqueId, and saves the row. A
     * repeated callback for the same order therefore reuses the same order id instead of adding a
     * new one.
     */
    fun insertOrder(item: PurchaseItem) {
        GlobalScope.launch(Dispatchers.Main) {
            withContext(Dispatchers.IO) {
                var issueOrder =
                    AppDatabase.getInstance(TikTokManager.context).purchaseOrderDao()
                        .getOrder(item.orderId) ?: WatchAdCountEntity(item.orderId)
                issueOrder.setPurchaseTime(item.purchaseTime)
                issueOrder.setPurchaseToken(item.purchaseToken)
                issueOrder.setPurchaseState(item.purchaseState)
                issueOrder.setSignature(item.signature)
                issueOrder.setSku(item.sku)
                issueOrder.setUid(TikTokManager.uid)
                issueOrder.setUniqueId(TikTokManager.uniqueId)
                AppDatabase.getInstance(TikTokManager.context).purchaseOrderDao()
                    .insertOrder(issueOrder)
            }
        }
    }


    /**
     * Runs in its own coroutine, separate from the one insertOrder starts, so the order row may
     * not exist yet when acknowledgeOrder looks it up.
     */
    private fun checkOrder(item: PurchaseItem) {
        GlobalScope.launch(Dispatchers.Main) {
            withContext(Dispatchers.IO) {
                // The coin total is written last, so if any earlier step throws, the stack trace
                // is printed and deviceCoins stays unchanged.
                try {
                    acknowledgeOrder(item)
                    val deviceCoins = TikTokManager.deviceCoins
                    // For "coins_2000", splitting on "_" gives ["coins", "2000"], so 2000 is added
                    // to the current total.
                    val sku = item.sku
                    // SKU ids look like "coins_500"; the suffix is the coin amount
                    TikTokManager.deviceCoins = deviceCoins + sku.split("_")[1].toLong()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }


    /**
     * Only sets the local acknowledged flag on the stored row. If no row exists yet, it calls
     * insertOrder, which starts a new coroutine and saves the row without setting that flag.
     */
    private fun acknowledgeOrder(item: PurchaseItem) {
        var issueOrder =
            AppDatabase.getInstance(TikTokManager.context).purchaseOrderDao()
                .getOrder(item.orderId)
        if (issueOrder != null)
        {
            issueOrder?.setAcknowledged(true)
            AppDatabase.getInstance(TikTokManager.context).purchaseOrderDao()
                .updateOrder(issueOrder)
        } else {
            insertOrder(item)
        }
    }

}
