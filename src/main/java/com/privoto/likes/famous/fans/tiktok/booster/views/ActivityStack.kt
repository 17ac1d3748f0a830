/*
 * Keeps weak references to the open activities in the order they were added, so a finished screen
 * can be garbage-collected even before it is removed. Lookups skip references that have been
 * cleared. forceLogout clears the session fields on TikTokManager, starts Login, then finishes
 * every screen that is still alive.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views

import android.app.Activity
import android.content.Intent
import com.privoto.likes.famous.fans.tiktok.booster.R
import com.privoto.likes.famous.fans.tiktok.booster.ui.activity.login.LoginActivity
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

    /**
     * Searches from the end, so the newest live screen wins. The result is null when the list is
     * empty or every reference has been cleared.
     */
    @JvmStatic
    fun getTopActivity(): Activity? = activities.lastOrNull { it.get() != null }?.get()

    /**
     * Matches the exact class only, not subclasses, and returns the oldest matching screen.
     */
    @JvmStatic
    fun findActivity(cls: Class<*>): Activity? = activities.firstOrNull { it.get()?.javaClass == cls }?.get()

    /**
     * Ends the session: the account is forgotten, every screen closes and Login opens. loginInvalid
     * tells the user that the backend refused the login.
     */
    @JvmStatic
    fun forceLogout(activity: Activity, loginInvalid: Boolean) {
        // The session is cleared first, before Login is started or any screen finishes.
        TikTokManager.uid = ""
        TikTokManager.uniqueId = ""
        TikTokManager.cookie = ""
        TikTokManager.currentUser = null
        if (loginInvalid) {
            ToastUtils.show(activity.getString(R.string.login_invalid))
        }
        activity.startActivity(Intent(activity, LoginActivity::class.java))
        // startActivity creates Login later, so the new screen is not yet in the list that this
        // line finishes.
        activities.mapNotNull { it.get() }.forEach { it.finish() }
        // The closed screens leave the stack now, so that the other screens' receivers of the same
        // broadcast find no screen to log out from and open no second Login.
        activities.clear()
    }
}
