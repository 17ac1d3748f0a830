/*
 * Grid click handler on the hearts screen. It reads the tapped Item and turns away private posts
 * with a toast. Otherwise it stores a VideoInfo on the fragment, shows loading and launches the
 * account check in the view model's scope.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views

import android.view.View
import androidx.lifecycle.viewModelScope
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.privoto.likes.famous.fans.tiktok.booster.R
import com.privoto.likes.famous.fans.tiktok.booster.bean.common.Item
import com.privoto.likes.famous.fans.tiktok.booster.bean.video.VideoInfo
import com.privoto.likes.famous.fans.tiktok.booster.ui.fragment.hearts.HeartsFragment
import kotlinx.coroutines.launch

/**
 * A tap on one of the user's own posts in HeartsFragment's grid: a private post only shows a tip;
 * another becomes the chosen video, and the user's stored account is checked before the packages
 * show (HeartsViewModel.userStatus).
 */
class PostItemClickListener(private val fragment: HeartsFragment): OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*,*>, view: View, position: Int) {
        // The cast assumes the adapter holds Item rows; any other type throws ClassCastException.
        val item = adapter.data[position] as Item
        if(item.privateItem){
            ToastUtils.show(fragment.getString(R.string.private_post_tips))
            return
        }
        // The cover and play-address lists are null when the item has no video.
        fragment.videoInfo=VideoInfo(0,item.id,item.video?.let { listOf(it.cover,it.originCover,it.dynamicCover) }, item.video?.let { listOf(it.playAddr, it.downloadAddr) },item.author?.id)
        fragment.showLoading()
        val model = fragment.heartsViewModel
        val uid = TikTokManager.uid
        // viewModelScope cancels the check if the view model is cleared; uid is the value read at
        // tap time.
        model.viewModelScope.launch {
            CheckUserInfoCoroutine(model, uid)()
        }
    }
}
