/*
 * Static helpers that change an activity's window flags and system UI visibility, plus shared
 * static fields that hold screen facts worked out elsewhere. Each window helper acts only on the
 * activity passed in, takes effect at once and keeps no state. The cached fields start at -1,
 * which marks them as not yet known, until the code that measures them fills them in.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;

/**
 * Window helpers for full-screen and status-bar handling, and the status-bar height that
 * StatusBarView works out once and caches here.
 */
public final class NavigationHelper {
    /** Cached status-bar height in px; -1 until StatusBarView has worked it out. */
    public static int statusBarHeight = -1;
    /** Display density, -1 while unknown. */
    public static float displayDensity = -1.0f;
    public static boolean largeScreen;
    public static boolean screenLayoutChecked;

    public static int dpToPx(Context context, float dp) {
        return AppUtils.dpToPx(context, dp);
    }

    /**
     * Devices that draw a taller status bar (notched screens) report it through the dimension
     * "status_bar_height_large"; its presence selects that one.
     */
    public static boolean useLargeStatusBarHeight() {
        // getIdentifier returns 0 when no resource with that name, type and package exists, so any
        // other id means the system defines this dimension. It checks only that the dimension
        // exists, not its value.
        return android.content.res.Resources.getSystem().getIdentifier("status_bar_height_large", "dimen", "android") != 0;
    }

    public static void setFullScreen(Activity activity) {
        // FLAG_LAYOUT_NO_LIMITS lets the window's layout extend past the screen decorations, so
        // content can be drawn beneath the status bar.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    public static void showStatusBar(Activity activity) {
        // Undoes hideStatusBar by clearing the same FLAG_FULLSCREEN that hideStatusBar adds.
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public static void hideStatusBar(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public static void hideNavigationBar(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // The OR keeps the flags already set. IMMERSIVE_STICKY lets a swipe show the navigation
        // bar for a moment, after which it hides again by itself.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
}
