package com.privoto.likes.famous.fans.tiktok.booster.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.MobileAds;
import com.privoto.likes.famous.fans.tiktok.booster.R;
import com.privoto.likes.famous.fans.tiktok.booster.ui.views.OtherTabNativeADView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdsTest {

    @After
    public void fillAgain() {
        MobileAds.setFill(true);
    }

    private Activity startScreen() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdsHelper.init(activity.getApplication());
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void interstitialShowsAndTheFlowGoesOnOnceItIsClosed() {
        Activity activity = startScreen();
        boolean[] wentOn = {false};

        AdsHelper.showAd(activity, () -> wentOn[0] = true);
        assertFalse(wentOn[0]);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertTrue(wentOn[0]);
    }

    @Test
    public void interstitialThatFailsToFillStillLetsTheFlowGoOn() {
        MobileAds.setFill(false);
        Activity activity = startScreen();
        boolean[] wentOn = {false};

        AdsHelper.showAd(activity, () -> wentOn[0] = true);

        assertTrue(wentOn[0]);
    }

    @Test
    public void nativeAdViewShowsTheLoadedAdInPlaceOfItsPlaceholder() {
        Activity activity = startScreen();
        OtherTabNativeADView view = new OtherTabNativeADView(activity, null);

        view.loadAd(activity, AdPlacement.OTHER_TAB_NATIVE);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.VISIBLE, view.getNativeAdView().getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.iv_place_holder).getVisibility());
        assertFalse(((TextView) view.findViewById(R.id.tv_headline)).getText().toString().isEmpty());
    }
}
