/*
 * Carries the coin total as a Double, so fractional values survive parsing.
 */
package com.privoto.likes.famous.fans.tiktok.booster.bean.api.coin

data class Data(
    val totalCount: Double
)
