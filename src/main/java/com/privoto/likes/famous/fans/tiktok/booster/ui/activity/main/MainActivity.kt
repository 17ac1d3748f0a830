/*
 * Runs the app's main screen. initView builds a pager of four fragments, created once and kept for
 * the activity's life, and ties the bottom navigation to it. A tab chosen there turns the page,
 * which in turn sets the toolbar title and the visibility of the bars, and may show a one-time
 * guide. The coin balance is read from TikTokManager by loadUserData on start, on every resume and
 * after the tab-change ad step, and a rise since the last read is flashed for two seconds. A
 * connectivity receiver, registered in initView and unregistered in onDestroy, feeds
 * MainViewModel's network state, and Back first closes the Hearts exchange, then asks before
 * leaving.
 */
package com.privoto.likes.famous.fans.tiktok.booster.ui.activity.main

import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import androidx.viewpager.widget.ViewPager
import com.privoto.likes.famous.fans.tiktok.booster.R
import com.privoto.likes.famous.fans.tiktok.booster.base.BaseActivity
import com.privoto.likes.famous.fans.tiktok.booster.data.database.AppDatabase
import com.privoto.likes.famous.fans.tiktok.booster.databinding.ActivityExitNativeAdBinding
import com.privoto.likes.famous.fans.tiktok.booster.databinding.ActivityMainBinding
import com.privoto.likes.famous.fans.tiktok.booster.databinding.LayoutGuideCoinBinding
import com.privoto.likes.famous.fans.tiktok.booster.databinding.LayoutGuideEarnBinding
import com.privoto.likes.famous.fans.tiktok.booster.databinding.LayoutGuideFollowBinding
import com.privoto.likes.famous.fans.tiktok.booster.databinding.LayoutGuideLikeBinding
import com.privoto.likes.famous.fans.tiktok.booster.ui.activity.FollowersTaskCreateResultActivity
import com.privoto.likes.famous.fans.tiktok.booster.ui.activity.HelpActivity
import com.privoto.likes.famous.fans.tiktok.booster.ui.activity.TaskCreateResultActivity
import com.privoto.likes.famous.fans.tiktok.booster.ui.activity.coin.GetCoinsActivity
import com.privoto.likes.famous.fans.tiktok.booster.ui.fragment.account.AccountFragment
import com.privoto.likes.famous.fans.tiktok.booster.ui.fragment.earn.EarnFragment
import com.privoto.likes.famous.fans.tiktok.booster.ui.fragment.followers.FollowersFragment
import com.privoto.likes.famous.fans.tiktok.booster.ui.fragment.hearts.HeartsFragment
import com.privoto.likes.famous.fans.tiktok.booster.ui.views.ToolBarView
import com.privoto.likes.famous.fans.tiktok.booster.views.AdLoadState
import com.privoto.likes.famous.fans.tiktok.booster.views.AdPlacement
import com.privoto.likes.famous.fans.tiktok.booster.views.AppUtils
import com.privoto.likes.famous.fans.tiktok.booster.views.NetworkCheckCallback
import com.privoto.likes.famous.fans.tiktok.booster.views.TikTokManager
import com.privoto.likes.famous.fans.tiktok.booster.views.showTabChangeAdCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The main screen: the tabs Earn, Hearts, Followers and Account in a pager that only the bottom
 * navigation turns, under a toolbar that shows the coin balance.
 */
class MainActivity : BaseActivity() {

    companion object {
        /** The task-created screens the tabs open; their interstitials are preloaded with Main's. */
        @JvmField
        val taskActivities: List<Class<*>> =
            listOf(TaskCreateResultActivity::class.java, FollowersTaskCreateResultActivity::class.java)

        /** Main's own interstitial, the one on tab change. */
        @JvmField
        val adPlacements: List<AdLoadState> = listOf(AdPlacement.TIK_LIKE_INTER_TAB)

        /**
         * Tab positions. They are indexes into fragments, tabIds and tabTitles, so all three must
         * keep this order.
         */
        const val TAB_EARN = 0
        const val TAB_HEARTS = 1
        const val TAB_FOLLOWERS = 2
        const val TAB_ACCOUNT = 3
    }

