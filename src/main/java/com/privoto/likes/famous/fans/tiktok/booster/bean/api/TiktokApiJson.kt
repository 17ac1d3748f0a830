/*
 * Generic API response envelope with a status code, success flag, message and time; toString
 * prints each field on its own line.
 */
package com.privoto.likes.famous.fans.tiktok.booster.bean.api

data class TiktokApiJson(
    val code: Int,
    val success: Boolean,
    val message: String,
    val time: String

) {
    override fun toString(): String {
        return "{\ncode=$code, \nsuccess=$success, \nmessage='$message', \ntime='$time'\n}"
    }
}
