/*
 * Shows the user's order history as tabbed pages in a ViewPager, with a native ad view and an
 * interstitial ad when leaving the screen. On start it syncs task records from the backend into
 * the local database, and a helper reports completed orders to analytics with how long they took.
 * Both of those helpers can be called from outside through the companion object. The coroutine
 * scope lives only as long as the activity and is cancelled in onDestroy.
 */
package com.privoto.likes.famous.fans.tiktok.booster.ui.activity

import android.content.Intent
import android.view.View
import androidx.viewbinding.ViewBinding
import androidx.viewpager.widget.ViewPager
import com.privoto.likes.famous.fans.tiktok.booster.adapter.VpOrderHistoryAdapter
import com.privoto.likes.famous.fans.tiktok.booster.base.BaseActivity
import com.privoto.likes.famous.fans.tiktok.booster.bean.api.progress.TaskProgressData
import com.privoto.likes.famous.fans.tiktok.booster.data.database.AppDatabase
import com.privoto.likes.famous.fans.tiktok.booster.databinding.ActivityOrderBinding
import com.privoto.likes.famous.fans.tiktok.booster.ui.activity.main.MainActivity
import com.privoto.likes.famous.fans.tiktok.booster.views.AdPlacement
import com.privoto.likes.famous.fans.tiktok.booster.views.AppUtils
import com.privoto.likes.famous.fans.tiktok.booster.views.AnalyticsTracker2
import com.privoto.likes.famous.fans.tiktok.booster.views.NetworkCheckCallback
import com.privoto.likes.famous.fans.tiktok.booster.views.PreloadConfig
import com.privoto.likes.famous.fans.tiktok.booster.views.RecordEntity
import com.privoto.likes.famous.fans.tiktok.booster.views.TikTokLikeApi
import com.privoto.likes.famous.fans.tiktok.booster.views.TikTokManager
import com.privoto.likes.famous.fans.tiktok.booster.views.sendToUm
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat

class OrderActivity : BaseActivity() {
    companion object {
        /**
         * Exposed as a static field; the list holds only MainActivity's class.
         */
        @JvmField
        val activityClasses: List<Class<*>> = listOf(MainActivity::class.java)

        @JvmField
        val trackingEvents = listOf(
            AdPlacement.TIK_LIKE_INTER_EXIT_ORDER
        )

        /** Reports a finished order once (views/UnsentRecordsCoroutine). */
        fun trackFinishEvent(activity: OrderActivity, record: RecordEntity) = activity.reportFinishEvent(record)

        /** Stores the backend's follow (1) or like (2) tasks (views/FollowRequestCoroutine, LikeRequestCoroutine). */
        @JvmStatic
        suspend fun syncRecords(activity: OrderActivity, recordId: Int) = activity.syncRecords(recordId)
    }

    /**
     * Main-thread scope owned by this activity; everything launched here is cancelled in
     * onDestroy.
     */
    private val scope = MainScope()
    private lateinit var mBinding: ActivityOrderBinding
    private lateinit var mAdapter: VpOrderHistoryAdapter

    /**
     * 按订单类型和数量上报完成事件，附带下单到完成的耗时
     */
    private fun reportFinishEvent(record: RecordEntity) {
        // The pattern must match both timestamps; SimpleDateFormat.parse throws if a string does
        // not begin with this layout.
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val start = format.parse(record.createTime) ?: return
        val end = format.parse(record.updateTime) ?: return

        // 计算耗时：天 > 小时 > 分钟
        val diff = end.time - start.time
        // Integer division truncates, so a 90-minute order gives days 0, hours 1, minutes 90 and
        // is reported as "1 h", 45 minutes gives "45 m", and 26 hours gives "1 d".
        val days = diff / 86400000
        val hours = diff / 3600000
        val minutes = diff / 60000
        val duration = if (days.toInt() > 0) {
            "$days d"
        } else if (hours.toInt() <= 0) {
            "$minutes m"
        } else {
            "$hours h"
        }

        // A postId starting with "p" counts as a heart (like) order, anything else as a follow
        // order.
        if (record.postId.startsWith("p")) {
            // totalCount must exactly equal one of these package sizes; any other amount sends no
            // event.
            when (record.totalCount) {
                10.0 -> AnalyticsTracker2.sendEventWithParam("finish_10_heart", duration)
                20.0 -> AnalyticsTracker2.sendEventWithParam("finish_20_heart", duration)
                50.0 -> AnalyticsTracker2.sendEventWithParam("finish_50_heart", duration)
                100.0 -> AnalyticsTracker2.sendEventWithParam("finish_100_heart", duration)
                300.0 -> AnalyticsTracker2.sendEventWithParam("finish_300_heart", duration)
            }
        } else {
            when (record.totalCount) {
                5.0 -> AnalyticsTracker2.sendEventWithParam("finish_5_follow", duration)
                20.0 -> AnalyticsTracker2.sendEventWithParam("finish_20_follow", duration)
                50.0 -> AnalyticsTracker2.sendEventWithParam("finish_50_follow", duration)
                100.0 -> AnalyticsTracker2.sendEventWithParam("finish_100_follow", duration)
                200.0 -> AnalyticsTracker2.sendEventWithParam("finish_200_follow", duration)
            }
        }
    }

