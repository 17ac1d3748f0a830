/*
 * Holds one page of progress records together with its paging fields, as an immutable value class.
 */
package com.privoto.likes.famous.fans.tiktok.booster.bean.api.progress

data class Data(
    val current: Int,
    val hitCount: Boolean,
    val orders: List<Any>,
    val pages: Int,
    val records: List<Record>,
    val searchCount: Boolean,
    val size: Int,
    val total: Double
)
