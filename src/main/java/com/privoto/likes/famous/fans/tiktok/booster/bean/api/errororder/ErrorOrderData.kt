/*
 * Wraps a paged error-order result with status fields; data may be null.
 */
package com.privoto.likes.famous.fans.tiktok.booster.bean.api.errororder

data class ErrorOrderData(
    val code: Int,
    val data: Data?,
    val message: String,
    val success: Boolean,
    val time: String
)
