/*
 * Coin response envelope; data is nullable, so callers must handle a missing total.
 */
package com.privoto.likes.famous.fans.tiktok.booster.bean.api.coin

data class CoinData(
    val code: Int,
    val data: Data?,
    val message: String,
    val success: Boolean,
    val time: String
)
