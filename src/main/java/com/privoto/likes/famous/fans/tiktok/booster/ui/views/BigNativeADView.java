/*
 * Displays one native ad in a card, with a blinking placeholder that stays until an ad with media
 * content is bound. The constructor inflates layout_big_native_ad, looks up the asset views and
 * starts the placeholder blinking. loadAd stores the context and request state and, once per view,
 * calls AppUtils.requestAd with an AdLoadListener wrapping this view. bindNativeAd is the public
 * route to setNativeAd. setNativeAd hides the placeholder and fills the media, icon, headline,
 * body and call-to-action views. It registers them on the UnifiedNativeAdView and then hands the
 * ad to it.
 */
package com.privoto.likes.famous.fans.tiktok.booster.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.privoto.likes.famous.fans.tiktok.booster.R;
import com.privoto.likes.famous.fans.tiktok.booster.views.AdLoadListener;
import com.privoto.likes.famous.fans.tiktok.booster.views.AdLoadState;
import com.privoto.likes.famous.fans.tiktok.booster.views.AppUtils;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

public class BigNativeADView extends ConstraintLayout {
    /**
     * Reset to false each time loadAd starts a request.
     */
    public boolean loaded;
    /**
     * Set to 0 when loadAd receives a null context.
     */
    public int loadState;
    /**
     * Makes loadAd send at most one request; within this class only the constructor sets it to
     * false.
     */
    public boolean loadStarted;
    public Context context;
    // The native ad currently shown.
    public UnifiedNativeAd nativeAd;

    // The MediaView we will retrieve.
    public MediaView mediaView;
    // The CardView whose height is sized to the media content's aspect ratio.
    public CardView mediaCard;

    // The Views in the XML layout that will display
    // all of these assets.
    public ImageView iconView;
    public TextView headlineView;
    public TextView bodyView;
    public TextView callToActionView;
    public ImageView placeholderView;

    // The UnifiedNativeAdView that will host the native ad views.
    public UnifiedNativeAdView adView;

    public interface NativeADListener {
        void isLoaded();
        void onAdReady();
    }

    public NativeADListener nativeADListener;
    public AdLoadState adRequest;
    public AlphaAnimation blinkAnimation;

    public BigNativeADView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadStarted = false;
        // Fades from full to half opacity; with the 500 ms duration and reverse mode below, one
        // dim-and-back cycle takes a second and repeats without end.
        blinkAnimation = new AlphaAnimation(1.0f, 0.5f);
        LayoutInflater.from(context).inflate(R.layout.layout_big_native_ad, this);
        mediaView = findViewById(R.id.media_view);
        mediaCard = findViewById(R.id.cv_media_view);
        adView = findViewById(R.id.ad_view);
        iconView = findViewById(R.id.iv_icon);
        headlineView = findViewById(R.id.tv_headline);
        bodyView = findViewById(R.id.tv_body);
        callToActionView = findViewById(R.id.tv_download);
        placeholderView = findViewById(R.id.iv_place_holder);

        // Blinking animation for the placeholder shown while the ad loads.
        blinkAnimation.setRepeatCount(Animation.INFINITE);
        blinkAnimation.setRepeatMode(Animation.REVERSE);
        blinkAnimation.setDuration(500);

