/*
 * Stateless helpers: a fixed browser identity string for page requests, a compact count formatter,
 * and a copier that moves a fetched profile's author into a user row.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views

import com.privoto.likes.famous.fans.tiktok.booster.bean.common.UserProfileEntity

/**
 * Text helpers shared by the screens and the TikTok page reader.
 */
object NumberFormatter {

    /** The desktop browser user agent the TikTok web pages are requested with. */
    @JvmStatic
    fun userAgent(): String =
        "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/97.0.4692.99 Safari/537.36 Edg/97.0.1072.69"

    /**
     * A count in short form with the suffix after it: 950, 1.2K, 3.4M, 5B (one decimal, dropped
     * when it is 0).
     */
    @JvmStatic
    fun format(count: Double, suffix: String): String {
        val units = arrayOf("", "K", "M", "B")
        var value = count
        var unit = 0
        // Divides by 1000 until the value is below 1000 or the largest unit is reached. For
        // example, 1234567 becomes 1234.567 in K, then 1.234567 in M. Values past a thousand
        // billion stay in B, so 2e12 gives 2000B.
        while (Math.abs(value) >= 1000 && unit < units.size - 1) {
            value /= 1000
            unit++
        }
        // Below 1000 the value is truncated to a whole number; otherwise it is floored to one
        // decimal. So 999999 gives 999.9K rather than rounding up to 1000.0K, and 5.0 drops its .0
        // to give 5B. Locale.US fixes the decimal point that removeSuffix looks for.
        val text = if (unit == 0) value.toLong().toString()
        else String.format(java.util.Locale.US, "%.1f", Math.floor(value * 10) / 10).removeSuffix(".0")
        return text + units[unit] + suffix
    }

    /** Copies the profile's author into the user row; a profile without author leaves it as it is. */
    @JvmStatic
    fun fillUserInfo(userBean: UserInfo2, profile: UserProfileEntity?) {
        // Avatar links that are null become empty strings, and commentSetting widens to Long. All
        // other fields are copied as they come.
        profile?.author?.let { info ->
            userBean.secUid = (info.secUid)
            userBean.avatarLarger = (info.avatarLarger ?: "")
            userBean.avatarMedium = (info.avatarMedium ?: "")
            userBean.avatarThumb = (info.avatarThumb ?: "")
            userBean.commentSetting = info.commentSetting.toLong()
            userBean.createTime = (info.createTime)
            userBean.nickname = (info.nickname)
            userBean.openFavorite = (info.openFavorite)
            userBean.privateAccount = (info.privateAccount)
            userBean.secret = (info.secret)
            userBean.shortId = (info.shortId)
            userBean.signature = (info.signature)
            userBean.uniqueId = (info.uniqueId)
            userBean.verified = (info.verified)
        }
    }
}
