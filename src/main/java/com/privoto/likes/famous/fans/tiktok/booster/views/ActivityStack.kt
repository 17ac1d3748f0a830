package com.privoto.likes.famous.fans.tiktok.booster.views

import android.app.Activity
import java.lang.ref.WeakReference

/**
 * The open screens, oldest first. BaseActivity adds each screen in onCreate and removes it in
 * onDestroy.
 */
object ActivityStack {
    @JvmField
    val instance = this

    @JvmField
    val activities = ArrayList<WeakReference<Activity>>()

    @JvmStatic
    fun getTopActivity(): Activity? = activities.lastOrNull { it.get() != null }?.get()

    @JvmStatic
    fun findActivity(cls: Class<*>): Activity? = activities.firstOrNull { it.get()?.javaClass == cls }?.get()
}
