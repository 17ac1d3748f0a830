/*
 * Turns OrientationEventListener's angle readings into updates on AppOpenAdManagerImp. Every known
 * angle is passed to the static updateOrientation together with the manager this listener was
 * built with.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import android.app.Activity;
import android.content.Context;
import android.view.OrientationEventListener;

import com.obdatra.app.lib.ads.openAd.AppOpenAdManagerImp;

/**
 * Follows the device's rotation while a screen is in front, so the ad manager knows the
 * orientation an ad has to be shown in.
 */
public final class ActivityOrientationListener extends OrientationEventListener {
    public final AppOpenAdManagerImp manager;

    /** The activity is the screen in front; the manager reads it through its own reference. */
    public ActivityOrientationListener(AppOpenAdManagerImp manager, Context context, Activity activity) {
        super(context);
        this.manager = manager;
    }

    @Override
    public void onOrientationChanged(int angle) {
        // The system reports ORIENTATION_UNKNOWN (-1) when the device lies flat or the angle can't
        // be told. That reading is dropped, so the manager keeps the last orientation it was
        // given.
        if (angle != ORIENTATION_UNKNOWN) {
            AppOpenAdManagerImp.updateOrientation(manager, angle);
        }
    }
}
