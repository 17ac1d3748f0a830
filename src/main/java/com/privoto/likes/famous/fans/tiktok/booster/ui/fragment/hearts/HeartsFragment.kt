/*
 * Drives the screen where a user picks a video, either by pasting a link or by tapping one of
 * their own posts, and spends coins on one of five heart packages. loadData wires every click
 * listener, text watcher and LiveData observer. onClick then starts requests on HeartsViewModel,
 * and their results come back through the observers to the on* handlers, which close the loading
 * dialog and switch views. The chosen package, the resolved videoInfo and hostType are shared
 * between those handlers and are read together when an order is created. setExchangeVisible
 * toggles between the post list and the exchange area, and updateExchangeViews toggles the guest
 * login view.
 */
package com.privoto.likes.famous.fans.tiktok.booster.ui.fragment.hearts

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.privoto.likes.famous.fans.tiktok.booster.R
import com.privoto.likes.famous.fans.tiktok.booster.adapter.PostAdapter
import com.privoto.likes.famous.fans.tiktok.booster.base.BaseFragment
import com.privoto.likes.famous.fans.tiktok.booster.bean.common.Item
import com.privoto.likes.famous.fans.tiktok.booster.bean.common.UserProfileEntity
import com.privoto.likes.famous.fans.tiktok.booster.bean.video.VideoInfo
import com.privoto.likes.famous.fans.tiktok.booster.databinding.FragmentHeartsBinding
import com.privoto.likes.famous.fans.tiktok.booster.ui.activity.TaskCreateResultActivity
import com.privoto.likes.famous.fans.tiktok.booster.ui.activity.coin.GetCoinsActivity
import com.privoto.likes.famous.fans.tiktok.booster.ui.activity.main.MainActivity
import com.privoto.likes.famous.fans.tiktok.booster.ui.activity.main.MainViewModel
import com.privoto.likes.famous.fans.tiktok.booster.ui.views.CoinExchangeView
import com.privoto.likes.famous.fans.tiktok.booster.ui.views.VideoItemDecoration
import com.privoto.likes.famous.fans.tiktok.booster.views.AdPlacement
import com.privoto.likes.famous.fans.tiktok.booster.views.AnalyticsTracker2
import com.privoto.likes.famous.fans.tiktok.booster.views.AppUtils
import com.privoto.likes.famous.fans.tiktok.booster.views.CoinDialog
import com.privoto.likes.famous.fans.tiktok.booster.views.HeartsInputWatcher
import com.privoto.likes.famous.fans.tiktok.booster.views.LoadingDialog2
import com.privoto.likes.famous.fans.tiktok.booster.views.LoginGuideDialog
import com.privoto.likes.famous.fans.tiktok.booster.views.NoteInputWatcher
import com.privoto.likes.famous.fans.tiktok.booster.views.PostItemClickListener
import com.privoto.likes.famous.fans.tiktok.booster.views.TikTokManager
import com.privoto.likes.famous.fans.tiktok.booster.views.ToastUtils
import com.privoto.likes.famous.fans.tiktok.booster.views.UserCheckHelper
import com.privoto.likes.famous.fans.tiktok.booster.views.UserProfileMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Lets the user paste a video link or pick one of their own posts, choose one of five coin
 * packages and place an order. It also hosts the username lookup shown while TikTokManager.isGuest is
 * true. All LiveData observers are registered once, in loadData.
 */
class HeartsFragment : BaseFragment(), View.OnClickListener, CoinExchangeView.CoinExchangeListener {
    /**
     * Scoped to the host activity through activityViewModels, so it is shared with MainActivity;
     * only its loading LiveData is observed here.
     */
    private val mainViewModel by activityViewModels<MainViewModel>()
    /**
     * Scoped to this fragment by ViewModelProvider(this) and created on first access, which
     * happens in loadData when the observers are registered.
     */
    internal val heartsViewModel: HeartsViewModel by lazy {
        ViewModelProvider(this)[HeartsViewModel::class.java]
    }
    /**
     * Assigned in createBinding. setExchangeVisible and isExchangeVisible check isInitialized
     * first; every other member assumes it is already set.
     */
    lateinit var binding: FragmentHeartsBinding
    /**
     * The package currently highlighted. It is null after resetExchangeState, and the tvExchange
     * branch reads its coin_count and exchange_count when ordering.
     */
    private var selectedExchangeView: CoinExchangeView? = null

