/*
 * Java callers reach the check as a static method through JvmStatic, without going through the
 * object's INSTANCE.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views

import android.app.Activity

object UserProfileMapper {
    /** True while the activity can still show a dialog: neither finishing nor destroyed. */
    @JvmStatic
    fun isActivityValid(activity: Activity): Boolean = !activity.isFinishing && !activity.isDestroyed
}
