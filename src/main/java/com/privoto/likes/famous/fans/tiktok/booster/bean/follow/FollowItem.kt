/*
 * Holds one follow entry's coin values and look: its type, coins spent, extra coins, an optional
 * percentage, an off-state background, a text colour and a drawable resource.
 */
package com.privoto.likes.famous.fans.tiktok.booster.bean.follow

import android.graphics.drawable.Drawable

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

data class FollowItem(
    val type: Int,
    val favourableExtraCoins: Int,
    val favourablePer: Int?,
    val bgOff: Drawable?,
    @ColorInt val textOffColor: Int?,
    val spendCoins: Int,
    @DrawableRes val ivDrawable: Int,
)
