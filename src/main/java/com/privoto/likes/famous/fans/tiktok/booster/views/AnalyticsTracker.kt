/*
 * Both methods send through MobclickAgent.onEvent with TikTokManager.context, so that context must
 * be set before any event is logged.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views

import com.umeng.analytics.MobclickAgent

/**
 * Sends analytics events to Umeng; the screens go through AnalyticsTracker2.
 */
object AnalyticsTracker {
    fun logEvent(eventText: String) {
        MobclickAgent.onEvent(TikTokManager.context, eventText)
    }

    fun logEventWithParam(event: String, value: String?) {
        MobclickAgent.onEvent(TikTokManager.context, event, value)
    }
}