    private val TAG = "HeartsFragmentTag"

    // 加载对话框
    private var loadingDialog: LoadingDialog2? = null
    /**
     * The adapter and items share one list instance, so onPostsLoaded changes items in place and
     * only needs to notify the adapter.
     */
    private lateinit var postAdapter: PostAdapter
    private lateinit var items: MutableList<Item>
    /**
     * Set only in onVideoInfoLoaded. It is read again for the order, the status cover and the
     * result screen, so it keeps the last resolved video until a new one arrives.
     */
    internal var videoInfo: VideoInfo? = null
    /**
     * Sent unchanged to createOrder. It starts at 1, becomes 0 when a pasted link resolves in
     * onVideoInfoLoaded, and goes back to 1 when userStatus reports 1.
     */
    private var hostType = 1

    /**
     * Inflates the layout, keeps the binding in the field and returns the same object to
     * BaseFragment.
     */
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewBinding {
        // Passing a null parent with attachToRoot false means no layout params from container are
        // applied to the root view.
        val root = layoutInflater.inflate(R.layout.fragment_hearts, null, false)
        binding = FragmentHeartsBinding.bind(root)
        return binding
    }

    /**
     * Registers every listener and observer once, using the fragment as lifecycle owner. It then
     * builds the post grid, requests the first page of posts and starts with the exchange area
     * hidden.
     */
    override fun loadData() {
        binding.apply {
            // All five package views report to the same onSelected, which keeps only one of them
            // selected at a time.
            exchange5.setOnSelectedListener(this@HeartsFragment)
            exchange20.setOnSelectedListener(this@HeartsFragment)
            exchange50.setOnSelectedListener(this@HeartsFragment)
            exchange100.setOnSelectedListener(this@HeartsFragment)
            exchange300.setOnSelectedListener(this@HeartsFragment)
            btnNext.setOnClickListener(this@HeartsFragment)
            btnPaste.setOnClickListener(this@HeartsFragment)
            tvExchange.setOnClickListener(this@HeartsFragment)
            editUrl.addTextChangedListener(HeartsInputWatcher(this@HeartsFragment))
            tvContinue.setOnClickListener(this@HeartsFragment)
            tvForgotName.setOnClickListener(this@HeartsFragment)
            ivDelete.setOnClickListener(this@HeartsFragment)
            etInputName.addTextChangedListener(NoteInputWatcher(this@HeartsFragment))
            // 监听网络状态变化
            mainViewModel.loading.observe(this@HeartsFragment) {
                // A true value hides the network banner and a false value shows it; see
                // onNetworkStateChanged.
                onNetworkStateChanged(it)
            }
            // 监听加载音币
            heartsViewModel.coins.observe(this@HeartsFragment) { coins ->
                onCoinBalanceChanged(coins)
            }
            // 监听 视频信息变化
            heartsViewModel.videoInfo.observe(this@HeartsFragment) {
                onVideoInfoLoaded(it)
            }
            // 监听 视频是否存在
            heartsViewModel.userStatus.observe(this@HeartsFragment) {
                onUserStatusChanged(it)
            }
            // 监听交易是否完成
            heartsViewModel.paySuccess.observe(this@HeartsFragment) {
                onPaymentResult(it)
            }

            // 监听用户信息
            heartsViewModel.userProfile.observe(this@HeartsFragment) {
                onUserProfileLoaded(it)
            }
            // 监听登录状态
            heartsViewModel.loading.observe(this@HeartsFragment) {
                onLoginResult(it)
            }

            //  ------------list start-----------
            items = ArrayList<Item>() // 你的数据集合
            // 设置 3 列的 GridLayoutManager
            rvPost.layoutManager = GridLayoutManager(context, 3)
            rvPost.addItemDecoration(VideoItemDecoration(3, 2f, false))
            // The adapter receives items itself rather than a copy, which onPostsLoaded relies on.
            postAdapter = PostAdapter(items)
            rvPost.adapter = postAdapter
            // 监听变化
            heartsViewModel.userVideos.observe(this@HeartsFragment) {
                onPostsLoaded(it)
            }
            // The result arrives through the userVideos observer registered just above, which is
            // why the observer is attached before this call.
            heartsViewModel.getUserVideos(TikTokManager.uniqueId)
            postAdapter.setOnItemClickListener(PostItemClickListener(this@HeartsFragment))
            //  ------------list end-----------

            setExchangeVisible(false)
            // For guests, getAllUserAtLocal runs on the IO dispatcher inside viewModelScope, so
            // the work is tied to the ViewModel rather than to this view.
            if (TikTokManager.isGuest) {
                heartsViewModel.viewModelScope.launch {
                    withContext(Dispatchers.IO) {
                        heartsViewModel.getAllUserAtLocal()
                    }
                }
            }
            // Drops focus from the link field so the screen does not open with it focused.
            editUrl.clearFocus()
        }
    }

