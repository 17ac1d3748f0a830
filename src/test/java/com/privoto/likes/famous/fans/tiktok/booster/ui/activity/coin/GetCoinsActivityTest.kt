/*
 * Drives the coin pack screen through BillingPayManager and BillingClientImpl: listing the packs
 * with their prices, a flow left unpaid, a paid purchase refused by the signature check, and the
 * grant, database order and consume that follow handlePurchases. To get past the check, tests set
 * pendingCallback and callbackPending as a live purchase would and call handlePurchases on
 * manager.executor. Each test starts with 40 device coins and an empty MyApp.cache. Afterwards the
 * paid flag and the BillingPayManager singleton are cleared, so the next test gets a new manager.
 */
package com.privoto.likes.famous.fans.tiktok.booster.ui.activity.coin

import android.app.Activity
import android.os.Looper
import android.util.ArrayMap
import android.view.View
import android.widget.TextView
import com.billing.pay.BillingPayManager
import com.privoto.likes.famous.fans.tiktok.booster.MyApp
import com.privoto.likes.famous.fans.tiktok.booster.R
import com.privoto.likes.famous.fans.tiktok.booster.await
import com.privoto.likes.famous.fans.tiktok.booster.data.database.AppDatabase
import com.privoto.likes.famous.fans.tiktok.booster.resetAppState
import com.privoto.likes.famous.fans.tiktok.booster.ui.activity.main.MainActivity
import com.privoto.likes.famous.fans.tiktok.booster.views.BillingCallback
import com.privoto.likes.famous.fans.tiktok.booster.views.BillingClientImpl
import com.privoto.likes.famous.fans.tiktok.booster.views.BillingFlowParams
import com.privoto.likes.famous.fans.tiktok.booster.views.BillingResults
import com.privoto.likes.famous.fans.tiktok.booster.views.PurchaseDialog
import com.privoto.likes.famous.fans.tiktok.booster.views.PurchaseItem
import com.privoto.likes.famous.fans.tiktok.booster.views.SkuInfo
import com.privoto.likes.famous.fans.tiktok.booster.views.TikTokManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * J13 and J22: coin packs bought through BillingPayManager and the Play Billing stand-in, which
 * answers unpaid unless a test sets it paid. MyApp's key is no key, so the signature check refuses
 * every purchase; what follows a verified purchase is entered behind the check, at handlePurchases.
 */
@RunWith(RobolectricTestRunner::class)
class GetCoinsActivityTest {
    /**
     * Getters rather than fields, so each test reads the manager and client current at that
     * moment; they change once instance is cleared.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val manager get() = BillingPayManager.getInstance()
    private val client get() = manager.billingClient as BillingClientImpl

    @Before
    fun billingStarted() {
        // MyApp starts billing in the background
        assertTrue(await { (manager.billingClient as? BillingClientImpl)?.f === app && client.isReady && manager.localDb != null })
        TikTokManager.deviceCoins = 40
        // An empty cache keeps Store details loaded by an earlier test from satisfying this one.
        MyApp.cache = ArrayMap()
    }

    @After
    fun reset() {
        BillingClientImpl.setPaid(false)
        // Dropping the singleton makes getInstance build a new manager for the next test's
        // application.
        BillingPayManager.instance = null
        resetAppState()
    }

    private fun openCoins(): GetCoinsActivity {
        val coins = Robolectric.buildActivity(GetCoinsActivity::class.java).setup().get()
        // Store details reach the rows asynchronously, so this waits until every pack has them.
        assertTrue(await { coins.adapter.coins.all { it.augmentedSkuDetails != null } })
        return coins
    }

    private fun tapPack(coins: GetCoinsActivity, position: Int) {
        coins.binding.rvInApp.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /**
     * Lists the purchases the client still holds as owned; consumed purchases drop out of this
     * list.
     */
    private fun owned() = client.queryPurchases("inapp").purchasesList

    /** The Store sells the pack, paid, to no waiting flow: the purchase is owned and unconsumed. */
    private fun storeSells(sku: String, activity: Activity): PurchaseItem {
        BillingClientImpl.setPaid(true)
        val params = BillingFlowParams.newBuilder().setSkuDetails(SkuInfo("""{"productId":"$sku","type":"inapp"}""")).build()
        client.launchBillingFlow(activity, params)
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails the test unless exactly one purchase is owned after the sale.
        return owned().single()
    }

    /**
     * Returns null when no order row was written for the purchase's orderId.
     */
    private fun order(purchase: PurchaseItem) = AppDatabase.getInstance(app).purchaseOrderDao().getOrder(purchase.orderId)

