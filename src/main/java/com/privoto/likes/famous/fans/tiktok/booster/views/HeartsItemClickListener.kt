/*
 * Handles taps on a list of Item rows in HeartsGetActivity. A private item only shows a tip toast.
 * Any other item becomes the activity's currentItem, a loading dialog is shown, and the view
 * model's user-info check is launched on the main dispatcher. That check uses
 * TikTokManager.uniqueId, not a value taken from the tapped item.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.privoto.likes.famous.fans.tiktok.booster.R
import com.privoto.likes.famous.fans.tiktok.booster.bean.common.Item
import com.privoto.likes.famous.fans.tiktok.booster.ui.activity.hearts.HeartsGetActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class HeartsItemClickListener(private val activity: HeartsGetActivity) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The adapter's data must hold an Item at this position, or the cast throws
        // ClassCastException.
        val item = adapter.data[position] as Item
        if (item.privateItem) {
            ToastUtils.show(activity.getString(R.string.private_post_tips))
        } else {
            activity.currentItem = item
            activity.getLoadingDialog().show()
            val viewModel = activity.getViewModel()

            // The id is read here at tap time, so the coroutine checks the value as it was at the
            // click.
            val uniqueId = TikTokManager.uniqueId
            GlobalScope.launch(Dispatchers.Main) {
                viewModel.checkUserInfoCoroutine(uniqueId)
            }
        }
    }
}
