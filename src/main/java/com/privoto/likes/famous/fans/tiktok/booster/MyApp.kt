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
import com.privoto.likes.famous.fans.tiktok.booster.views.AnalyticsTracker
import com.privoto.likes.famous.fans.tiktok.booster.views.AppConfigInitializer
import com.privoto.likes.famous.fans.tiktok.booster.views.AppDispatchers
import com.privoto.likes.famous.fans.tiktok.booster.views.AppScope
import com.privoto.likes.famous.fans.tiktok.booster.views.AugmentedSkuDetails
import com.privoto.likes.famous.fans.tiktok.booster.views.IssueOrderEntity
import com.privoto.likes.famous.fans.tiktok.booster.views.PayConfig
import com.privoto.likes.famous.fans.tiktok.booster.views.PurchaseItem
import com.privoto.likes.famous.fans.tiktok.booster.views.TikTokManager
import com.privoto.likes.famous.fans.tiktok.booster.views.UpgradeContext
import com.privoto.likes.famous.fans.tiktok.booster.views.initAds
import com.privoto.likes.famous.fans.tiktok.booster.views.launch
import com.privoto.likes.famous.fans.tiktok.booster.views.setDebugMode
import com.privoto.likes.famous.fans.tiktok.booster.views.withContext
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure

class MyApp : UpgradeContext() {
    companion object {
        @SuppressLint("StaticFieldLeak")
        lateinit var sInstance: Context
        val coinSkus: List<String> = listOf("coins_200", "coins_500", "coins_1000", "coins_2000", "coins_5000")
        var skuDetailsMap: ArrayMap<String, AugmentedSkuDetails> = ArrayMap()
    }


    override fun onCreate() {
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
        TikTokManager.setContext(this)
        AppScope.scope.launch {
            withContext(AppDispatchers.io) {//切换协程到子线程中
                startBilling()
            }
        }
        AnalyticsTracker.reportOpenApp()
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        MultiDex.install(this)
    }

    private fun startBilling() {
        BillingPayManager.getInstance().initialize(this, object : PayConfig {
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
            override fun onPurchaseCallBack(item: PurchaseItem?) {
                item?.let {
                    if (ActivityStack.findActivity(GetCoinsActivity::class.java) == null) {
                        insertOrder(it)
                        checkOrder(it)
                    }
                }

            }

        })
    }


    fun insertOrder(item: PurchaseItem) {
        AppScope.scope.launch(AppDispatchers.main) {
            withContext(AppDispatchers.io) {
                var issueOrder =
                    AppDatabase.getInstance(TikTokManager.context).issueOrderDao()
                        .getOrder(item.orderId) ?: IssueOrderEntity(item.orderId)
                issueOrder.setPurchaseTime(item.purchaseTime)
                issueOrder.setPurchaseToken(item.purchaseToken)
                issueOrder.setAmount(item.amount)
                issueOrder.setSignature(item.signature)
                issueOrder.setSku(item.sku)
                issueOrder.setUid(TikTokManager.getUid2())
                issueOrder.setUniqueId(TikTokManager.getUniqueId())
                AppDatabase.getInstance(TikTokManager.context).issueOrderDao()
                    .insertOrder(issueOrder)
            }
        }
    }


    private fun checkOrder(item: PurchaseItem) {
        AppScope.scope.launch(AppDispatchers.main) {
            withContext(AppDispatchers.io) {
                try {
                    acknowledgeOrder(item)
                    val deviceCoins = TikTokManager.getDeviceCoins()
                    val sku = item.sku
                    // SKU ids look like "coins_500"; the suffix is the coin amount
                    TikTokManager.setDeviceCoins(deviceCoins + sku.split("_")[1].toLong())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }


    private fun acknowledgeOrder(item: PurchaseItem) {
        var issueOrder =
            AppDatabase.getInstance(TikTokManager.context).issueOrderDao()
                .getOrder(item.orderId)
        if (issueOrder != null)
        {
            issueOrder?.setAcknowledged(true)
            AppDatabase.getInstance(TikTokManager.context).issueOrderDao()
                .updateOrder(issueOrder)
        } else {
            insertOrder(item)
        }
    }

}
