/*
 * Dispence task response envelope; data is nullable, so a missing record arrives as null.
 */
package com.privoto.likes.famous.fans.tiktok.booster.bean.api.dispence

data class DispenceTaskData(
    val code: Int,
    val data: Data?,
    val message: String,
    val success: Boolean,
    val time: String
)
