/*
 * One page of error-order records, plus paging counters and totals.
 */
package com.privoto.likes.famous.fans.tiktok.booster.bean.api.errororder

data class Data(
    val current: Int,
    val pages: Int,
    val records: List<Record>,
    val size: Long,
    val total: Long
)
