/*
 * Describes one progress entry: hasCount and totalCount are Double but coinCount is a String, so a
 * caller must convert coinCount before doing arithmetic with them.
 */
package com.privoto.likes.famous.fans.tiktok.booster.bean.api.progress

data class Record(
    val createTime: String,
    val faceUrl: String,
    val hasCount: Double,
    val id: Long,
    val isDispence: Int,
    val isRelation: Int,
    val isSuccess: Int,
    val postId: String,
    val postUrl: String,
    val taskId: Int,
    val totalCount: Double,
    val updateTime: String,
    val userId: String,
    val nickname: String,
    val coinCount: String
)
