/*
 * User details carried in LoginData's nullable data field.
 */
package com.privoto.likes.famous.fans.tiktok.booster.bean.api.login

data class Data(
    val id: Long,
    val salt: String,
    val tiktokId: String,
    val totalCount: Double,
    val userName: String
) {
    /**
     * Wraps string fields in single quotes and leaves numbers unquoted.
     */
    override fun toString(): String {
        return "Data(id=$id, salt='$salt', tiktokId='$tiktokId', totalCount=$totalCount, userName='$userName')"
    }
}
