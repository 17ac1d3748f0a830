/*
 * Shows one native ad in a card, with a blinking placeholder image until an ad with media content
 * arrives. loadAd stores the context and AdLoadState and, on its first call with a non-null
 * context, asks AppUtils.requestAd for an ad, passing a views.NativeAdListener built around this
 * view; bindNativeAd is the public static route into setNativeAd. setNativeAd swaps the
 * placeholder for the ad view and fills the icon, headline, body and call-to-action views before
 * attaching the ad. destroyAd releases the ad and stops the blinking.
 */
package com.privoto.likes.famous.fans.tiktok.booster.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.privoto.likes.famous.fans.tiktok.booster.R;
import com.privoto.likes.famous.fans.tiktok.booster.views.AdLoadState;
import com.privoto.likes.famous.fans.tiktok.booster.views.AppUtils;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

public class OtherTabNativeADView extends ConstraintLayout {
    public Context context;
    public UnifiedNativeAd nativeAd;
    public UnifiedNativeAdView adView;
    public ImageView iconView;
    public TextView headlineView;
    public TextView bodyView;
    public TextView callToActionView;
    public ImageView placeholderView;
    public AlphaAnimation blinkAnimation;
    public AdLoadState adConfig;

    public OtherTabNativeADView.NativeAdListener listener;

    public boolean adLoaded;
    public boolean requested;
    public int loadState;

    public interface NativeAdListener {
        void isLoaded();

        void onAdReady();
    }

    public OtherTabNativeADView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.blinkAnimation = new AlphaAnimation(1.0f, 0.5f);
        this.requested = false;
        LayoutInflater.from(context).inflate(R.layout.layout_other_tab_native_ad, this);
        this.adView = (UnifiedNativeAdView) findViewById(R.id.ad_view);
        this.iconView = (ImageView) findViewById(R.id.iv_icon);
        this.headlineView = (TextView) findViewById(R.id.tv_headline);
        this.bodyView = (TextView) findViewById(R.id.tv_body);
        this.callToActionView = (TextView) findViewById(R.id.tv_download);
        this.placeholderView = (ImageView) findViewById(R.id.iv_place_holder);
        // Alpha runs from 1 to 0.5 and back without end, since -1 is an infinite repeat count with
        // REVERSE mode; each leg takes 500 ms, so one full pulse takes 1000 ms.
        this.blinkAnimation.setRepeatCount(-1);
        this.blinkAnimation.setRepeatMode(AlphaAnimation.REVERSE);
        this.blinkAnimation.setDuration(500);
        this.placeholderView.setAnimation(this.blinkAnimation);
        showPlaceholder(true);
    }

    public void loadAd(Context context, AdLoadState adLoadState) {
        // A null context only sets loadState to 0; context, adConfig and requested stay untouched,
        // so a later call can still request.
        if (context == null) {
            this.loadState = 0;
            return;
        }
        this.context = context;
        this.adConfig = adLoadState;

        // requested is set before the request and not cleared in this class, so repeated calls
        // only refresh context and adConfig.
        if (context != null && !this.requested) {
            this.requested = true;
            this.adLoaded = false;
            AppUtils.requestAd(context, adLoadState, 1, new com.privoto.likes.famous.fans.tiktok.booster.views.NativeAdListener(this));
        }
        return;
    }

    /**
     * Static entry point that lets views.NativeAdListener reach the private setNativeAd.
     */
    public static void bindNativeAd(OtherTabNativeADView otherTabNativeADView, UnifiedNativeAd unifiedNativeAd) {
        otherTabNativeADView.setNativeAd(unifiedNativeAd);
    }

    private void setNativeAd(UnifiedNativeAd unifiedNativeAd) {
        this.nativeAd = unifiedNativeAd;
        // A null ad or one without media content is still stored in nativeAd, but the placeholder
        // keeps blinking and the ad view stays hidden.
        if (unifiedNativeAd != null && unifiedNativeAd.getMediaContent() != null) {
            showPlaceholder(false);

            NativeAd.Image icon = unifiedNativeAd.getIcon();
            if (icon != null) {
                this.adView.setIconView(this.iconView);
                this.iconView.setImageDrawable(icon.getDrawable());
            } else {
                // Without an icon the icon view is hidden and not registered with the ad view.
                this.iconView.setVisibility(View.GONE);
            }
            String headline = unifiedNativeAd.getHeadline();
            this.adView.setHeadlineView(this.headlineView);
            this.headlineView.setText(headline);

            this.adView.setBodyView(this.bodyView);
            this.bodyView.setText(unifiedNativeAd.getBody());

            String callToAction = unifiedNativeAd.getCallToAction();
            // The call-to-action view is registered only when the ad has call-to-action text.
            if (callToAction != null) {
                this.adView.setCallToActionView(this.callToActionView);
                this.callToActionView.setText(callToAction);
            }

            // Called after the asset views are registered, since the native ad view needs them set
            // before the ad is attached.
            this.adView.setNativeAd(unifiedNativeAd);

        }
        return;
    }

    public void destroyAd() {
        if (this.nativeAd != null) {
            nativeAd.destroy();
        }
        this.placeholderView.clearAnimation();
        this.blinkAnimation.cancel();
        // Leaves the ad view shown and the placeholder hidden with its animation stopped.
        showPlaceholder(false);
    }

    /**
     * Exactly one of placeholder and ad view is visible; true also restarts the blink, false stops
     * it.
     */
    public void showPlaceholder(boolean z) {
        if (z) {
            this.placeholderView.startAnimation(this.blinkAnimation);
            this.adView.setVisibility(View.GONE);
            this.placeholderView.setVisibility(View.VISIBLE);
        } else {
            this.placeholderView.clearAnimation();
            this.adView.setVisibility(View.VISIBLE);
            this.placeholderView.setVisibility(View.GONE);
        }
    }

    public UnifiedNativeAdView getNativeAdView() {
        return this.adView;
    }

    public void setNativeADListener(NativeAdListener nativeAdListener) {
        this.listener = nativeAdListener;
    }

}
