/*
 * Wraps a single non-null Props value; equality depends on it alone.
 */
package com.privoto.likes.famous.fans.tiktok.booster.bean.user

data class UserProfileJson(
    val props: Props
)
