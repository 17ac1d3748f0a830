/*
 * Shows a unified native ad from Google Mobile Ads inside a card, with a pulsing placeholder image
 * until an ad is shown. loadAd records the context and load state, then starts a request through
 * AppUtils.requestAd with a callback wrapping this view, unless a request is already in flight.
 * applyNativeAd hands a delivered ad to setNativeAd, which fills the icon, headline, body, rating
 * and call-to-action views and swaps the placeholder for the ad view. The loading, adReady and
 * nativeAd fields hold the shared request state.
 */
package com.privoto.likes.famous.fans.tiktok.booster.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.privoto.likes.famous.fans.tiktok.booster.R;
import com.privoto.likes.famous.fans.tiktok.booster.views.AdLoadState;
import com.privoto.likes.famous.fans.tiktok.booster.views.AdRequestCallback;
import com.privoto.likes.famous.fans.tiktok.booster.views.AppUtils;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

public class EarnNativeADView extends ConstraintLayout {

    /**
     * Fades from full to half opacity; configured in the constructor to reverse forever every 500
     * ms, giving a pulse.
     */
    public AlphaAnimation placeholderAnimation = new AlphaAnimation(1.0f, 0.5f);

    /**
     * Set by loadAd; while it is true, further loadAd calls do nothing.
     */
    public boolean loading;

    public UnifiedNativeAdView adView;

    public ImageView iconView;

    public TextView headlineView;

    public TextView bodyView;

    public RatingBar ratingBar;

    public TextView ratingNumView;

    public TextView downloadView;

    public ImageView placeholderView;

    public Context context;

    public AdLoadState adState;

    public NativeADListener listener;

    public boolean adReady;
    public UnifiedNativeAd nativeAd;

    /**
     * Set to 0 when loadAd receives a null context.
     */
    public int loadState;


    public EarnNativeADView(Context context, AttributeSet attrs) {
        super(context, attrs);

        loading = false;

        // Inflating with this as the parent attaches the layout, so the findViewById calls below
        // search inside it.
        LayoutInflater.from(context).inflate(R.layout.layout_earn_native_ad, this);
        adView = (UnifiedNativeAdView) findViewById(R.id.ad_view);
        iconView = (ImageView) findViewById(R.id.iv_icon);
        headlineView = (TextView) findViewById(R.id.tv_headline);
        bodyView = (TextView) findViewById(R.id.tv_body);
        ratingBar = (RatingBar) findViewById(R.id.rating_bar);
        ratingNumView = (TextView) findViewById(R.id.rating_num);
        downloadView = (TextView) findViewById(R.id.tv_download);
        placeholderView = (ImageView) findViewById(R.id.iv_place_holder);

        placeholderAnimation.setRepeatCount(Animation.INFINITE);
        placeholderAnimation.setRepeatMode(Animation.REVERSE);
        placeholderAnimation.setDuration(500L);

        // showPlaceholder(true) below starts this animation and hides the ad view.
        placeholderView.setAnimation(placeholderAnimation);

        showPlaceholder(true);//初始化是否显示占位
    }


    //加载广告
    public void loadAd(Context mContext, AdLoadState adLoadState) {
        // A null context starts no request and keeps the previously stored context and state.
        if (mContext == null) {
            loadState = 0;
            return;
        }
        context = mContext;
        adState = adLoadState;

        if (context != null && !loading) {

            // adReady is cleared before the new request, and loading blocks overlapping requests.
            loading = true;
            adReady = false;

            final int position = 1;
            AppUtils.requestAd(mContext, adLoadState, position, new AdRequestCallback(this));
        }
    }

    public static void applyNativeAd(EarnNativeADView view, UnifiedNativeAd ad) {
        view.setNativeAd(ad);
    }


    public void setNativeADListener(NativeADListener listener) {
        this.listener = listener;
    }

    /**
     * The ad is stored even when it is null or has no media content. In that case the method
     * returns early and the placeholder keeps showing.
     */
    private void setNativeAd(UnifiedNativeAd nativeAd) {
        this.nativeAd = nativeAd;
        if (nativeAd == null || nativeAd.getMediaContent() == null) {
            return;
        }

        // 已经收到广告了-隐藏占位view
        showPlaceholder(false);

        // Each asset is registered with the ad view only when it is present. A missing icon, or a
        // missing or non-positive rating, hides the matching views instead.
        NativeAd.Image icon = nativeAd.getIcon();
        if (icon != null) {
            adView.setIconView(iconView);
            iconView.setImageDrawable(icon.getDrawable());
        } else {
            iconView.setVisibility(View.GONE);
        }

        String headline = nativeAd.getHeadline();
        adView.setHeadlineView(headlineView);
        headlineView.setText(headline);

        adView.setBodyView(bodyView);
        bodyView.setText(nativeAd.getBody());

        // For example, a rating of 4.5 sets the bar to 4.5f and the text to "4.5".
        Double rating = nativeAd.getStarRating();
        if (rating != null && rating > 0) {
            adView.setStarRatingView(ratingBar);
            ratingBar.setRating(rating.floatValue());

            ratingNumView.setText(String.valueOf(rating));
        } else {
            ratingBar.setVisibility(View.GONE);
            ratingNumView.setVisibility(View.GONE);
        }

        // A null call-to-action leaves downloadView unregistered and its text unchanged.
        String callToAction = nativeAd.getCallToAction();
        if (callToAction != null) {
            adView.setCallToActionView(downloadView);
            downloadView.setText(callToAction);
        }

        //这个一定要在后面调用
        adView.setNativeAd(nativeAd);
    }

    /**
     * GONE on the hidden side removes it from layout, so the placeholder and the ad view occupy
     * the same space in turn.
     */
    public void showPlaceholder(boolean isShow) {
        if (isShow) {
            // 显示占位
            placeholderView.startAnimation(placeholderAnimation);//开始动画
            adView.setVisibility(View.GONE);
            placeholderView.setVisibility(View.VISIBLE);
        } else {
            placeholderView.clearAnimation();//停止动画
            // 隐藏占位
            adView.setVisibility(View.VISIBLE);
            placeholderView.setVisibility(View.GONE);
        }
    }

    public UnifiedNativeAdView getNativeAdView() {
        return adView;
    }

    public interface NativeADListener {

        void isLoaded();

        void onAdLoaded();
    }
}
