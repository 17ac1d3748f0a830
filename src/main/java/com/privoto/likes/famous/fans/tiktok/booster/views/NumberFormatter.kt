package com.privoto.likes.famous.fans.tiktok.booster.views

/**
 * Text helpers shared by the screens and the TikTok page reader.
 */
object NumberFormatter {

    /** The desktop browser user agent the TikTok web pages are requested with. */
    @JvmStatic
    fun userAgent(): String =
        "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/97.0.4692.99 Safari/537.36 Edg/97.0.1072.69"
}
