/*
 * Binds stored accounts to item_rv_account rows and checks the radio button of the one whose uid
 * matches the current uid. The rows can be read through accounts or list, and replaced through
 * list.
 */
package com.privoto.likes.famous.fans.tiktok.booster.adapter

import android.widget.ImageView
import android.widget.RadioButton
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.privoto.likes.famous.fans.tiktok.booster.R
import com.privoto.likes.famous.fans.tiktok.booster.views.TikTokManager
import com.privoto.likes.famous.fans.tiktok.booster.views.UserInfo2

/**
 * The stored accounts of the switch-account dialog: avatar, nickname and @name, the account in use
 * checked. A tap on a row reaches the dialog as a click on the row's child ll_account.
 */
class RvAccountAdapter : BaseQuickAdapter<UserInfo2, BaseViewHolder>(R.layout.item_rv_account) {

    init {
        // Registered once in init, so that a click on ll_account in any row reaches the adapter's
        // child click listener.
        addChildClickViewIds(R.id.ll_account)
    }

    val accounts: List<UserInfo2> get() = data

    /**
     * Assigning replaces the whole data set and refreshes the rows through setList; reading
     * returns the adapter's live data list.
     */
    var list: List<UserInfo2>
        get() = data
        set(value) = setList(value)

    override fun convert(holder: BaseViewHolder, item: UserInfo2) {
        holder.setText(R.id.tv_nickname, item.nickname)
        holder.setText(R.id.tv_unique_id, "@" + item.uniqueId)
        // Set on every bind, so a recycled row never keeps an old check. After the current account
        // changes, the rows must be rebound before the new check shows.
        holder.getView<RadioButton>(R.id.radio_btn).isChecked = item.uid == TikTokManager.uid
        Glide.with(context)
            .load(item.avatarThumb)
            .placeholder(R.drawable.ic_place_holder)
            .into(holder.getView<ImageView>(R.id.cv_avatar))
    }
}