    /**
     * Assigned only in getBinding; reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBinding: ActivityMainBinding
    private val mainViewModel by lazy { ViewModelProvider(this)[MainViewModel::class.java] }
    private val tabIds = intArrayOf(R.id.tab_earn, R.id.tab_hearts, R.id.tab_followers, R.id.tab_account)
    private val tabTitles = intArrayOf(R.string.tab_earn, R.string.tab_hearts, R.string.tab_followers, R.string.tab_account)
    /**
     * Made once with the activity. The pager adapter returns these same instances, and onTabShown
     * and onBackPressed cast entry TAB_HEARTS to HeartsFragment, so the list order must match the
     * TAB constants.
     */
    val fragments: List<Fragment> = listOf(EarnFragment(), HeartsFragment(), FollowersFragment(), AccountFragment())

    /** The balance the toolbar shows; -1 before the first loadUserData. */
    private var shownCoins = -1L

    /** Keeps the view model's network state in step with the device's connection. */
    private val networkReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            mainViewModel.networkAvailable.value = AppUtils.isNetworkAvailable(context)
        }
    }

    override fun getBinding(): ViewBinding {
        return ActivityMainBinding.inflate(layoutInflater).also {
            mBinding = it
        }
    }

    override fun isFullScreen(): Boolean = true

    override fun initView() {
        mBinding.pager.swipeEnabled = false
        // A limit as large as the tab count keeps every page's fragment alive once it has been
        // made, so switching tabs does not rebuild them.
        mBinding.pager.offscreenPageLimit = fragments.size
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page on screen reaches RESUMED and
        // the others stay STARTED, so a tab's onResume runs when that tab is shown.
        mBinding.pager.adapter = object :
            FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int = fragments.size
            override fun getItem(position: Int): Fragment = fragments[position]
        }
        // Title, bars and guide are set on page change rather than in the navigation listener, so
        // they follow whatever moves the pager.
        mBinding.pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = onTabShown(position)
        })
        mBinding.bottomNav.setOnItemSelectedListener { item ->
            val tab = tabIds.indexOf(item.itemId)
            // Choosing the tab that is already shown does nothing, so there is no extra ad step
            // and no reload.
            if (tab != mBinding.pager.currentItem) {
                mBinding.pager.currentItem = tab
                // The tab changes at once; the interstitial, when one is loaded, follows it.
                lifecycleScope.launch {
                    showTabChangeAdCoroutine(this@MainActivity, object : NetworkCheckCallback {
                        override fun onComplete() = loadUserData()
                    })
                }
            }
            // Returning true lets the navigation mark the item as selected.
            true
        }
        // The toolbar's back arrow is hidden here, but a back click still goes to onBackPressed
        // and its quit dialog.
        mBinding.toolBar.setBackVisible(false)
        mBinding.toolBar.setListener(object : ToolBarView.ToolBarListener {
            override fun onBackClick() = onBackPressed()
            override fun onFaqClick() = startActivity(Intent(this@MainActivity, HelpActivity::class.java))
        })
        mBinding.toolBar.setCoinsListener(object : ToolBarView.CoinsListener {
            override fun onCoinsClick() = startActivity(Intent(this@MainActivity, GetCoinsActivity::class.java))
        })
        // Paired with unregisterReceiver in onDestroy.
        registerReceiver(networkReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        // The pager starts on page 0 without an onPageSelected call, so the first tab's title,
        // bars and guide are set here.
        onTabShown(TAB_EARN)
        loadUserData()
        initWeb()
        // On first launch the earn guide from onTabShown, just above, is shown first, so this coin
        // guide opens over it and is the one seen first.
        showGuide("GUIDE_COIN") { LayoutGuideCoinBinding.inflate(layoutInflater).root }
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume brings in coins that changed while another screen was on top,
        // and the earlier value in shownCoins lets any rise show in coinsGotView.
        loadUserData()
    }

    override fun onDestroy() {
        unregisterReceiver(networkReceiver)
        super.onDestroy()
    }

    private fun onTabShown(position: Int) {
        mBinding.toolBar.setTitle(getString(tabTitles[position]))
        // Hearts hides the toolbar until a package is to be chosen (HeartsFragment.setExchangeVisible).
        val bars = position != TAB_HEARTS || (fragments[TAB_HEARTS] as HeartsFragment).isExchangeVisible()
        setToolbarVisible(bars)
        setCoinsVisible(bars)
        // Account has no guide, so TAB_ACCOUNT matches no branch.
        when (position) {
            TAB_EARN -> showGuide("GUIDE_EARN") { LayoutGuideEarnBinding.inflate(layoutInflater).root }
            TAB_HEARTS -> showGuide("GUIDE_LIKE") { LayoutGuideLikeBinding.inflate(layoutInflater).root }
            TAB_FOLLOWERS -> showGuide("GUIDE_FOLLOW") { LayoutGuideFollowBinding.inflate(layoutInflater).root }
        }
    }

    /** Shows the balance in the toolbar; a rise is also shown as the coins got. */
    fun loadUserData() {
        val coins = TikTokManager.deviceCoins
        // The range 0 until coins holds only when the old value was known (not -1) and lower than
        // the new one. From 50 to 80 the view shows 30 coins got; the first load from -1, an equal
        // value or a drop shows nothing.
        if (shownCoins in 0 until coins) {
            mBinding.coinsGotView.contentText.text = getString(R.string.coins_got, coins - shownCoins)
            mBinding.coinsGotView.visibility = View.VISIBLE
            // Hidden two seconds later. A second rise within that time sets the new text and posts
            // its own hide, while the earlier hide can still close the view sooner.
            mBinding.coinsGotView.postDelayed({ mBinding.coinsGotView.visibility = View.GONE }, 2000L)
        }
        shownCoins = coins
        mBinding.toolBar.setCoinNum(coins.toString())
    }

    /**
     * Points the reading of more posts (NewTikTokParseHelper.getUserMoreVideos) at the logged-in
     * user's post list, as the user's TikTok web page asks for it.
     */
    fun initWeb() {
        // With no uid nothing is set, and values written by an earlier call stay as they were.
        if (TikTokManager.uid.isEmpty()) return
        lifecycleScope.launch(Dispatchers.IO) {
            // The database is read on the IO dispatcher; a user who is not stored ends the
            // coroutine before either value changes.
            val user = AppDatabase.getInstance(TikTokManager.context).userDao().getUserById(TikTokManager.uid)
                ?: return@launch
            // Per the query strings built here, the list starts at cursor 0 and asks for up to 30
            // posts at a time.
            TikTokManager.postListApiUrl = "https://www.tiktok.com/api/post/item_list/?aid=1988&count=30"
            TikTokManager.xTtParams = "secUid=${user.secUid}&cursor=0"
        }
    }

    fun setCoinsVisible(visible: Boolean) {
        // GONE takes the views out of the layout, not only out of sight.
        val visibility = if (visible) View.VISIBLE else View.GONE
        mBinding.toolBar.binding.stCoinNum.visibility = visibility
        mBinding.toolBar.binding.ivShopBtn.visibility = visibility
    }

    fun setToolbarVisible(visible: Boolean) {
        mBinding.toolBar.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** A guide shows once, the first time its place is reached; a tap closes it. */
    private fun showGuide(key: String, content: () -> View) {
        // The flag is saved before the dialog shows, so each key gets one showing until the app's
        // preferences are cleared, even if the guide is left without a tap.
        if (AppUtils.getBoolean(this, key, false)) return
        AppUtils.prefs(this).edit().putBoolean(key, true).apply()
        val guide = Dialog(this, R.style.FullscreenDialogStyle)
        val view = content()
        // The tap is caught on the content view itself, which fills the full-screen dialog.
        view.setOnClickListener { guide.dismiss() }
        guide.setContentView(view)
        guide.show()
    }

    override fun onBackPressed() {
        val hearts = fragments[TAB_HEARTS] as HeartsFragment
        // Back on Hearts with the package list open only closes that list; on any other tab, or
        // with the list closed, the quit dialog appears.
        if (mBinding.pager.currentItem == TAB_HEARTS && hearts.isExchangeVisible()) {
            hearts.setExchangeVisible(false)
            return
        }
        showQuitDialog()
    }

    /** Asks before leaving, over a native ad; exit closes the app's last screen. */
    private fun showQuitDialog() {
        val quitBinding = ActivityExitNativeAdBinding.inflate(layoutInflater)
        val dialog = Dialog(this, R.style.FullscreenDialogStyle)
        dialog.setContentView(quitBinding.root)
        // The native ad loads into the dialog's view as the dialog is set up, and the buttons work
        // whether or not the ad has loaded.
        quitBinding.nativeAdView.loadAd(this, AdPlacement.OTHER_TAB_NATIVE)
        quitBinding.exitButton.setOnClickListener {
            dialog.dismiss()
            finish()
        }
        quitBinding.cancelButton.setOnClickListener { dialog.dismiss() }
        quitBinding.closeIcon.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }
}
