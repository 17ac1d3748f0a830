/*
 * Exercises AdsHelper, the app-open ad manager and the native ad view under Robolectric.
 * MobileAds.setFill switches whether ad requests succeed. Each test starts a plain Activity, calls
 * AdsHelper.init on its application and drains the main looper, so that loads posted during init
 * finish before an ad is asked for. Results are read from callbacks, from the manager's fields and
 * from view visibility.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.obdatra.app.lib.ads.openAd.AppOpenAdManagerImp;
import com.privoto.likes.famous.fans.tiktok.booster.R;
import com.privoto.likes.famous.fans.tiktok.booster.ui.views.OtherTabNativeADView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @After
    public void fillAgain() {
        // Fill is turned back on after every test because the setting outlives a single test and
        // the next test expects ads to load.
        MobileAds.setFill(true);
    }

    private Activity startScreen() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdsHelper.init(activity.getApplication());
        // Draining the looper lets the loads started by init complete, so the ad is ready when
        // showAd is called.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void interstitialShowsAndTheFlowGoesOnOnceItIsClosed() {
        Activity activity = startScreen();
        // The flag is a one-element array because a Java lambda can only capture effectively final
        // locals, but it can still change an array's contents.
        boolean[] wentOn = {false};

        AdsHelper.showAd(activity, () -> wentOn[0] = true);
        // While the ad is showing, the callback has not run yet; moving the looper clock a second
        // ahead runs the posted close, and only then does the flow go on.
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

        // With no fill there is nothing to show, and the callback has already run by the time
        // showAd returns, with no idling needed.
        assertTrue(wentOn[0]);
    }

    @Test
    public void appOpenAdThatFillsOnNoIdIsMarkedFailed() {
        MobileAds.setFill(false);
        Activity activity = startScreen();
        AppOpenAdManagerImp manager = AppOpenAdManagerImp.instance;

        // with no ad to show, a new one is asked for from each id in turn
        manager.showAd(activity, AdType.OPEN_AD, null);
        shadowOf(Looper.getMainLooper()).idle();

        // Once every id has been tried without a fill, the status is STATE_FAILED.
        assertEquals(AdLoadState.STATE_FAILED, manager.openAdIds.status);
    }

    @Test
    public void nativeAdViewShowsTheLoadedAdInPlaceOfItsPlaceholder() {
        Activity activity = startScreen();
        // A null attribute set is what constructing the view from code, rather than from a layout,
        // passes.
        OtherTabNativeADView view = new OtherTabNativeADView(activity, null);

        view.loadAd(activity, AdPlacement.OTHER_TAB_NATIVE);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.VISIBLE, view.getNativeAdView().getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.iv_place_holder).getVisibility());
        // A non-empty headline shows that the loaded ad's text was bound into the view, not merely
        // made visible.
        assertFalse(((TextView) view.findViewById(R.id.tv_headline)).getText().toString().isEmpty());
    }

    @Test
    public void appOpenAdShowsWhenTheAppComesBackToTheFront() {
        // Android creates lifecycle-process's provider at start; Robolectric does not
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // The manager already holds a loaded ad after the first start; the later assertNotSame
        // compares against this instance.
        AppOpenAd loaded = AppOpenAdManagerImp.instance.appOpenAd;
        assertNotNull(loaded);

        // ProcessLifecycleOwner reports the app as stopped only after a short delay, so the clock
        // is moved a second ahead for the app to count as backgrounded.
        screen.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        screen.start().resume();
        shadowOf(Looper.getMainLooper()).idle();

        // shown and closed: the next one is loaded in its place
        assertNotNull(AppOpenAdManagerImp.instance.appOpenAd);
        assertNotSame(loaded, AppOpenAdManagerImp.instance.appOpenAd);
        // The screen is sent to the background again and the delayed stop is let run, so the test
        // ends with no pending lifecycle work.
        screen.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