    /**
     * Dispatches on the identity of the clicked view among the binding's views; an unmatched view
     * does nothing.
     */
    override fun onClick(v: View?) {
        binding.apply {
            when (v) {
                btnNext -> {
                    val inputUrl = editUrl.text.toString()
                    // An empty link is ignored without a toast.
                    if (inputUrl.isEmpty()) return
                    if (!AppUtils.isNetworkAvailable(requireContext())) {
                        ToastUtils.show(R.string.check_you_network_try, 0)
                        return
                    }
                    // The dialog stays open until onVideoInfoLoaded or onUserStatusChanged
                    // dismisses it.
                    showLoading()
                    heartsViewModel.loadVideo(inputUrl)
                }

                // Works as a toggle. An empty field is filled from the first clipboard item, and a
                // filled field is cleared. For example, pressing it twice with "abc" on the
                // clipboard first shows "abc" and then clears it.
                btnPaste -> {
                    if (context == null) return
                    if (editUrl.text == null || editUrl.text!!.isEmpty()) {
                        // 粘贴，获取剪贴板内容
                        val clipboard =
                            requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        if (clipboard.primaryClip != null) {
                            val clipData = clipboard.primaryClip!!
                            if (clipData.itemCount > 0) {
                                val clipboardText: CharSequence =
                                    clipData.getItemAt(0).coerceToText(requireContext())
                                editUrl.setText(clipboardText)
                                // Puts the cursor after the pasted text.
                                editUrl.setSelection(if (editUrl.text == null) 0 else editUrl.text!!.length)
                            }
                        }
                    } else {
                        editUrl.setText("")

                    }
                }

                tvExchange -> {
                    AnalyticsTracker2.sendEvent("like_click_exchange")
                    // While TikTokManager.isGuest is true the exchange always goes to login instead.
                    // This is the same flag that shows clLoginView in updateExchangeViews.
                    if (TikTokManager.isGuest) {
                        navigateToLogin()
                        return
                    }
                    // Checks run in a fixed order: guest, network, selected package, coin balance,
                    // then loaded video. The first one that fails stops the click.
                    if (!AppUtils.isNetworkAvailable(requireContext())) {
                        ToastUtils.show(R.string.check_you_network_try, 0)
                        return
                    }
                    if (selectedExchangeView == null) {
                        ToastUtils.show(R.string.please_choose_to_exchange, 0)
                        return
                    }
                    selectedExchangeView?.let {
                        AnalyticsTracker2.sendEvent("hearttab_add_heart")
                        val coins = TikTokManager.deviceCoins // 获取当前音币
                        // Example: with deviceCoins at 40 and a package costing 50, the coin
                        // dialog opens and the method returns before any loading dialog is shown.
                        if (coins < it.coin_count) {
                            val activity = requireActivity()
                            val dialog = CoinDialog(activity)
                            dialog.setListener(object : CoinDialog.CoinDialogListener {
                                override fun onGetCoinsClicked() {
                                    // 关闭对话框
                                    dialog.dismiss()

                                    // 启动 GetCoinsActivity
                                    this@HeartsFragment.activity?.let {
                                        val intent =
                                            Intent(it, GetCoinsActivity::class.java)
                                        // Started from the activity, so Android delivers the
                                        // result to the activity and not to this fragment.
                                        it.startActivityForResult(intent, 11)
                                    }
                                }
                            })
                            dialog.show()
                            return
                        }

                        // Stays open until onPaymentResult dismisses it, or until the fallback
                        // branches below close it.
                        showLoading()
                        // An order needs loaded videoInfo with covers. Without them the exchange
                        // area is hidden instead and the loading dialog closed. The share link is
                        // built from the video id, for example id 123 gives ".../share/video/123".
                        videoInfo?.run {
                            // Inside run the receiver is videoInfo. The package counts come from
                            // the selected view it, and hostType says whether the pick came from a
                            // pasted link or from the user's posts.
                            videoInfo!!.covers?.let { covers ->
                                heartsViewModel.createOrder(
                                    "https://www.tiktok.com/i18n/share/video/" + id,
                                    id,
                                    firstNonEmptyCover(covers),
                                    "2",
                                    it.exchange_count,
                                    it.coin_count,
                                    TikTokManager.uniqueId,
                                    hostType,
                                    uid!!
                                )
                            } ?: kotlin.run {
                                // With no covers nothing is ordered. Hiding the exchange area also
                                // clears the selection through resetExchangeState.
                                dismissLoading()
                                setExchangeVisible(false)
                            }

                        } ?: kotlin.run {
                            dismissLoading()
                            setExchangeVisible(false)
                        }
                    }
                }

                // Guest login entry point, shown by setExchangeVisible and updateExchangeViews
                // only while TikTokManager.isGuest is true.
                clLoginView -> {
                    if (context == null) return
                    navigateToLogin()
                }

                // Looks up the typed username, after checking the network and that the field is
                // not empty.
                tvContinue -> {
                    if (!AppUtils.isNetworkAvailable(requireContext())) {
                        ToastUtils.show(R.string.check_you_network_try, 0)
                        return
                    }
                    val tiktokUsername = etInputName.text
                    if (tiktokUsername == null || tiktokUsername.isEmpty()) {
                        ToastUtils.show(R.string.please_input_tiktok_username, 0)
                        return
                    }
                    // The lookup result comes back through the userProfile observer to
                    // onUserProfileLoaded, which closes this dialog.
                    showLoading()
                    heartsViewModel.searchUserInfo(
                        etInputName.text.toString().trim()
                    )
                }

                tvForgotName -> {
                    LoginGuideDialog.showGuide(requireContext())
                }

                ivDelete -> {
                    // Clears the username field.
                    etInputName.text = null
                }
            }
        }
    }

