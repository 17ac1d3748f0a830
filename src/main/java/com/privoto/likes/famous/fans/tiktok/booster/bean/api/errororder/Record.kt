/*
 * One error-order entry, linking an order number and numeric status to a user.
 */
package com.privoto.likes.famous.fans.tiktok.booster.bean.api.errororder

data class Record(
    val createTime: String,
    val email: String,
    val id: Long,
    val nickname: String,
    val orderNo: String,
    val status: Long,
    val time: String,
    val updateTime: String,
    val userId: Long
)
