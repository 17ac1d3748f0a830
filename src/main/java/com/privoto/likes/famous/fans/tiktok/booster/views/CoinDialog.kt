/*
 * Title-less dialog built from a view binding; its get-coins button forwards the click to an
 * optional listener.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views

import android.app.Activity
import android.app.Dialog
import android.view.Window
import com.privoto.likes.famous.fans.tiktok.booster.databinding.LayoutDialogCoinTipsBinding

/**
 * Tells the user that their coins don't pay for the chosen package; its button hands over to the
 * listener, which leads to the coins screen. Back or a touch outside only closes it.
 */
class CoinDialog(activity: Activity) : Dialog(activity) {
    /**
     * Inflated with the activity's layout inflater, so the layout uses that activity's theme.
     */
    private val binding = LayoutDialogCoinTipsBinding.inflate(activity.layoutInflater)
    private var listener: CoinDialogListener? = null

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)
        // With no listener set, the click does nothing; the handler never dismisses the dialog
        // itself.
        binding.tvGetCoins.setOnClickListener { listener?.onGetCoinsClicked() }
    }

    fun setListener(listener: CoinDialogListener) {
        this.listener = listener
    }

    interface CoinDialogListener {
        fun onGetCoinsClicked()
    }
}