    /**
     * Focus is cleared before super, and then the keyboard is hidden using the link field's window
     * token. If the view has no token, nothing is hidden.
     */
    override fun onPause() {
        binding.editUrl.clearFocus() // 清除焦点

        super.onPause()

        // 隐藏软键盘
        val inputMethodManager =
            requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (inputMethodManager.isActive) {
            binding.editUrl.windowToken?.let {
                inputMethodManager.hideSoftInputFromWindow(
                    it,
                    InputMethodManager.HIDE_NOT_ALWAYS
                )
            }
        }
    }

    override fun onResume() {
        // Once isDataLoaded is true, each return to the fragment reloads the posts for the current
        // uniqueId.
        if (isDataLoaded) {
            heartsViewModel.getUserVideos(TikTokManager.uniqueId)
        }
        super.onResume()
        // Skips a new ad request while an ad is loaded, because onResume can run many times.
        if (!binding.viewAb.adLoaded) binding.viewAb.loadAd(
            context,
            AdPlacement.HEARTS
        )
        // Re-applies the guest-dependent visibility each time the fragment resumes.
        updateExchangeViews()
    }

    // 网络状态变化
    private fun onNetworkStateChanged(available: Boolean) {
        // true hides llNetState and false shows it.
        binding.llNetState.visibility = if (available) View.GONE else View.VISIBLE
    }

