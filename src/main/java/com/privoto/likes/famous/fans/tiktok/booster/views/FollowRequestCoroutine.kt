/*
 * Runs the follow-record sync for the given order activity as a suspend call.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views

import com.privoto.likes.famous.fans.tiktok.booster.ui.activity.OrderActivity

// 1 selects the follow records
suspend fun followRequest(activity: OrderActivity) {
    OrderActivity.syncRecords(activity, 1)
}
