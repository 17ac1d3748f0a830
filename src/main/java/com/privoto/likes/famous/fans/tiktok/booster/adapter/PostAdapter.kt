/*
 * Binds each Item of the given list to one item_user_post cell: its like count as text and its
 * cover image loaded with Glide.
 */
package com.privoto.likes.famous.fans.tiktok.booster.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.privoto.likes.famous.fans.tiktok.booster.R
import com.privoto.likes.famous.fans.tiktok.booster.bean.common.Item

/**
 * The grid of the user's own posts on the hearts screens: each post's cover and its like count.
 * It shows the list it is given, so its owner changes that list in place and notifies.
 */
class PostAdapter(data: MutableList<Item>) : BaseQuickAdapter<Item, BaseViewHolder>(R.layout.item_user_post, data) {

    override fun convert(holder: BaseViewHolder, item: Item) {
        // A post without stats, or without a count, shows 0 instead of an empty label.
        holder.setText(R.id.tv_digg_count, (item.stats?.diggCount ?: 0L).toString())
        // Glide is tied to the adapter's context, and the placeholder shows until the cover
        // arrives.
        Glide.with(context)
            .load(item.video?.cover)
            .placeholder(R.drawable.ic_post_place_holder)
            .into(holder.getView<ImageView>(R.id.iv_cover))
    }
}
