/*
 * Full-screen callback for an app-open ad that keeps the manager's showing flag in step. On
 * dismissal it clears the used ad and runs the waiting action, if there is one. It then resets the
 * unit's load state and starts loading the next ad.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import android.app.Activity;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.obdatra.app.lib.ads.openAd.AppOpenAdManagerImp;

/**
 * Follows a shown app-open ad: once it is dismissed the flow that waited on it goes on and the
 * next app-open ad is loaded.
 */
public final class OpenAdContentCallback extends FullScreenContentCallback {
    public final AppOpenAdManagerImp manager;
    public final Action callback;
    public final Activity activity;

    public OpenAdContentCallback(AppOpenAdManagerImp manager, Action callback, Activity activity) {
        this.manager = manager;
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        manager.isAdShowing = true;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        manager.appOpenAd = null;
        manager.isAdShowing = false;
        if (callback != null) {
            callback.execute();
        }
        // Reset before the reload so the ids no longer carry the state of the finished ad. The
        // application context keeps the new load from holding on to the activity.
        manager.openAdIds.setStatus(AdLoadState.STATE_UNKNOWN);
        manager.loadAppOpenAd(activity.getApplicationContext(), manager.openAdIds, manager.orientationType, true, null);
    }
}
