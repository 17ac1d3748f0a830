/*
 * Shows five follower packages, each priced in coins, and lets the user pick one and start an
 * exchange. loadData wires the listeners, builds the title, preselects the first package and
 * observes both view models. onSelected keeps one package selected and stores its count and cost
 * in shared fields, which onClick later reads. onClick checks the network, then guest status, then
 * the coin balance, and either offers a get-coins dialog or opens the exchange screen. The ad view
 * loads on resume and is destroyed with the view.
 */
package com.privoto.likes.famous.fans.tiktok.booster.ui.fragment.followers

import com.privoto.likes.famous.fans.tiktok.booster.views.AnalyticsTracker2
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBinding
import com.privoto.likes.famous.fans.tiktok.booster.R
import com.privoto.likes.famous.fans.tiktok.booster.base.BaseFragment
import com.privoto.likes.famous.fans.tiktok.booster.databinding.FragmentFollowersBinding
import com.privoto.likes.famous.fans.tiktok.booster.ui.activity.coin.GetCoinsActivity
import com.privoto.likes.famous.fans.tiktok.booster.ui.activity.follow.ExchangeFollowersActivity
import com.privoto.likes.famous.fans.tiktok.booster.ui.activity.follow.FollowersGetViewModel
import com.privoto.likes.famous.fans.tiktok.booster.ui.activity.main.MainActivity
import com.privoto.likes.famous.fans.tiktok.booster.ui.activity.main.MainViewModel
import com.privoto.likes.famous.fans.tiktok.booster.ui.views.CoinExchangeView
import com.privoto.likes.famous.fans.tiktok.booster.views.AdPlacement
import com.privoto.likes.famous.fans.tiktok.booster.views.AnalyticsTracker
import com.privoto.likes.famous.fans.tiktok.booster.views.AppUtils
import com.privoto.likes.famous.fans.tiktok.booster.views.CoinDialog
import com.privoto.likes.famous.fans.tiktok.booster.views.CustomTypefaceSpan
import com.privoto.likes.famous.fans.tiktok.booster.views.TikTokManager
import com.privoto.likes.famous.fans.tiktok.booster.views.ToastUtils
import kotlinx.coroutines.launch
import java.util.Locale

class FollowersFragment : BaseFragment(), View.OnClickListener, CoinExchangeView.CoinExchangeListener {
    /**
     * Scoped to this fragment and created lazily, on first access in loadData.
     */
    private val mViewModel: FollowersGetViewModel by lazy {
        ViewModelProvider(this)[FollowersGetViewModel::class.java]
    }

    /**
     * Shared with the host activity, and its exchangeEnabled value enables or disables the whole
     * exchange form.
     */
    private val mainViewModel: MainViewModel by activityViewModels()

    /**
     * Assigned in createBinding, so reading it before the view is created throws.
     */
    lateinit var mBinding: FragmentFollowersBinding

    /**
     * The selected package and the count and coins below are always set together, in loadData and
     * in onSelected.
     */
    private var selectedExchangeView: CoinExchangeView? = null
    private var exchangeCount = 0
    private var coinCount = 0