    // 音币变化
    private fun onCoinBalanceChanged(coins: Long) {
        // The coin value itself is not used; any change makes MainActivity reload user data. The
        // cast requires the host to be MainActivity.
        if (activity != null) {
            (activity as MainActivity).loadUserData()
        }
    }

    // 加载 视频是否合法回调
    private fun onVideoInfoLoaded(videoInfo: VideoInfo?) {
        // Dismissed first so the dialog closes whether or not a video came back.
        dismissLoading()

        // A null result only shows an error toast, and the earlier videoInfo and hostType are
        // kept.
        videoInfo?.let {
            AnalyticsTracker2.sendEvent("getheart_paste_link")
            setExchangeVisible(true)
            // Marks the selection as coming from a pasted link. See hostType.
            hostType = 0

            this.videoInfo = it

            // The placeholder drawable is shown while Glide loads the first usable cover.
            Glide.with(requireContext())
                .load(firstNonEmptyCover(this.videoInfo?.covers))
                .placeholder(R.drawable.ic_post_place_holder)
                .into(binding.cvCover)
        } ?: kotlin.run {
            ToastUtils.show(getString(R.string.check_video_infon_error))
        }
    }

    /**
     * Returns the first cover that is neither null nor empty. For example, [null, "", "a.jpg"]
     * gives "a.jpg", and a null list or a list of only empty entries gives "".
     */
    private fun firstNonEmptyCover(covers: List<String?>?): String {
        if (covers == null) return ""
        for (url in covers) {
            if (!url.isNullOrEmpty()) return url
        }
        return ""
    }

    // 搜索 视频是否合法回调
    private fun onUserStatusChanged(status: Int?) {
        // Dismissed before the status is examined, so every value closes the dialog.
        dismissLoading()
        // 1 shows the exchange area and sets hostType to 1, and 3 shows the private-account
        // toast. Any other value only dismisses the loading dialog.
        if (status == 1) {
            setExchangeVisible(true)
            // The status carries no video of its own, so the cover comes from the stored
            // videoInfo.
            Glide.with(requireContext())
                .load(firstNonEmptyCover(this.videoInfo?.covers))
                .placeholder(R.drawable.ic_post_place_holder)
                .into(binding.cvCover)

            hostType = 1
        } else if (status == 3) {
            ToastUtils.show(getString(R.string.private_account_tips))
        }
    }

    // 支付完成回调
    private fun onPaymentResult(data: Boolean) {

        // On success the result screen receives the stored video's cover and the exchange_count of
        // the selected package; on failure only a toast is shown.
        dismissLoading()
        if (data) {
            if (activity != null) {
                val intent = Intent(requireActivity(), TaskCreateResultActivity::class.java)
                intent.putExtra(
                    "INTENT_HEAD_URL",
                    firstNonEmptyCover(this.videoInfo?.covers)
                )
                intent.putExtra(
                    "INTENT_FOLLOWERS_HEARTS",
                    selectedExchangeView!!.exchange_count
                )
                startActivity(intent)
            }
        } else {
            ToastUtils.show(getString(R.string.toast_pay_failed_text))
        }
    }

