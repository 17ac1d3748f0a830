/*
 * Loads four kinds of Google Mobile Ads: app-open, interstitial, rewarded and native. Each kind
 * except app-open has an entry method and an inner method. The entry method picks the first id
 * from the state's tag, placement and ad-loader id, or a fixed id when useTestIds is set. The
 * inner method builds one ad, loads it and, on failure, calls itself with the next id from
 * fallbackAdUnitId until that returns an empty string. The context is held weakly, and every retry
 * first checks that it is still reachable. Only app-open and interstitial loads write
 * state.status, and interstitial events also reach the shared globalAdListener.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import android.content.Context;
import android.content.res.Configuration;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import java.lang.ref.WeakReference;
import java.util.Date;

public class AdmobAdLoader {
    public static final String TAG = "AdAdmobBuilderImp";
    /**
     * When true, the interstitial, rewarded and native entry methods use a fixed id with empty tag
     * and placement, and that same id as the ad-loader id. fallbackAdUnitId then matches the
     * ad-loader id and returns an empty string, so there is no retry. loadAppOpenAd never reads
     * this flag.
     */
    public static boolean useTestIds = false;

    /**
     * Every interstitial built in loadInterstitialAd forwards its loaded, failed, opened, clicked,
     * left-application and closed events here, after the per-load listener. The forwarding goes to
     * whatever object is stored at the moment of the event, and null means nobody hears them.
     */
    public static AdListener globalAdListener = null;

    /**
     * Shows a loaded interstitial; onClosed runs once, when it is closed. The app-wide listener
     * hears the close, and is cleared first so that the flow goes on once.
     */
    public static void showInterstitial(InterstitialAd ad, Runnable onClosed) {
        globalAdListener = new AdListener() {
            @Override
            public void onAdClosed() {
                globalAdListener = null;
                onClosed.run();
            }
        };
        // The listener is set before show, so the close of this ad reaches it, and it replaces any
        // earlier global listener. onClosed runs only if the ad was built by loadInterstitialAd,
        // since only its AdListener forwards onAdClosed to the global one.
        ad.show();
    }


    /**
     * Unlike the other formats, the caller passes the first id, and no fixed id is substituted.
     * The listener gets the orientation before the request, then either the ad with its load time
     * or a single failure once the id chain is exhausted.
     */
    public static void loadAppOpenAd(Context context,
                              final AdLoadState state,
                              String adUnitId,
                              String adTag,
                              String placement,
                              String adLoaderAdUnitId,
                              final int orientation, boolean reload,
                              @Nullable final AppOpenAdListener listener)
    {
        final WeakReference<Context> contextWr = new WeakReference<Context>(context);
        // This early failure leaves state.status as it was and passes a null error.
        if (contextWr.get() == null || adUnitId.isEmpty())
        {
            // A listener waiting for this load is told that it failed
            if (listener != null) listener.onAdFailedToLoad(null);
            return;
        }

        // status: 0 = loading, 1 = loaded, 2 = failed
        if(state.status != 0 && state.status != AdLoadState.STATE_LOADED || reload){
            if (listener != null) listener.onOrientationSet(orientation);

            // Marking the state as loading before the request makes a second call during this load
            // fail the check above and return.
            state.setStatus(0);
            AdRequest request = new AdRequest.Builder().build();
            // A landscape configuration passes 2 to AppOpenAd.load, and every other value,
            // undefined included, passes 1.
            int adOrientation = 1;
            if(orientation == Configuration.ORIENTATION_LANDSCAPE) adOrientation = 2;
            AppOpenAd.load(contextWr.get().getApplicationContext(),
                    adUnitId, request, adOrientation,
                    new AppOpenAd.AppOpenAdLoadCallback(){
                        @Override
                        public void onAppOpenAdLoaded(AppOpenAd ad) {
                            state.setStatus(AdLoadState.STATE_LOADED);

                            if (listener != null) {
                                // The time is taken when the load callback fires, in epoch
                                // milliseconds, not when the request was sent.
                                final long loadTime = (new Date()).getTime();
                                listener.onAdLoaded(ad, loadTime);
                            }
                        }
                        @Override
                        public void onAppOpenAdFailedToLoad(LoadAdError loadAdError) {
                            // The next id in the chain. An empty string means every id has been
                            // tried. The retry is forced, since this load still counts as loading.
                            String newAdUnitId = fallbackAdUnitId(adUnitId, adTag, placement, adLoaderAdUnitId);

                            // A retry needs the context to still be reachable; once it has been
                            // collected, the chain stops here and this attempt's error is
                            // reported.
                            if (contextWr.get()!=null && !newAdUnitId.isEmpty())
                            {
                                loadAppOpenAd(contextWr.get().getApplicationContext(),
                                        state,
                                        newAdUnitId,
                                        adTag,
                                        placement,
                                        adLoaderAdUnitId,
                                        orientation, true,
                                        listener);
                                return;
                            }
                            // Only the last attempt's error reaches the listener; errors from
                            // earlier ids in the chain are dropped.
                            state.setStatus(AdLoadState.STATE_FAILED);
                            if (listener != null) listener.onAdFailedToLoad(loadAdError);
                        }
                    });

        }
    }


    /**
     * This entry point resolves the first id and hands over to loadInterstitialAd with the
     * application context. The id is the tag if set, else the placement, else the ad-loader id.
     * With autoRefresh, each closed ad starts a new load from the first id.
     */
    public static void loadInterstitial(Context context,
                                 final AdLoadState state,
                                 final boolean autoRefresh,
                                 final InterstitialListener listener)
    {
        final WeakReference<Context> contextWr = new WeakReference<Context>(context);
        if (contextWr.get() == null){
            listener.onAdFailedToLoad();
            return;
        }

        String adTag;
        String placement;
        String adLoaderAdUnitId;
        String adUnitId;

        if(useTestIds){
            adUnitId = "ca-app-pub-3940256099942544/1033173712";
            adTag =  "";
            placement = "";
            adLoaderAdUnitId = adUnitId;
        }else{
            adTag = state.adTag;
            placement = state.placement;
            adLoaderAdUnitId = state.adUnitId;
            adUnitId = pickAdUnitId(adTag, placement, adLoaderAdUnitId);
        }
        loadInterstitialAd(contextWr.get().getApplicationContext(), state, adUnitId,
                adTag, placement, adLoaderAdUnitId,
                autoRefresh, listener);
    }

    /**
     * Each attempt creates a fresh InterstitialAd, including each fallback retry and each
     * auto-refresh, and reports it through onAdCreated before it loads. So the most recent
     * instance reported is the one being loaded.
     */
    public static void loadInterstitialAd(Context context,
                                   final AdLoadState state,
                                   String adUnitId,
                                   final String adTag,
                                   final String placement,
                                   final String adLoaderAdUnitId,
                                   final boolean autoRefresh,
                                   final InterstitialListener listener)
    {
        final WeakReference<Context> contextWr = new WeakReference<Context>(context);
        // Failing here leaves state.status unchanged.
        if (contextWr.get() == null || adUnitId.isEmpty()){
            if (listener != null) listener.onAdFailedToLoad();
            return;
        }

        // The status is set to loading on every attempt. A retry keeps it there, and only a
        // success or the end of the chain changes it.
        state.setStatus(0);

        // The ad is built from the context passed in; loadInterstitial and every retry pass the
        // application context.
        InterstitialAd interstitialAd = new InterstitialAd(contextWr.get());
        if(listener != null){
            listener.onAdCreated(interstitialAd);
        }
        interstitialAd.setAdUnitId(adUnitId);

        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                state.setStatus(AdLoadState.STATE_LOADED);

                super.onAdLoaded();

                if (listener != null) listener.onAdLoaded();
                if(globalAdListener != null) globalAdListener.onAdLoaded();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                super.onAdFailedToLoad(adError);
                String newAdUnitId = fallbackAdUnitId(adUnitId, adTag, placement, adLoaderAdUnitId);

                // The same state, listener and autoRefresh flag carry over to the next attempt, so
                // the chain looks like one load to the caller.
                if (contextWr.get() != null && !newAdUnitId.isEmpty()){
                    loadInterstitialAd(contextWr.get().getApplicationContext(), state, newAdUnitId,
                            adTag, placement, adLoaderAdUnitId, autoRefresh, listener);
                    return;
                }

                if(globalAdListener != null) globalAdListener.onAdFailedToLoad(adError);
                // The listeners are told of the failure once, after the whole chain has failed, not
                // after each attempt.
                state.setStatus(AdLoadState.STATE_FAILED);
                if (listener != null) listener.onAdFailedToLoad();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
                if (listener != null) listener.onAdOpened();
                if(globalAdListener != null) globalAdListener.onAdOpened();
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
                if (listener != null) listener.onAdClicked();
                if(globalAdListener != null) globalAdListener.onAdClicked();
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
                if (listener != null) listener.onAdLeftApplication();
                if(globalAdListener != null) globalAdListener.onAdLeftApplication();
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();

                // The refresh starts before the listeners hear the close. By the time
                // listener.onAdClosed runs, the status is loading again and onAdCreated has
                // already reported the new ad. The refresh restarts from the first id, not from
                // the id that last succeeded. With useTestIds, tag and placement are empty, so
                // pickAdUnitId returns the fixed id again.
                if (autoRefresh && contextWr.get()!=null){
                    String firstAdUnitId = pickAdUnitId(adTag, placement, adLoaderAdUnitId);
                    loadInterstitialAd(contextWr.get().getApplicationContext(), state, firstAdUnitId,
                            adTag, placement, adLoaderAdUnitId, autoRefresh, listener);
                }
                if (listener != null) listener.onAdClosed();
                if(globalAdListener != null) globalAdListener.onAdClosed();
            }
        });

        AdRequest request = new AdRequest.Builder().build();

        interstitialAd.loadAd(request);
    }

    /**
     * Ids are chosen the same way as for interstitials. The state is read only for its ids, and
     * its status is never written. Both branches pass the application context and differ only in
     * where the ids come from.
     */
    public static void loadRewarded(Context context,
                             final AdLoadState state,
                             final AdLoadCallback listener)
    {

        final WeakReference<Context> contextWr = new WeakReference<Context>(context);
        if (contextWr.get() == null){
            if (listener != null) listener.onAdFailedToLoad(null);
            return;
        }

        String adTag;
        String placement;
        String adLoaderAdUnitId;
        String adUnitId;

        if(useTestIds){
            adUnitId = "ca-app-pub-3940256099942544/5224354917";
            adTag =  "";
            placement = "";
            adLoaderAdUnitId = adUnitId;
            loadRewardedAd(contextWr.get().getApplicationContext(), adUnitId,
                    adTag, placement, adLoaderAdUnitId, listener);
        }else{
            adTag = state.adTag;
            placement = state.placement;
            adLoaderAdUnitId = state.adUnitId;
            adUnitId = pickAdUnitId(adTag, placement, adLoaderAdUnitId);
            loadRewardedAd(contextWr.get().getApplicationContext(), adUnitId,
                    adTag, placement, adLoaderAdUnitId, listener);
        }

    }

    /**
     * Each attempt creates a new RewardedAd for one id and reports it through onAdCreated. The
     * loaded callback carries no ad, so the instance from onAdCreated is the one that can be
     * shown. Only success and the final failure are forwarded.
     */
    public static void loadRewardedAd(Context context,
                               String adUnitId,
                               final String adTag,
                               final String placement,
                               final String adLoaderAdUnitId,
                               final AdLoadCallback listener)
    {
        final WeakReference<Context> contextWr = new WeakReference<Context>(context);
        // The early failure passes null instead of a LoadAdError.
        if (contextWr.get() == null || adUnitId.isEmpty()){
            if (listener != null) listener.onAdFailedToLoad(null);
            return;
        }

        final RewardedAd rewardedAd = new RewardedAd(contextWr.get(), adUnitId);
        if(listener != null){
            listener.onAdCreated(rewardedAd);
        }

        RewardedAdLoadCallback callback = new RewardedAdLoadCallback() {
            @Override
            public void onRewardedAdLoaded() {
                if (listener != null) listener.onAdLoaded();
            }

            @Override
            public void onRewardedAdFailedToLoad(LoadAdError adError) {
                super.onRewardedAdFailedToLoad(adError);
                String newAdUnitId = fallbackAdUnitId(adUnitId, adTag, placement, adLoaderAdUnitId);

                if (contextWr.get() != null && !newAdUnitId.isEmpty()){
                    loadRewardedAd(contextWr.get().getApplicationContext(), newAdUnitId, adTag, placement, adLoaderAdUnitId, listener);
                    return;
                }
                // Only the error from the last id in the chain is passed on.
                if (listener != null) listener.onAdFailedToLoad(adError);
            }
        };

        AdRequest request = new AdRequest.Builder().build();

        rewardedAd.loadAd(request, callback);
    }

    /**
     * Ids are resolved as in the other entry methods, and the options and ad count pass through
     * unchanged. The state is only read. Unlike interstitial and rewarded, this passes the
     * caller's context, not the application context.
     */
    public static void loadNative(Context context,
                           final AdLoadState state,
                           final NativeAdOptions nativeAdOptions, int numberOfAds,
                           final NativeListener listener)
    {

        final WeakReference<Context> contextWr = new WeakReference<Context>(context);
        if (contextWr.get() == null){
            if (listener != null) listener.onAdFailedToLoad();
            return;
        }

        String adTag;
        String placement;
        String adLoaderAdUnitId = "";
        String adUnitId = "";

        if(useTestIds){
            adUnitId = "ca-app-pub-3940256099942544/2247696110";
            adTag =  "";
            placement = "";
            adLoaderAdUnitId = adUnitId;
            loadNativeAds(contextWr.get(), adUnitId,
                    adTag, placement, adLoaderAdUnitId, nativeAdOptions, numberOfAds, listener);
        }else{
            adTag = state.adTag;
            placement = state.placement;
            adLoaderAdUnitId = state.adUnitId;
            adUnitId = pickAdUnitId(adTag, placement, adLoaderAdUnitId);
            loadNativeAds(contextWr.get(), adUnitId,
                    adTag, placement, adLoaderAdUnitId, nativeAdOptions, numberOfAds, listener);
        }

    }

    /**
     * Each attempt builds one AdLoader for unified native ads. The listener gets onAdLoaded for
     * each ad delivered, so it can be called more than once when numberOfAds is above one. It gets
     * onAdFailedToLoad when the chain ends.
     */
    public static void loadNativeAds(Context context,
                              String adUnitId,
                              final String adTag,
                              final String placement,
                              final String adLoaderAdUnitId,
                              final NativeAdOptions nativeAdOptions, int numberOfAds,
                              final NativeListener listener)
    {

        final WeakReference<Context> contextWr = new WeakReference<Context>(context);
        if (contextWr.get() == null || adUnitId.isEmpty()){
            if (listener != null) listener.onAdFailedToLoad();
            return;
        }

        AdLoader.Builder builder = new AdLoader.Builder(contextWr.get(), adUnitId);
        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {

                if(listener != null) listener.onAdLoaded(unifiedNativeAd);
            }
        });
        builder.withNativeAdOptions(nativeAdOptions);
        builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                super.onAdFailedToLoad(adError);
                String newAdUnitId = fallbackAdUnitId(adUnitId, adTag, placement, adLoaderAdUnitId);

                if (contextWr.get() != null && !newAdUnitId.isEmpty()){
                    // Retries reuse the original context, the same options object and the same
                    // requested count.
                    loadNativeAds(contextWr.get(), newAdUnitId, adTag, placement, adLoaderAdUnitId, nativeAdOptions, numberOfAds, listener);
                } else {
                    if (listener != null) listener.onAdFailedToLoad();
                }
            }

            // These callbacks only call super, so failure is the only event from this AdListener
            // that reaches the caller's listener.
            @Override
            public void onAdClicked() {
                super.onAdClicked();
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

        });

        AdLoader loader = builder.build();
        final AdRequest request = new AdRequest.Builder().build();

        // The whole count is requested in one loadAds call, and each ad that arrives goes through
        // the unified native listener above.
        loader.loadAds(request, numberOfAds);
    }

    /**
     * Returns the most specific non-empty id: the tag, then the placement, then the ad-loader id,
     * which may itself be empty. For example, tag empty, placement "p" and loader "a" give "p".
     * All three empty give an empty string, which the load methods treat as an immediate failure.
     */
    public static String pickAdUnitId(String adTag, String placement, String adLoaderAdUnitId)
    {
        String id = adTag.isEmpty() ? placement : adTag;
        if (id.isEmpty()) id = adLoaderAdUnitId;
        return id;
    }

    /**
     * Gives the id to try after adUnitId fails, by finding which of the three ids it matched and
     * stepping one level down the order tag, placement, ad-loader id. An id matching none of them,
     * or matching the ad-loader id, gives an empty string, which ends the chain. For example, with
     * tag "t", empty placement and loader "a", failing "t" gives "a", and failing "a" gives an
     * empty string.
     */
    public static String fallbackAdUnitId(String adUnitId,
                                           final String adTag,
                                           final String placement,
                                           final String adLoaderAdUnitId)
    {
        String newAdUnitId = "";

        //restore logic: adtag, placement, adloader
        if (adUnitId.isEmpty())
        {
            pickAdUnitId(adTag, placement, adLoaderAdUnitId);
        }
        else if (!adTag.isEmpty() && adUnitId.equals(adTag))
        {
            // An empty tag makes pickAdUnitId fall to the placement, or to the ad-loader id when
            // the placement is empty.
            newAdUnitId = pickAdUnitId("", placement, adLoaderAdUnitId);
        }
        else if (!placement.isEmpty() && adUnitId.equals(placement))
        {
            newAdUnitId = adLoaderAdUnitId;
        }
        else if (!adLoaderAdUnitId.isEmpty() && adUnitId.equals(adLoaderAdUnitId)) {
        }

        return newAdUnitId;
    }


}
