/*
 * Holds an item's four Long counters: comments, diggs, plays and shares.
 */
package com.privoto.likes.famous.fans.tiktok.booster.bean.common

data class Stats(
    val commentCount: Long,
    val diggCount: Long,
    val playCount: Long,
    val shareCount: Long
)