    // --------------- 用户信息回调------------------------------
    private fun onUserProfileLoaded(profile: UserProfileEntity?) {
        // A profile is usable only when author.uniqueId is non-empty. Failures are reported in
        // this order: area not supported, then code 404 with noSuchUser, then a generic connection
        // error.
        dismissLoading()
        if (profile == null || profile.author == null || profile.author!!.uniqueId == null || profile.author!!.uniqueId!!.isEmpty()) {
            if (profile != null && profile.unsupportAtArea) {
                ToastUtils.show(R.string.canot_be_used, 0)
            } else if (profile != null && profile.code == 404 && profile.noSuchUser) {
                AnalyticsTracker2.sendEvent("username_not_exist")
                ToastUtils.show(R.string.no_such_username_on_tiktok, 0)
            } else {
                ToastUtils.show(R.string.connect_fail_and_try_again, 0)
            }
            return
        }

        // While the activity is alive and not finishing, UserCheckHelper decides, and only a
        // successful check leads to loading plus verifyUser. Otherwise verifyUser is called
        // directly, without a dialog.
        if (activity != null && !requireActivity().isDestroyed && !requireActivity().isFinishing) {
            UserCheckHelper.check(
                requireContext(),
                profile,
                object : UserCheckHelper.UserCheckCallback {
                    override fun onResult(success: Boolean) {
                        if (success) {
                            showLoading()
                            heartsViewModel.verifyUser()
                        }
                    }
                }, heartsViewModel.userNotFound
            )
            return
        }
        heartsViewModel.verifyUser()
    }

    // ---------------------- 登录回调------------
    private fun onLoginResult(logined: Boolean) {
        // The login outcome arrives through the loading LiveData of heartsViewModel; false only
        // shows a toast.
        dismissLoading()
        if (!logined) {
            ToastUtils.show(R.string.connect_fail_and_try_again, 0)
        } else {
            AnalyticsTracker2.launchSource = "like"
            // The source is set and read back before the event is sent, so the event sends
            // "like".
            val source = AnalyticsTracker2.launchSource
            AnalyticsTracker2.sendEventWithParam("success_login_username", source)

            // updateExchangeViews sets tvChoose and viewLine from the exchange area, and the two
            // lines after it then force both visible.
            updateExchangeViews()
            binding.tvChoose.visibility = View.VISIBLE
            binding.viewLine.visibility = View.VISIBLE
            // Loads posts for the account that is now active, and the result fills the grid
            // through onPostsLoaded.
            heartsViewModel.getUserVideos(TikTokManager.uniqueId)
            if (activity != null) {
                (requireActivity() as MainActivity).initWeb()
            }
        }
    }

    // ---------------- 兑换 listener -------------------
    override fun onSelected(
        view: CoinExchangeView,
        selected: Boolean,
        exchangeCount: Int,
        coinCount: Int,
    ) {
        // 清空其他已选中的 View
        resetExchangeState()
        // 设置当前选中的 View
        view.setSelectedState(true)
        // The selected flag and counts passed to onSelected are not used; the later order reads
        // the counts from this view.
        selectedExchangeView = view // 更新记录的选中视图
        // Scrolls the exchange area to the bottom after each selection.
        binding.exchangeScrollView.pageScroll(View.FOCUS_DOWN)
    }

