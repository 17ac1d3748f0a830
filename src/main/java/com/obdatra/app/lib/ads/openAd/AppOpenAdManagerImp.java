/*
 * Keeps one shared manager that loads, caches and shows an app-open ad or an interstitial, and
 * decides when to show one as the app comes back to the foreground. init starts the first open-ad
 * load, and registerCallbacks then tracks the current foreground activity in activityRef, binds an
 * orientation listener to it and hooks process start and stop events. Loaded ads land in appOpenAd
 * or interstitialAd through listener callbacks, which also record loadTime and the orientation the
 * ad was loaded for. showAd compares that adOrientation with the screen's orientationType and
 * either shows the cached ad, or runs the caller's callback at once and starts a reload.
 */
package com.obdatra.app.lib.ads.openAd;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.OrientationEventListener;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.privoto.likes.famous.fans.tiktok.booster.views.AdLoadState;
import com.privoto.likes.famous.fans.tiktok.booster.views.AdType;
import com.privoto.likes.famous.fans.tiktok.booster.views.AdLoadingOverlay;
import com.privoto.likes.famous.fans.tiktok.booster.views.ActivityPreloader;
import com.privoto.likes.famous.fans.tiktok.booster.views.AppOpenAdListener;
import com.privoto.likes.famous.fans.tiktok.booster.views.AdManager;
import com.privoto.likes.famous.fans.tiktok.booster.views.InterstitialListener;
import com.privoto.likes.famous.fans.tiktok.booster.views.Action;
import com.privoto.likes.famous.fans.tiktok.booster.views.InterstitialLoader;
import com.privoto.likes.famous.fans.tiktok.booster.views.AutoPreloader;
import com.privoto.likes.famous.fans.tiktok.booster.views.TikTokManager;
import com.privoto.likes.famous.fans.tiktok.booster.views.HashBuilder;
import com.privoto.likes.famous.fans.tiktok.booster.views.PreloadConfig;
import com.privoto.likes.famous.fans.tiktok.booster.views.AdLogger;
import com.privoto.likes.famous.fans.tiktok.booster.views.ActivityOrientationListener;
import com.privoto.likes.famous.fans.tiktok.booster.views.ShowInterstitialRunnable;
import com.privoto.likes.famous.fans.tiktok.booster.views.OpenAdContentCallback;
import com.privoto.likes.famous.fans.tiktok.booster.views.AdmobAdLoader;
import com.privoto.likes.famous.fans.tiktok.booster.views.AbstractOperation;
import com.google.android.gms.ads.AdActivity;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.lang.ref.WeakReference;

/**
 * All state lives in public mutable fields of the single instance, read and written from lifecycle
 * callbacks, loader callbacks and the main-thread handler.
 */
public class AppOpenAdManagerImp {
    @SuppressLint({"StaticFieldLeak"})
    public static final AppOpenAdManagerImp instance = new AppOpenAdManagerImp();
    public AppOpenAd appOpenAd = null;
    public InterstitialAd interstitialAd = null;
    /**
     * Set when an interstitial show begins and cleared on the failure paths; while true,
     * onActivityResumed leaves the tracked activity alone and showAd starts no app-open ad.
     */
    public boolean isAdShowing = false;
    /**
     * Weak, so a finished activity can be collected; null when nothing is tracked or the resumed
     * activity was an AdActivity.
     */
    public WeakReference<Activity> activityRef = null;
    /**
     * Screen orientation as last judged from the tracked activity, a Configuration.ORIENTATION_*
     * value.
     */
    public int orientationType = Configuration.ORIENTATION_PORTRAIT;
    /**
     * Orientation the cached ad was loaded for, set by onOrientationSet for open ads and by the
     * interstitial loaded callback; an ad is shown only when this equals orientationType.
     */
    public int adOrientation = Configuration.ORIENTATION_PORTRAIT;
    public OrientationEventListener orientationListener = null;
    /**
     * Load state plus adTag, placement and adUnitId for open ads; set by init, and showAd's
     * open-ad path needs it to be non-null.
     */
    public AdLoadState openAdIds = null;
    /**
     * No code here assigns it; interstitial checks and loads pass it as it stands, and the stop
     * handler null-checks it before touching its status.
     */
    public AdLoadState interstitialAdIds = null;
    /**
     * Which kind of ad the start handler asks showAd for, and which kind the stop handler reloads.
     */
    public AdType adType = AdType.OPEN_AD;
    /**
     * Written by the stop handler; when false, a return to the foreground shows nothing.
     */
    public boolean autoShowOnStart = true;
    public View overlayView = null;
    /**
     * Posts the delayed interstitial show on the main thread so it can later be cancelled with
     * removeCallbacks.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The last delayed ShowInterstitialRunnable, kept so a new show or the app going to the
     * background can cancel it.
     */
    public Runnable pendingRunnable = null;
    /**
     * Only tested for null: the stop handler updates autoShowOnStart only while it is set.
     */
    public AbstractOperation listener = null;
    /**
     * Callback of the most recent app-open show request.
     */
    public Action callback = null;
    /**
     * Time reported with the last loaded open ad; showAd subtracts it from
     * System.currentTimeMillis, so it must be in epoch milliseconds.
     */
    public long loadTime = 0;
    /**
     * Incremented on activity create and decremented on destroy; at zero or below the cached ads
     * are dropped.
     */
    public int activityCount = 0;

