/*
 * Wraps one progress response; data is nullable, so callers check it before reading records.
 */
package com.privoto.likes.famous.fans.tiktok.booster.bean.api.progress

data class TaskProgressData(
    val code: Int,
    val data: Data?,
    val message: String,
    val success: Boolean,
    val time: String
)
