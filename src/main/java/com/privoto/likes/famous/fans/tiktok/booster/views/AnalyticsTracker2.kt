/*
 * Sends named analytics events, some with one string parameter, to AnalyticsTracker without
 * blocking the caller. Each report method fixes the event name and value and passes them to
 * sendEvent or sendEventWithParam, which launch a coroutine in GlobalScope and do the logging on
 * Dispatchers.IO.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object AnalyticsTracker2 {

    var launchSource : String = "startup"
    fun reportEarntabReturnNetworkFail() {
        sendEventWithParam("earntab_return_fail", "network_fail")
    }

    fun reportEarntabActionPrivateDelete() {
        sendEventWithParam("earntab_action_fail", "private_delete")
    }

    fun reportEarntabActionNetworkFail() {
        sendEventWithParam("earntab_action_fail", "network_fail")
    }

    fun reportCoinsNum(num: Long) {
        // Rounds num up to the next multiple of ten, e.g. 37 gives (3 + 1) * 10 = 40, 40 stays 40
        // and 0 stays 0.
        val intNum = ((num / 10).toInt() + if (num % 10 == 0L) 0 else 1) * 10
        sendEventWithParam("get_coins_num", intNum.toString())
    }

    fun reportOpenApp() {
        sendEvent("open_app")
    }

    fun reportOpenAdTest(arg : String) {
        sendEventWithParam("openad_test", arg)
    }

    fun sendEvent(event: String) {
        // Returns at once; separate calls run as separate coroutines, so events may be logged in a
        // different order than they were reported, and an exception from logEvent is not caught
        // here.
        GlobalScope.launch {
            withContext(Dispatchers.IO) {
                AnalyticsTracker.logEvent(eventText = event)
            }
        }
    }

    fun sendEventWithParam(event: String, value: String?) {
        GlobalScope.launch {
            withContext(Dispatchers.IO) {
                // A failure in logEventWithParam is printed and dropped, so reporting an event
                // never throws into the launched coroutine.
                try {
                    AnalyticsTracker.logEventWithParam(event, value)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