    override fun loadData() {
        mBinding.tvExchange.setOnClickListener(this)

        mBinding.exchange5.setOnSelectedListener(this)
        mBinding.exchange20.setOnSelectedListener(this)
        mBinding.exchange50.setOnSelectedListener(this)
        mBinding.exchange100.setOnSelectedListener(this)
        mBinding.exchange200.setOnSelectedListener(this)

        val text = getString(R.string.get).uppercase(Locale.ROOT)
        val spannable = SpannableString(text)

        val typeface = ResourcesCompat.getFont(requireContext(), R.font.ubuntu_bold)
        // The span ends at the length of the untransformed "get" string, so the space and the
        // followers text appended after it keep the default font.
        spannable.setSpan(CustomTypefaceSpan(typeface), 0, getString(R.string.get).length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        mBinding.tvTitle.text = spannable
        mBinding.tvTitle.append(" ")
        mBinding.tvTitle.append(getString(R.string.followers))

        // Each coins emission only asks MainActivity to reload user data, and the emitted value is
        // ignored.
        mViewModel.coins.observe(this) { onCoinsLoaded(it) }

        // Preselecting the first package means onClick always has a selection before the user taps
        // any package.
        mBinding.exchange5.setSelectedState(true)
        selectedExchangeView = mBinding.exchange5
        exchangeCount = mBinding.exchange5.exchange_count
        coinCount = mBinding.exchange5.coin_count

        mainViewModel.exchangeEnabled.observe(this) { onExchangeEnabledChanged(it) }
    }

    private fun onCoinsLoaded(coins: Long?) {
        if (activity != null) {
            (activity as MainActivity).loadUserData()
        }
    }

    private fun onExchangeEnabledChanged(enabled: Boolean) {
        mBinding.exchange5.setEnabledState(enabled)
        mBinding.exchange20.setEnabledState(enabled)
        mBinding.exchange50.setEnabledState(enabled)
        mBinding.exchange100.setEnabledState(enabled)
        mBinding.exchange200.setEnabledState(enabled)
        mBinding.tvExchange.isEnabled = enabled
        // The network-state banner is shown exactly when exchanging is disabled.
        mBinding.llNetState.visibility = if (enabled) View.GONE else View.VISIBLE
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewBinding {
        mBinding = FragmentFollowersBinding.inflate(layoutInflater)
        return mBinding
    }

    override fun onClick(view: View?) {
        if (view == mBinding.tvExchange) {
            AnalyticsTracker2.sendEvent("follow_click_exchange")

            // The checks run in order: network, then guest login, then selection, then balance,
            // and only the first failing one reacts.
            if (!AppUtils.isNetworkAvailable(requireContext())) {
                ToastUtils.show(R.string.check_you_network_try, 0)
            } else if (TikTokManager.isGuest) {
                navigateToLogin()
            } else {
                val exchangeView = selectedExchangeView
                if (exchangeView == null) {
                    ToastUtils.show(R.string.please_choose_to_exchange, 0)
                } else {
                    val currentCoins = TikTokManager.deviceCoins
                    // With a balance of 30 and a package costing 50, the coins dialog opens; with
                    // a balance of 50 or more, the exchange screen starts.
                    if (currentCoins < exchangeView.coin_count) {
                        val dialog = CoinDialog(activity as Activity)
                        dialog.setListener(ExchangeDialogCallback(dialog, this))
                        dialog.show()
                    } else {
                        val hostActivity = requireActivity()
                        // Passes the stored count and cost, which were recorded with the selected
                        // view in onSelected.
                        val intent = Intent(hostActivity, ExchangeFollowersActivity::class.java).apply {
                            putExtra("EXCHANGE_COUNT", exchangeCount)
                            putExtra("CONSUME_COINS", coinCount)
                        }
                        hostActivity.startActivity(intent)
                    }
                }
            }
        }
    }

    override fun onSelected(
        view: CoinExchangeView,
        isChecked: Boolean,
        count: Int,
        coins: Int
    ) {
        // Every package is cleared before the tapped one is selected, so at most one stays
        // selected; isChecked is not consulted.
        mViewModel.viewModelScope.launch {
            mBinding.let {
                it.exchange5.setSelectedState(false)
                it.exchange20.setSelectedState(false)
                it.exchange50.setSelectedState(false)
                it.exchange100.setSelectedState(false)
                it.exchange200.setSelectedState(false)
                // The selection is briefly null between clearing and reselecting, and both steps
                // run in the same coroutine.
                selectedExchangeView = null

                view.setSelectedState(true)
                // Scrolls to the bottom so the exchange button is in view after a choice.
                it.scrollView.pageScroll(View.FOCUS_DOWN)
                selectedExchangeView = view
                exchangeCount = count
                coinCount = coins
            }
        }
    }

    override fun onResume() {
        super.onResume()
        mBinding.viewAb.let {
            // Skips a new request while an ad is loaded, so repeated resumes do not stack ad
            // loads.
            if (!it.adLoaded) {
                it.loadAd(context, AdPlacement.OTHER_TAB_NATIVE)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the ad along with the view; onResume loads a new one once adLoaded is false.
        mBinding.viewAb.destroyAd()
    }

    /*
     * Nested Classes
     */
    private class ExchangeDialogCallback(
        private val dialog: CoinDialog,
        private val fragment: FollowersFragment
    ) : CoinDialog.CoinDialogListener {
        /**
         * Closes the dialog and then starts GetCoinsActivity from the host activity with request
         * code 11, so any result is delivered to the activity rather than to this fragment.
         */
        override fun onGetCoinsClicked() {
            dialog.dismiss()
            fragment.activity?.startActivityForResult(
                Intent(fragment.activity, GetCoinsActivity::class.java),
                11
            )
        }
    }
}
