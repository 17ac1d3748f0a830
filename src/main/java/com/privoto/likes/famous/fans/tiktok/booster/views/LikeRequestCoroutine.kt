/*
 * Runs the like-record sync for the given order activity as a suspend call.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views

import com.privoto.likes.famous.fans.tiktok.booster.ui.activity.OrderActivity

// 2 selects the like records
suspend fun likeRequest(activity: OrderActivity) {
    OrderActivity.syncRecords(activity, 2)
}