    /**
     * Returns silently for guests, when a re-login is pending or when offline, so nothing is
     * fetched or saved in those cases.
     */
    private suspend fun syncRecords(recordId: Int) {
        if (TikTokManager.isGuest) {
            return
        }
        if (TikTokLikeApi.needRelogin) {
            return
        }
        if (!AppUtils.isNetworkAvailable(TikTokManager.context)) {
            return
        }

        // The network query runs on the IO dispatcher, then execution returns to the caller's
        // context for the database writes.
        val data: TaskProgressData? = withContext(Dispatchers.IO) {
            TikTokLikeApi.getInstance().queryHistoryDetail(recordId)
        }
        // A null response, null data or null record list leaves the database unchanged.
        val records = data?.data?.records

        records?.forEach { task ->
            AppDatabase.getInstance(TikTokManager.context)
                .recordDao().saveRecord(task)
        }
    }

    /**
     * Must run before initView, since every other method reads the lateinit mBinding assigned
     * here.
     */
    override fun getBinding(): ViewBinding {
        mBinding = ActivityOrderBinding.inflate(layoutInflater)
        return mBinding
    }

    override fun initView() {
        // Tab setup is deferred until the pager's queued message runs, so mAdapter is not assigned
        // until then.
        mBinding.vpOrder.post { setupTabs() }

        mBinding.viewAb.loadAd(this, AdPlacement.ORDER_NATIVE)

        mBinding.ivBack.setOnClickListener { onBackClick(it) }
        mBinding.tvHistoryBtn.setOnClickListener { onHistoryClick(it) }

        // Requests the backend's history with record id 0.
        scope.launch { syncRecords(0) }
        scope.launch { sendToUm(scope, this@OrderActivity) }
    }

    /**
     * 点击历史
     */
    private fun onHistoryClick(view: View) {
        AnalyticsTracker2.sendEventWithParam("order", "history_click")

        startActivity(Intent(this, HistoryActivity::class.java))
    }

    /**
     * 点击返回
     */
    private fun onBackClick(view: View) {
        onBackPressed()
    }

    /**
     * 初始化TabLayout和ViewPager
     */
    private fun setupTabs() {
        // Linking first lets the TabLayout rebuild its tabs when the adapter is assigned below, so
        // tabCount in the loop reflects the adapter's pages.
        mBinding.tabLayout.setupWithViewPager(mBinding.vpOrder)

        // 初始化Adapter
        mAdapter = VpOrderHistoryAdapter(true, supportFragmentManager)
        mBinding.vpOrder.adapter = mAdapter

        // 设置自定义TabView
        for (i in 0 until mBinding.tabLayout.tabCount) {
            val tab = mBinding.tabLayout.getTabAt(i)
            // Replaces each tab's default view with the adapter's custom view for that position.
            tab?.customView = mAdapter.createTabView(this, i)
        }

        // 监听ViewPager滑动事件，更新Tab样式
        mBinding.vpOrder.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                // 更新TabView的状态
                mAdapter.selectTab(position)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })

        // 切换到Intent指定的页面
        val index = intent.getIntExtra("ORDER_PAGE", 0)
        mBinding.vpOrder.setCurrentItem(index, true)
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops a still-running sync or report from continuing after the activity is
        // gone.
        scope.cancel()
        mBinding.viewAb.destroyAd()
    }

    override fun onBackPressed() {
        // The real back navigation happens only when the ad flow calls onComplete.
        val onCPCallBack = object : NetworkCheckCallback {
            override fun onComplete() {
                // Calls BaseActivity's onBackPressed directly; calling this override again would
                // show the ad once more instead of leaving.
                super@OrderActivity.onBackPressed()
            }
        }
        val placement = AdPlacement.TIK_LIKE_INTER_EXIT_ORDER
        // Configuration is loaded before getInstance() is used to show the exit interstitial.
        PreloadConfig.load()
        PreloadConfig.getInstance().showAd(this, placement, onCPCallBack)
    }
}
