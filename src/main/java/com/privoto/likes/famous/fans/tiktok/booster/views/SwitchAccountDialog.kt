/*
 * A dialog that lists saved accounts and lets the user pick one or add another. Setup runs from
 * init: it sizes and centres the window, binds the layout and starts a MainScope coroutine that
 * fills a RvAccountAdapter through SwitchAccountListUpdater. Tapping a row's child view checks its
 * radio button, stores that account with TikTokManager.updateAccount and redraws the list. Half a
 * second later it tells the listener and closes. The add button tells the listener and closes at
 * once.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.RadioButton
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.privoto.likes.famous.fans.tiktok.booster.R
import com.privoto.likes.famous.fans.tiktok.booster.adapter.RvAccountAdapter
import com.privoto.likes.famous.fans.tiktok.booster.databinding.DialogSwitchUserBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SwitchAccountDialog(
    context: Context,
    builder: BaseDialog.Builder,
    private val listener: AccountSwitchListener?
) : BaseDialog(builder) {

    /**
     * Created on first use in initView; coroutines launched from it resume on the main thread.
     */
    private val scope by lazy { MainScope() }

    /**
     * Assigned in initView only when window is non-null; reading it before then throws.
     */
    lateinit var mBinding: DialogSwitchUserBinding

    interface AccountSwitchListener {
        fun onAccountSelected(userInfo: UserInfo2)
        fun onAddAccount()
    }

    init {
        initView(context)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun initView(context: Context) {

        window?.apply {
            val attributes = attributes
            // About 78% of the screen width, so 1080 px gives 840 px.
            attributes?.width = (context.resources.displayMetrics.widthPixels * 0.7777778f).toInt()
            this.attributes = attributes
            setGravity(Gravity.CENTER)

            setBackgroundDrawableResource(android.R.color.transparent)

            // customView must come from the builder; a null throws here.
            mBinding = DialogSwitchUserBinding.bind(customView!!)

            val rvAccountAdapter = RvAccountAdapter()
            scope.launch {
                SwitchAccountListUpdater(this@SwitchAccountDialog, adapter = rvAccountAdapter).update()
            }
            // The launch above is dispatched rather than run inline, so the adapter is attached
            // before the updater fills it.
            mBinding.rvAccount.adapter = rvAccountAdapter

            rvAccountAdapter.setOnItemChildClickListener { adapter, view, position ->

                val viewHolder = rvAccountAdapter.recyclerView?.findViewHolderForLayoutPosition(position) as BaseViewHolder?

                val radioButton = viewHolder?.getViewOrNull<View>(R.id.radio_btn) as RadioButton
                // Tapping the row that is already checked does nothing, so the current account is
                // never reselected.
                if (!radioButton.isChecked) {
                    radioButton.isChecked = true
                    // position indexes accounts directly, so the list must line up with the
                    // adapter's rows.
                    val account = rvAccountAdapter.accounts[position]
                    TikTokManager.updateAccount(account)
                    rvAccountAdapter.notifyDataSetChanged()
                    // Short pause so the new selection is visible before the dialog closes
                    scope.launch {
                        withContext(Dispatchers.IO) {
                            delay(500)
                        }
                        withContext(Dispatchers.Main) {
                            // accounts[position] is read again after the delay, so the list must
                            // stay unchanged in that half second.
                            listener?.onAccountSelected(rvAccountAdapter.accounts[position])
                            dismiss()
                        }
                    }
                }
            }

            // Add: reported as onAddAccount, which opens Login for another account.
            mBinding.tvAdd.setOnClickListener {
                listener?.onAddAccount()
                dismiss()
            }
        }
    }

}