    /**
     * true shows the exchange area, hides the post list and preselects exchange5. false hides the
     * area and clears the selection, so the tvExchange branch then reports that nothing is chosen.
     * Both paths also set MainActivity's coin and toolbar views to match.
     */
    fun setExchangeVisible(state: Boolean) {
        // 绑定尚未初始化时忽略
        if (!this::binding.isInitialized) return
        binding.exchangeScrollView.visibility = if (state) View.VISIBLE else View.GONE
        // The event fires only when the area ends up visible.
        if (binding.exchangeScrollView.visibility == View.VISIBLE) {
            AnalyticsTracker2.sendEvent("getheart_choose")
        }
        binding.gPostList.visibility = if (state) View.GONE else View.VISIBLE
        binding.tvChoose.visibility = if (state) View.GONE else View.VISIBLE
        binding.viewLine.visibility = if (state) View.GONE else View.VISIBLE
        // The login view appears only while TikTokManager.isGuest is true and the exchange area is
        // hidden.
        binding.clLoginView.visibility =
            if (TikTokManager.isGuest) (if (state) View.GONE else View.VISIBLE) else View.GONE

        if (!state) {
            resetExchangeState()
            if (activity != null) {
                (activity as MainActivity).setCoinsVisible(false)
                (activity as MainActivity).setToolbarVisible(false)
            }
        } else {
            // Every time the area opens, the 5 package is selected by default.
            binding.exchange5.setSelectedState(true)
            selectedExchangeView = binding.exchange5

            if (activity != null) {
                (activity as MainActivity).setCoinsVisible(true)
                (activity as MainActivity).setToolbarVisible(true)
            }
        }
    }

    /**
     * Returns false before the binding exists, so it can be called before createBinding.
     */
    fun isExchangeVisible(): Boolean {
        if (!this::binding.isInitialized) return false
        // 检查兑换区域当前是否可见
        return binding.exchangeScrollView.visibility == View.VISIBLE
    }

    /**
     * Deselects all five packages and forgets the selection; onSelected calls it first to keep a
     * single selection.
     */
    private fun resetExchangeState() {
        binding.exchange100.setSelectedState(false)
        binding.exchange20.setSelectedState(false)
        binding.exchange300.setSelectedState(false)
        binding.exchange5.setSelectedState(false)
        binding.exchange50.setSelectedState(false)
        selectedExchangeView = null
    }

    /**
     * The dialog is created once and reused. It is shown only while the fragment is resumed and
     * the activity is valid; otherwise it is created but not shown.
     */
    internal fun showLoading() {
        if (loadingDialog == null && activity != null) {
            loadingDialog = LoadingDialog2(requireActivity(), false)
        }

        if (this.isResumed && activity != null && UserProfileMapper.isActivityValid(
                requireActivity()
            )
        ) {
            loadingDialog?.show()
        }
    }

    /**
     * Uses the same resumed and valid-activity guard as showLoading, and dismisses only a dialog
     * that is showing.
     */
    private fun dismissLoading() {
        if (this.isResumed && activity != null && UserProfileMapper.isActivityValid(
                requireActivity()
            )
        ) {
            if (loadingDialog != null && loadingDialog!!.isShowing) {
                loadingDialog!!.dismiss()
            }
        }
    }

    override fun onDestroyView() {
        // Runs before super so the dialog and ad are released while the binding still holds them.
        // The dialog is closed even though the fragment is no longer resumed.
        loadingDialog?.dismiss()
        binding.viewAb.destroyAd()
        super.onDestroyView()
    }

    /**
     * For guests it shows the login view, focuses the username field and hides the choose label
     * and divider. Otherwise it hides the login view and shows the label and divider only while
     * the exchange area is hidden.
     */
    fun updateExchangeViews() {
        if (TikTokManager.isGuest) {
            binding.clLoginView.visibility = View.VISIBLE
            binding.etInputName.requestFocus()

            //未登录
            binding.tvChoose.visibility = View.GONE
            binding.viewLine.visibility = View.GONE
        } else {
            binding.clLoginView.visibility = View.GONE
            binding.tvChoose.visibility = if (binding.exchangeScrollView.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            binding.viewLine.visibility = if (binding.exchangeScrollView.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
    }

    //  ------------list start-----------
    private fun onPostsLoaded(posts: List<Item>) {
        // Replaces the shared list's contents and refreshes the whole grid; an empty posts list
        // leaves the grid empty.
        items.clear()
        items.addAll(posts)
        postAdapter.notifyDataSetChanged()
    }
}