        placeholderView.setAnimation(blinkAnimation);
        // The view starts in the loading state: ad view gone, placeholder visible and blinking.
        showPlaceholder(true);
    }

    public void loadAd(Context context, AdLoadState adRequest) {
        // A null context leaves context and adRequest unchanged and starts no request.
        if (context == null) {
            loadState = 0;
            return;
        }
        this.context = context;
        this.adRequest = adRequest;
        // After the first request, later calls still replace context and adRequest but send
        // nothing new.
        if (this.context != null && !loadStarted) {
            loadStarted = true;
            loaded = false;
            AppUtils.requestAd(context, adRequest, 1, new AdLoadListener(this));
        }
    }

    /**
     * Static entry point that forwards to the private setNativeAd.
     */
    public static void bindNativeAd(BigNativeADView bigNativeADView, UnifiedNativeAd unifiedNativeAd) {
        bigNativeADView.setNativeAd(unifiedNativeAd);
    }

    private void setNativeAd(UnifiedNativeAd unifiedNativeAd) {
        // Binds the ad's text, images and media into the ad view.
        nativeAd = unifiedNativeAd;
        // If the ad or its media content is null, nothing is bound and the placeholder stays on
        // screen.
        if (nativeAd != null && nativeAd.getMediaContent() != null) {
            showPlaceholder(false);
            // Set the media view; its content is filled once
            // UnifiedNativeAdView.setNativeAd() is called.
            adView.setMediaView(mediaView);
            mediaView.setMediaContent(nativeAd.getMediaContent());
            mediaView.setImageScaleType(ImageView.ScaleType.CENTER_CROP);

            final float aspectRatio = unifiedNativeAd.getMediaContent().getAspectRatio();

            // Size the media card to the media content's aspect ratio.
            mediaCard.post(() -> {
                // Deferred with post so getMeasuredWidth is read after the card has been laid out
                // rather than during binding; the media content is checked again at that point.
                if (unifiedNativeAd.getMediaContent() != null) {
                    mediaCard.setVisibility(View.VISIBLE);
                    mediaView.setVisibility(View.VISIBLE);
                    // Media wider than this ratio keeps its own shape, anything narrower gets half
                    // the width. For a 900 px wide card, a 16:9 ad (ratio about 1.78) gets 900 /
                    // 1.78 ≈ 506 px, while a square ad (ratio 1.0) gets 450 px.
                    if (aspectRatio > 1.6161616f) {
                        mediaCard.getLayoutParams().height = (int) (mediaCard.getMeasuredWidth() / aspectRatio);
                    } else {
                        mediaCard.getLayoutParams().height = (int) mediaCard.getMeasuredWidth() / 2;
                    }
                } else {
                    mediaCard.setVisibility(View.GONE);
                }
            });

            NativeAd.Image icon = unifiedNativeAd.getIcon();
            // The icon view is registered with the ad view only when the ad has an icon; otherwise
            // it is hidden.
            if (icon != null) {
                adView.setIconView(iconView);
                iconView.setImageDrawable(icon.getDrawable());
            } else {
                iconView.setVisibility(View.GONE);
            }

            String title = nativeAd.getHeadline();
            // Headline and body are always registered, even when the ad's text for them is null.
            adView.setHeadlineView(headlineView);
            headlineView.setText(title);

            adView.setBodyView(bodyView);
            bodyView.setText(nativeAd.getBody());

            String callToActionString = nativeAd.getCallToAction();
            // Without a call-to-action string the view keeps whatever text it had and is not
            // registered with the ad view.
            if (callToActionString != null) {
                adView.setCallToActionView(callToActionView);
                callToActionView.setText(callToActionString);
            }

            // Called last so every asset view registered above is in place when the ad view takes
            // the ad.
            adView.setNativeAd(unifiedNativeAd);
        }
    }

    /**
     * true shows the blinking placeholder and hides the ad view; false stops the blink and swaps
     * the two back.
     */
    public void showPlaceholder(boolean status) {
        if (status) {
            placeholderView.startAnimation(blinkAnimation);
            adView.setVisibility(View.GONE);
            placeholderView.setVisibility(View.VISIBLE);
        } else {
            placeholderView.clearAnimation();
            adView.setVisibility(View.VISIBLE);
            placeholderView.setVisibility(View.GONE);
        }
    }

    public UnifiedNativeAdView getNativeAdView() {
        return adView;
    }

    public void setNativeADListener(NativeADListener nativeADListener) {
        this.nativeADListener = nativeADListener;
    }
}
