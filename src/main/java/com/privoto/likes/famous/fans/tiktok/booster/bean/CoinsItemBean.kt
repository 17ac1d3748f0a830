/*
 * Holds one coin package offered for purchase: its coin, likes and followers counts, the current
 * and previous price strings, and store details that may be null.
 */
package com.privoto.likes.famous.fans.tiktok.booster.bean

import com.privoto.likes.famous.fans.tiktok.booster.views.AugmentedSkuDetails

data class CoinsItemBean(
    /**
     * 金币数量
     */
    var coinsNum: Int,
    /**
     * 点赞数量
     */
    var likesNum: Int,
    /**
     * 粉丝数量
     */
    var followersNum: Int,
    /**
     * 价格显示文本
     */
    var price: String,
    /**
     * 之前价格显示文本
     */
    var discount: String,
    /**
     * 商品详情
     */
    var augmentedSkuDetails: AugmentedSkuDetails?

) {
    /**
     * Unlike the default data-class output, this wraps price and discount in quotes, and a missing
     * augmentedSkuDetails prints as null.
     */
    override fun toString(): String {
        return "CoinsItemBean(coinsNum=$coinsNum, likesNum=$likesNum, followersNum=$followersNum, price='$price', discount='$discount', augmentedSkuDetails=$augmentedSkuDetails)"
    }
}