    @Test
    fun mainsCoinsListThePacksWithPricesAndAnUnpaidFlowGrantsNothing() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.st_coin_num).performClick()
        // Skips any other activities Main started until the coins screen intent turns up.
        val next = generateSequence { shadowOf(app).nextStartedActivity }.first { it.component?.className == GetCoinsActivity::class.java.name }
        val coins = Robolectric.buildActivity(GetCoinsActivity::class.java, next).setup().get()
        assertTrue(await { coins.adapter.coins.all { it.augmentedSkuDetails != null } })

        val rows = (0 until 5).map { coins.binding.rvInApp.findViewHolderForAdapterPosition(it)!!.itemView }
        // Rows 0 to 4 are coins_200 to coins_5000 in that order; for example, row 1 is 500 coins
        // at $4.49.
        assertEquals(listOf("200", "500", "1000", "2000", "5000"), rows.map { it.findViewById<TextView>(R.id.tv_coins_num).text.toString() })
        assertEquals(listOf("$1.99", "$4.49", "$7.99", "$13.99", "$24.99"), rows.map { it.findViewById<TextView>(R.id.tv_price).text.toString() })
        assertEquals(listOf("coins_200", "coins_500", "coins_1000", "coins_2000", "coins_5000"), coins.adapter.coins.map { it.augmentedSkuDetails!!.sku })

        rows[0].performClick()
        // An unpaid flow clears pendingCallback without a purchase, so coins stay at 40 and
        // nothing is owned.
        assertTrue(await { manager.pendingCallback == null })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(40L, TikTokManager.deviceCoins)
        assertTrue(owned().isEmpty())
        assertFalse(ShadowDialog.getLatestDialog() is PurchaseDialog)
    }

    @Test
    fun purchaseWithABadSignatureIsRefusedAndLeftUnconsumed() {
        val coins = openCoins()
        BillingClientImpl.setPaid(true)
        tapPack(coins, 1)

        // Paid, so the purchase is owned, but the signature check refuses it: the callback is
        // dropped and the purchase stays unconsumed.
        assertTrue(await { owned().size == 1 && !manager.callbackPending && manager.pendingCallback == null })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(40L, TikTokManager.deviceCoins)
        // No order row is written for a refused purchase.
        assertNull(order(owned().single()))
        assertFalse(coins.isLoadingDialogShowing)
        assertFalse(ShadowDialog.getLatestDialog() is PurchaseDialog)
    }

    @Test
    fun verifiedPurchaseGrantsThePackOnceWritesItsOrderAndIsConsumed() {
        val coins = openCoins()
        // Row 1 is the 500-coin pack, which matches the sku sold below.
        val item = coins.adapter.coins[1]
        val purchase = storeSells("coins_500", coins)
        // as launchPurchaseFlow and onPurchasesUpdated leave it, past the signature check
        manager.pendingCallback = BillingCallback(coins, item, "coins_500")
        manager.callbackPending = true
        // The restore test below passes true here; this one passes false with a pending callback
        // set, as a live purchase would.
        manager.executor.execute { manager.handlePurchases(false, hashSetOf(purchase)) }

        assertTrue(await { ShadowDialog.getLatestDialog() is PurchaseDialog })
        // Example: 40 starting coins plus the 500 pack gives 540.
        assertEquals(540L, TikTokManager.deviceCoins)
        // Once consumed, the purchase no longer shows as owned and cannot be granted again.
        assertTrue(owned().isEmpty())
        assertTrue(await { order(purchase)?.sku == "coins_500" })
        assertFalse(manager.callbackPending)
        // a restore pass finds nothing left to grant
        manager.queryPurchases()
        // Idling, a pause for the executor, then idling again lets the query's background work and
        // its main-thread results complete.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Still 540, because the consumed purchase is not granted a second time.
        assertEquals(540L, TikTokManager.deviceCoins)
    }

    @Test
    fun restoreGrantsAnUnconsumedPurchaseOnceItHasPassedTheCheck() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Main's onResume loads the packs' Store details
        assertTrue(await { MyApp.cache.keys == MyApp.coinSkus.toSet() })
        val purchase = storeSells("coins_200", main)
        // the restore at setup refuses it with MyApp's key and leaves it owned
        manager.onSetupFinished(BillingResults.OK)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        Thread.sleep(300)
        // Coins still at 40 and one owned purchase show that the restore at setup granted nothing.
        assertEquals(40L, TikTokManager.deviceCoins)
        assertEquals(1, owned().size)

        // true takes the restore path, now past the signature check.
        manager.executor.execute { manager.handlePurchases(true, hashSetOf(purchase)) }

        // Example: 40 + 200 gives 240, and an order row is written for the purchase.
        assertTrue(await { TikTokManager.deviceCoins == 240L && order(purchase) != null })
        assertTrue(owned().isEmpty())
        assertEquals("coins_200", order(purchase)!!.sku)
    }
}
