package com.google.android.gms.ads.formats;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.google.android.gms.ads.MediaContent;

/**
 * Stand-in for an AdMob native ad: a test ad with a headline, a body, a call to action, a star
 * rating, an icon and a main image.
 */
public class UnifiedNativeAd extends NativeAd {
    private final int index;
    private boolean destroyed;

    public UnifiedNativeAd(int index) {
        this.index = index;
    }

    /**
     * Assets here are fixed test values built from the index, not the assets a served ad carries.
     */
    public String getHeadline() {
        return "Test ad " + (index + 1);
    }

    public String getBody() {
        return "A test ad of the AdMob stand-in.";
    }

    public String getCallToAction() {
        return "Install";
    }

    public Double getStarRating() {
        return 4.5;
    }

    public NativeAd.Image getIcon() {
        return destroyed ? null : new NativeAd.Image(new ColorDrawable(Color.rgb(0x1e, 0x88, 0xe5)));
    }

    /** A 2:1 image; none once the ad is destroyed. */
    public MediaContent getMediaContent() {
        return destroyed ? null : new MediaContent(new ColorDrawable(Color.rgb(0xfb, 0x8c, 0x00)), 2.0f);
    }

    public void destroy() {
        destroyed = true;
    }

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }
}