    public static String getTag() {
        return "AppOpenAdManagerImp";
    }

    /**
     * True only if an activity is tracked, not yet collected, and is not the ad SDK's AdActivity.
     */
    public final boolean isActivityValid() {
        return activityRef != null &&
                activityRef.get() != null &&
                !(activityRef.get() instanceof AdActivity);
    }

    /**
     * Sets orientationType from the tracked activity's configuration, under the manager's lock. A
     * landscape configuration is taken if the activity requests landscape or the sensor angle is
     * in 45–134 or 225–314 degrees; portrait likewise with a requested portrait or 0–44, 135–224
     * or 315–359. With angle 0, as the stop handler passes, a portrait configuration is always
     * taken and a landscape one only when requested. Nothing changes if the activity isn't valid.
     */
    public static void updateOrientation(AppOpenAdManagerImp manager, int sensorAngle) {
        synchronized (manager) {
            if (manager.isActivityValid()) {
                int currentOrientation = manager.activityRef.get().getResources().getConfiguration().orientation;

                if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                    int requestedOrientation = manager.activityRef.get().getRequestedOrientation();

                    if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                        if (manager.orientationType != Configuration.ORIENTATION_LANDSCAPE) {
                            manager.orientationType = Configuration.ORIENTATION_LANDSCAPE;
                        }
                    } else if ((45 <= sensorAngle && 135 > sensorAngle) ||
                               (225 <= sensorAngle && 315 > sensorAngle)) {
                        if (manager.orientationType != Configuration.ORIENTATION_LANDSCAPE) {
                            manager.orientationType = Configuration.ORIENTATION_LANDSCAPE;
                        }
                    }
                } else if (manager.activityRef.get().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    int requestedOrientation = manager.activityRef.get().getRequestedOrientation();

                    if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                        if (manager.orientationType != Configuration.ORIENTATION_PORTRAIT) {
                            manager.orientationType = Configuration.ORIENTATION_PORTRAIT;
                        }
                    } else if ((0 <= sensorAngle && 45 > sensorAngle) ||
                               (135 <= sensorAngle && 225 > sensorAngle) ||
                               (315 <= sensorAngle && 360 > sensorAngle)) {
                        if (manager.orientationType != Configuration.ORIENTATION_PORTRAIT) {
                            manager.orientationType = Configuration.ORIENTATION_PORTRAIT;
                        }
                    }
                }
            }
        }
    }

    /**
     * Must run before showAd's open-ad path, which otherwise just runs the callback. Both
     * orientations start equal, so a fresh ad counts as matching until the listener or
     * onOrientationSet says otherwise; the forced load drops any cached open ad.
     */
    public AppOpenAdManagerImp init(Context context, AdLoadState openAdIds, int initialOrientation) {
        isAdShowing = false;
        this.openAdIds = openAdIds;
        orientationType = initialOrientation;
        adOrientation = initialOrientation;

        // Reset to unknown before loading; the stop handler reloads whenever it later finds
        // STATE_FAILED.
        openAdIds.setStatus(AdLoadState.STATE_UNKNOWN);
        loadAppOpenAd(context.getApplicationContext(), openAdIds, adOrientation, true, null);
        return this;
    }

    /**
     * Shows an interstitial or app-open ad over the activity. When none can be shown, the callback
     * runs at once and a reload starts so a later request may succeed; otherwise the callback goes
     * to ShowInterstitialRunnable or OpenAdContentCallback.
     */
    public void showAd(Activity activity, AdType requestedAdType, @Nullable Action callback) {
        HashBuilder.newBuilder("showOpenAd activity = ").append(activity.getClass()).toString();

        if (requestedAdType == AdType.INTERS_AD) {
            // An interstitial is shown only when one is cached, its orientation matches the screen
            // and PreloadConfig reports its ids ready.
            boolean canShowInterstitial = interstitialAd != null &&
                    orientationType == adOrientation &&
                    PreloadConfig.getInstance().isAdReady(activity, interstitialAdIds);

            if (canShowInterstitial) {
                // Cancel any earlier delayed show so only one runnable is pending.
                if (pendingRunnable != null) {
                    handler.removeCallbacks(pendingRunnable);
                }

                // The overlay covers the one-second wait before ShowInterstitialRunnable shows the
                // ad; isAdShowing blocks app-open shows meanwhile.
                AdLoadingOverlay.show(activity, overlayView);
                isAdShowing = true;

                pendingRunnable = new ShowInterstitialRunnable(this, activity, callback);
                handler.postDelayed(pendingRunnable, 1000L);
            } else {
                // Not ready: the caller continues now, then a forced load starts for the current
                // screen orientation.
                if (callback != null) {
                    callback.execute();
                }
                loadInterstitialAd(activity, interstitialAdIds, orientationType, true);
            }
        } else {
            this.callback = callback;

            // Without init there are no ids to load with, so the caller just continues.
            if (openAdIds == null) {
                isAdShowing = false;
                new IllegalArgumentException("AppOpenAdIds can't be null, you must init before show");
                if (callback != null) {
                    callback.execute();
                }
            } else if (!isAdShowing) {
                boolean canShowAppOpen = false;

                // adType picks the readiness test; under OPEN_AD with no cached open ad,
                // canShowAppOpen stays false.
                if (adType == AdType.INTERS_AD) {
                    canShowAppOpen = PreloadConfig.getInstance().isAdReady(activity, interstitialAdIds);
                } else if (appOpenAd != null) {
                    // a cached open ad older than 3.9 hours is treated as stale
                    double elapsedTime = System.currentTimeMillis() - loadTime;
                    // Example: 3,600,000 × 3.9 = 14,040,000 ms, so an ad loaded four hours
                    // (14,400,000 ms) ago is too old.
                    double maxAgeMillis = 3600000L * 3.9;
                    boolean isTooOld = elapsedTime > maxAgeMillis;
                    canShowAppOpen = !isTooOld;
                }

                // Missing or stale ad: the caller continues and a non-forced portrait load starts,
                // so any cached open ad stays until a new one arrives.
                if (!canShowAppOpen) {
                    isAdShowing = false;

                    if (callback != null) {
                        callback.execute();
                    }

                    if (openAdIds != null) {
                        openAdIds.setStatus(AdLoadState.STATE_UNKNOWN);
                    }

                    loadAppOpenAd(activity.getApplicationContext(), openAdIds, Configuration.ORIENTATION_PORTRAIT, false, null);
                } else if (orientationType != adOrientation) {
                    isAdShowing = false;

                    if (callback != null) {
                        callback.execute();
                    }

                    if (openAdIds != null) {
                        openAdIds.setStatus(AdLoadState.STATE_UNKNOWN);
                    }

                    loadAppOpenAd(activity.getApplicationContext(), openAdIds, orientationType, true, null);
                } else {
                    // Everything matches; OpenAdContentCallback receives the callback and activity
                    // for what follows the show.
                    appOpenAd.show(activity, new OpenAdContentCallback(this, callback, activity));
                }
            }
        }
    }

    /**
     * Starts an open-ad load through AdmobAdLoader, wrapping the caller's listener so the
     * manager's own fields are updated first. With forceReload the cached ad is dropped before the
     * request, so showAd finds nothing until the load finishes.
     */
    public void loadAppOpenAd(Context context, AdLoadState adLoadState, int orientation, boolean forceReload,
            @Nullable AppOpenAdListener listener) {
        if (forceReload) {
            appOpenAd = null;
        }

        // Each callback updates the manager before forwarding, so the caller's listener already
        // sees appOpenAd, loadTime or adOrientation set.
        AppOpenAdListener wrappedListener = new AppOpenAdListener() {
            @Override
            public void onAdFailedToLoad(@Nullable LoadAdError loadAdError) {
                String.valueOf(loadAdError);
                // A failed load leaves no cached ad, even one kept by a non-forced reload.
                appOpenAd = null;

                if (listener != null) {
                    listener.onAdFailedToLoad(loadAdError);
                }
            }

            @Override
            public void onAdLoaded(AppOpenAd loadedAd, long loadTime) {
                AppOpenAdManagerImp.this.loadTime = loadTime;
                appOpenAd = loadedAd;

                if (listener != null) {
                    listener.onAdLoaded(loadedAd, loadTime);
                }
            }

            @Override
            public void onOrientationSet(int adOrientation) {
                // The loader reports the orientation the ad was requested for; showAd compares it
                // with orientationType.
                AppOpenAdManagerImp.this.adOrientation = adOrientation;

                if (listener != null) {
                    listener.onOrientationSet(adOrientation);
                }
            }
        };

        Context appContext;
        String adTag;
        String placement;
        String adLoaderAdUnitId;
        String adUnitId;
        // With test ids on, one fixed unit id fills all four values and the ids in adLoadState
        // aren't used for them.
        if (AdmobAdLoader.useTestIds) {
            appContext = context.getApplicationContext();
            adTag = "ca-app-pub-3940256099942544/3419835294";
            placement = adTag;
            adLoaderAdUnitId = adTag;
            adUnitId = adTag;
        } else {
            adTag = adLoadState.adTag;
            placement = adLoadState.placement;
            adLoaderAdUnitId = adLoadState.adUnitId;
            // pickAdUnitId chooses the unit id from the tag, placement and stored id.
            adUnitId = AdmobAdLoader.pickAdUnitId(adTag, placement, adLoaderAdUnitId);
            appContext = context.getApplicationContext();
        }

        AdmobAdLoader.loadAppOpenAd(appContext, adLoadState, adUnitId, adTag, placement, adLoaderAdUnitId, orientation, forceReload, wrappedListener);
    }

    /**
     * Loads an interstitial unless one is ready and no reload is forced; interstitialAd is cleared
     * first, so it stays null when no load starts. Ids equal to those PreloadConfig already
     * loaded, or the "lot" mode, go to ActivityPreloader after a status reset; "auto" hands the
     * listener to AutoPreloader; any other mode, or a null context, loads nothing.
     */
    public void loadInterstitialAd(Context context, AdLoadState adLoadState, int orientation, boolean forceReload) {
        if (forceReload || !PreloadConfig.getInstance().isAdReady(context, adLoadState)) {
            interstitialAd = null;
            PreloadConfig appConfig = PreloadConfig.getInstance();

            InterstitialListener interstitialListener = new InterstitialListener() {
                @Override
                public void onInterstitialLoaded(InterstitialAd loadedInterstitialAd) {
                    // Records the orientation this load asked for, so showAd later compares the
                    // screen against it.
                    adOrientation = orientation;
                    interstitialAd = loadedInterstitialAd;
                }
            };

            if (appConfig == null) {
                throw null;
            }

            if (context != null) {
                AdLoadState currentAdIds = appConfig.loadedAdIds;
                // Ids count as the same only when unit id, placement and tag all equal those
                // PreloadConfig already loaded.
                boolean shouldReuseConfig = currentAdIds != null &&
                        adLoadState != null &&
                        currentAdIds.adUnitId.equals(adLoadState.adUnitId) &&
                        appConfig.loadedAdIds.placement.equals(adLoadState.placement) &&
                        appConfig.loadedAdIds.adTag.equals(adLoadState.adTag);

                if (!shouldReuseConfig) {
                    String preloadMode = appConfig.getPreloadMode(context.getApplicationContext());
                    int modeIndex = -1;

                    // modeIndex ends as 0 for "auto", 1 for "lot" and -1 otherwise; the hash cases
                    // only narrow the match before equals decides.
                    switch (preloadMode.hashCode()) {
                        case 3005871:
                            if (preloadMode.equals("auto")) {
                                modeIndex = 0;
                            }
                            break;
                        case 107345:
                            if (preloadMode.equals("lot")) {
                                modeIndex = 1;
                            }
                            break;
                    }

                    // Unknown mode: nothing is loaded.
                    if (modeIndex != 0) {
                        if (modeIndex != 1) {
                            return;
                        }
                        if (adLoadState != null) {
                            adLoadState.setStatus(AdLoadState.STATE_UNKNOWN);
                        }
                    } else {
                        AutoPreloader autoPreloader = AutoPreloader.getInstance();
                        // The same listener goes to the preloader and both its loaders, so any of
                        // them that loads an ad stores it in interstitialAd.
                        autoPreloader.listener = interstitialListener;

                        InterstitialLoader primaryLoader = autoPreloader.primaryLoader;
                        if (primaryLoader != null) {
                            primaryLoader.listener = interstitialListener;
                        }

                        InterstitialLoader secondaryLoader = autoPreloader.secondaryLoader;
                        if (secondaryLoader != null) {
                            secondaryLoader.listener = autoPreloader.listener;
                        }

                        autoPreloader.preload(context.getApplicationContext(), false, appConfig.autoPrimaryId, appConfig.autoSecondaryId, appConfig.getAutoConfig(context));
                        return;
                    }
                } else {
                    adLoadState.setStatus(AdLoadState.STATE_UNKNOWN);
                }

                ActivityPreloader.getInstance().loadInterstitial(context, adLoadState, interstitialListener);
            }
        }
    }

    /**
     * Hooks the manager into activity and process lifecycles and returns it for chaining; calling
     * it twice would register two sets of callbacks and count each activity twice.
     */
    public AppOpenAdManagerImp registerCallbacks(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                activity.getClass().getSimpleName();
                // Counts live activities; paired with the decrement in onActivityDestroyed.
                activityCount++;
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
                activity.getClass().getSimpleName();
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                activity.getClass().getSimpleName();
                activity.getApplicationContext();

                // While an ad shows, its activity isn't tracked, so activityRef keeps the activity
                // the ad was shown over.
                if (isAdShowing) {
                    return;
                }

                // Only ordinary activities are tracked; the old orientation listener is disabled
                // before a new one is bound to the resumed activity.
                if (!(activity instanceof AdActivity)) {
                    if (orientationListener != null) {
                        orientationListener.disable();
                    }

                    activityRef = new WeakReference<>(activity);
                    orientationListener = new ActivityOrientationListener(AppOpenAdManagerImp.this, activityRef.get(), activityRef.get());
                    orientationListener.enable();
                } else {
                    // A resumed AdActivity outside a show clears tracking, so isActivityValid
                    // fails.
                    activityRef = null;
                }
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
                activity.getClass().getSimpleName();
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
                activity.getClass().getSimpleName();

                // Only the tracked activity being an AdActivity clears tracking on stop; ordinary
                // activities stay tracked while stopped, so the start handler can show an ad over
                // them.
                if (activityRef != null && activityRef.get() == activity) {
                    activity.getClass().getSimpleName();

                    if (activity instanceof AdActivity) {
                        activity.getClass().getSimpleName();

                        if (orientationListener != null) {
                            orientationListener.disable();
                        }

                        activityRef = null;
                    }
                }
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
                activity.getClass().getSimpleName();
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                activity.getClass().getSimpleName();

                if (activityRef != null && activityRef.get() == activity) {
                    // The orientation listener goes with the activity it holds.
                    if (orientationListener != null) {
                        orientationListener.disable();
                    }

                    activityRef = null;
                }

                // Example: two activities created and both destroyed take the count from 2 to 0,
                // dropping both cached ads.
                activityCount--;

                if (activityCount <= 0) {
                    if (appOpenAd != null) {
                        appOpenAd = null;
                    }

                    if (interstitialAd != null) {
                        interstitialAd = null;
                    }
                }
            }
        });

        // Process-wide start and stop events drive auto-show and reloading; they fire for the app
        // as a whole, not per activity.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new LifecycleObserver() {
            @OnLifecycleEvent(Lifecycle.Event.ON_START)
            public void onStartApp() {
                getTag();

                if (!autoShowOnStart) {
                    return;
                }

                // Shows over the last tracked activity with no callback, using the kind chosen by
                // adType.
                if (isActivityValid()) {
                    showAd(activityRef.get(), adType, null);
                }
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
            public void onStopApp() {
                getTag();

                // With listener set and the static navigation flag clear, AdManager decides
                // whether the next return to the foreground shows an ad.
                if (listener != null) {

                    if (!TikTokManager.navigatedToTikTok) {
                        boolean shouldDisableAutoShow = AdManager.getInstance().shouldDisableAutoShow();
                        AdLogger.log();
                        instance.autoShowOnStart = !shouldDisableAutoShow;
                    }
                }

                // Refresh orientationType before deciding whether the cached ad still matches the
                // screen.
                updateOrientation(AppOpenAdManagerImp.this, 0);

                try {
                    // Reload in the background when the cached ad's orientation differs from the
                    // screen or the last load failed, so a matching ad may be ready at the next
                    // start.
                    if (adType == AdType.OPEN_AD) {
                        if ((orientationType != adOrientation && isActivityValid()) ||
                            (openAdIds != null && openAdIds.status == AdLoadState.STATE_FAILED)) {
                            if (openAdIds != null) {
                                openAdIds.setStatus(AdLoadState.STATE_UNKNOWN);
                            }

                            loadAppOpenAd(TikTokManager.getContext(), openAdIds, orientationType, true, null);
                        }
                    } else {
                        // Going to the background cancels a pending delayed interstitial show: its
                        // overlay goes and the flow that waited on it goes on.
                        if (pendingRunnable != null) {
                            handler.removeCallbacks(pendingRunnable);
                            // The cast holds because this class only ever assigns a
                            // ShowInterstitialRunnable or null to pendingRunnable.
                            Action waiting = ((ShowInterstitialRunnable) pendingRunnable).callback;
                            pendingRunnable = null;
                            AdLoadingOverlay.hide();
                            isAdShowing = false;
                            if (waiting != null) {
                                waiting.execute();
                            }
                        }

                        // Same reload rule as the open-ad branch, applied to interstitial ids.
                        if ((orientationType != adOrientation && isActivityValid()) ||
                            (interstitialAdIds != null && interstitialAdIds.status == AdLoadState.STATE_FAILED)) {
                            if (interstitialAdIds != null) {
                                interstitialAdIds.setStatus(AdLoadState.STATE_UNKNOWN);
                            }

                            loadInterstitialAd(TikTokManager.getContext(), interstitialAdIds, orientationType, true);
                        }
                    }
                } catch (Exception exception) {
                    // Reload errors are printed and dropped so the stop handler returns normally.
                    exception.printStackTrace();
                }
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
            public void onCreateApp() {
                getTag();
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            public void onResumeApp() {
                getTag();
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
            public void onPauseApp() {
                getTag();
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            public void onDestroyApp() {
                getTag();

                // Process destroy drops both cached ads.
                if (appOpenAd != null) {
                    appOpenAd = null;
                }

                if (interstitialAd != null) {
                    interstitialAd = null;
                }
            }
        });

        return this;
    }
}
