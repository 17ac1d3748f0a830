/*
 * Drives a username login screen: the entered name is trimmed and searched through LoginViewModel,
 * and its userProfile result either opens the UserCheckHelper confirmation or shows a toast chosen
 * from the failure fields. Confirming starts verifyUser, and the loading LiveData then either
 * navigates to MainActivity or reports a connection failure. One LoadingDialog2 spans each network
 * step: it is shown before searchUserInfo and before verifyUser, and the observer that fires next
 * dismisses it. Guest entry clears TikTokManager's identity fields and leaves through the same
 * navigation, which sets RESULT_OK first.
 */
package com.privoto.likes.famous.fans.tiktok.booster.ui.activity.login

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBinding

import com.privoto.likes.famous.fans.tiktok.booster.R
import com.privoto.likes.famous.fans.tiktok.booster.base.BaseActivity
import com.privoto.likes.famous.fans.tiktok.booster.databinding.ActivityLoginBinding
import com.privoto.likes.famous.fans.tiktok.booster.ui.activity.main.MainActivity
import com.privoto.likes.famous.fans.tiktok.booster.views.AdsHelper
import com.privoto.likes.famous.fans.tiktok.booster.views.AnalyticsTracker2
import com.privoto.likes.famous.fans.tiktok.booster.views.AppUtils
import com.privoto.likes.famous.fans.tiktok.booster.views.LoadingDialog2
import com.privoto.likes.famous.fans.tiktok.booster.views.LoginGuideDialog
import com.privoto.likes.famous.fans.tiktok.booster.views.NetworkCheckCallback
import com.privoto.likes.famous.fans.tiktok.booster.views.TikTokManager
import com.privoto.likes.famous.fans.tiktok.booster.views.ToastUtils
import com.privoto.likes.famous.fans.tiktok.booster.views.UserCheckHelper

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LoginActivity : BaseActivity() {

    private val TAG = "LoginActivity"
    /**
     * ViewModelProvider scoped to this activity returns the same LoginViewModel after a
     * configuration change, so the observers in initView reattach to state that outlives
     * recreation.
     */
    private val mViewModel by lazy { ViewModelProvider(this).get(LoginViewModel::class.java) }
    /**
     * Created on first use; showDialogIfAlive and dismissDialogIfAlive guard every show and
     * dismiss against a destroyed or finishing activity.
     */
    private val dialog by lazy { LoadingDialog2(this, true) }
    lateinit var mBinding: ActivityLoginBinding
    /**
     * mBinding is lateinit and is assigned only here, so reading it before this runs throws
     * UninitializedPropertyAccessException.
     */
    override fun getBinding(): ViewBinding {
        return ActivityLoginBinding.inflate(layoutInflater).also {
            mBinding = it
        }
    }

    override fun initView() {
        AnalyticsTracker2.sendEvent("enter_login_username")
        AdsHelper.showAd(this, null)
        mViewModel.run {
            userProfile.observe(this@LoginActivity) {
                // The loading dialog is shown before both the search and verifyUser, so every
                // result dismisses it first, success or not.
                dismissDialogIfAlive()
                // A profile counts as found only when author.uniqueId is non-null and non-empty; a
                // null profile also falls to the toast branch.
                if (it?.author?.uniqueId?.isNotEmpty() == true) {
                    AnalyticsTracker2.sendEventWithParam("username_loginpopup", "show")
                    // Declining only logs the choice, so the user stays on this screen with the
                    // dialog already dismissed and can edit the name.
                    UserCheckHelper.check(this@LoginActivity, it, { checked ->
                        if (checked) {
                            AnalyticsTracker2.sendEventWithParam("username_loginpopup", "confirm")
                            // Shown again for verifyUser; the loading observer
                            // dismisses it.
                            showDialogIfAlive()
                            mViewModel.apply {
                                verifyUser()
                            }
                        } else {
                            AnalyticsTracker2.sendEventWithParam("username_loginpopup", "not")

                        }
                    }, userNotFound)
                } else {
                    // Toast priority: unsupportAtArea wins, then code 404 with noSuchUser true,
                    // which also logs username_not_exist. For example, code 404 with noSuchUser
                    // false shows the generic connection message.
                    ToastUtils.show(
                        if (it?.unsupportAtArea == true)
                            R.string.canot_be_used
                        else if (it?.code == 404 && it.noSuchUser == true)
                            run {
                                AnalyticsTracker2.sendEvent("username_not_exist")
                                R.string.no_such_username_on_tiktok
                            }
                        else
                            R.string.connect_fail_and_try_again,
                        0
                    )
                }
            }
            // True means the check passed and the app navigates; false keeps the user here with a
            // retry message.
            loading.observe(this@LoginActivity) { it ->
                dismissDialogIfAlive()
                if (it) {
                    AnalyticsTracker2.sendEventWithParam("success_login_username", AnalyticsTracker2.launchSource)
                    AnalyticsTracker2.sendEvent("login_success")
                    gotoMainActivity()
                } else {
                    ToastUtils.show(R.string.connect_fail_and_try_again, 0)
                }
            }
        }
        // Runs on Dispatchers.IO inside viewModelScope, so it does not block the main thread and
        // is cancelled if the view model is cleared; this screen does not read its result.
        mViewModel.viewModelScope.launch {
            withContext(Dispatchers.IO) {
                mViewModel.getAllUserAtLocal()
            }
        }
        // A missing IS_GUEST extra defaults to false, which hides the back arrow and offers guest
        // entry instead.
        if (intent.getBooleanExtra("IS_GUEST", false)) {
            mBinding.ivBack.visibility = View.VISIBLE
            mBinding.tvWithoutLogin.visibility = View.GONE
        } else {
            mBinding.ivBack.visibility = View.GONE
            mBinding.tvWithoutLogin.visibility = View.VISIBLE
        }
        mBinding.ivBack.setOnClickListener {
            onBackPressed()
        }
        mBinding.tvContinue.setOnClickListener {
            // tvContinue.isActivated only changes its look and never blocks clicks, so the
            // empty-field check below is what stops an empty search.
            AdsHelper.showAd(this, object : NetworkCheckCallback {
                override fun onComplete() {
                    if (!AppUtils.isNetworkAvailable(this@LoginActivity)) {
                        ToastUtils.show(R.string.check_you_network_try, 0)
                        return
                    }
                    if (mBinding.etInputName.text.isNullOrEmpty()) {
                        ToastUtils.show(R.string.please_input_tiktok_username, 0)
                    } else {
                        AnalyticsTracker2.sendEventWithParam("username_loginpage", "continue")
                        showDialogIfAlive()
                        // Only the search argument is trimmed; the emptiness check above reads the
                        // untrimmed text.
                        val name = mBinding.etInputName.text.toString()
                        mViewModel.searchUserInfo(name.trim())
                    }
                }
            })
        }
        mBinding.tvForgotName.setOnClickListener {
            LoginGuideDialog.showGuide(this)

        }
        mBinding.tvWithoutLogin.setOnClickListener {
            AdsHelper.showAd(this, object : NetworkCheckCallback {
                override fun onComplete() {
                    // Identity fields are reset so that no earlier user's uid, uniqueId or cookie
                    // carries into guest mode.
                    TikTokManager.isGuest = true
                    TikTokManager.uid = ""
                    TikTokManager.uniqueId = ""
                    TikTokManager.cookie = ""
                    TikTokManager.currentUser = null
                    AnalyticsTracker2.sendEventWithParam("username_loginpage", "guest")
                    gotoMainActivity()
                }
            })
        }
        mBinding.ivDelete.setOnClickListener {
            // Emptying the field fires afterTextChanged, which hides ivDelete and deactivates
            // Continue.
            mBinding.etInputName.setText(null)
        }
        mBinding.apply {
            // Starts inactive to match the empty field; the watcher below keeps the two in step.
            tvContinue.isActivated = false
            etInputName.run {
                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                    }

                    // Non-empty text shows the clear button and activates Continue; empty or null
                    // text reverses both.
                    override fun afterTextChanged(s: Editable?) {
                        if (s?.isNotEmpty() == true) {
                            ivDelete.visibility = View.VISIBLE
                            tvContinue.isActivated = true
                        } else {
                            ivDelete.visibility = View.GONE
                            tvContinue.isActivated = false
                        }
                    }
                })
                requestFocus()
                isCursorVisible = true
            }
        }
    }

    override fun isFullScreen(): Boolean = true

    /**
     * Showing a dialog on a finishing or destroyed activity can throw, since its window is going
     * away.
     */
    private fun showDialogIfAlive() {
        if (!isDestroyed && !isFinishing) {
            dialog.show()
        }
    }

    /**
     * Checking isShowing avoids dismissing a dialog that was never shown, for example when a
     * result arrives after an earlier dismissal.
     */
    private fun dismissDialogIfAlive() {
        if (!isDestroyed && !isFinishing) {
            if (dialog.isShowing) {
                dialog.dismiss()
            }
        }
    }

    // Opens the main screen from the callback, or right away when tryShowAd returns false.
    private fun gotoMainActivity() {
        // A screen that opened Login for a result (BaseFragment.navigateToLogin) hears the login.
        setResult(RESULT_OK)
        // Both branches launch on viewModelScope, which runs on the main thread, and finish()
        // removes Login from the back stack once MainActivity starts.
        if (!tryShowAd {
                mViewModel.viewModelScope.launch {
                    startActivity(Intent(this@LoginActivity, MainActivity::class.java))
                    finish()
                }
            }) {
            mViewModel.viewModelScope.launch {
                val intent = Intent(this@LoginActivity, MainActivity::class.java)
                startActivity(intent)
                finish()
            }
        }
    }

    /**
     * Lets code outside this class reach the private gotoMainActivity, so the RESULT_OK and
     * navigation steps run in one place.
     */
    companion object {
        /** Opens the main screen once the force-upgrade dialog lets navigation go on (ActivityGuard). */
        @JvmStatic
        fun openMainAfterCheck(activity: LoginActivity) = activity.gotoMainActivity()
    }
}
