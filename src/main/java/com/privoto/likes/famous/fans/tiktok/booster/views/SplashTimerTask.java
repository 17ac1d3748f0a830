/*
 * Counts a shared timer up in 250-unit steps and moves the splash screen to login once the count
 * reaches 10000.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import com.privoto.likes.famous.fans.tiktok.booster.ui.activity.splash.SplashActivity;

import java.util.TimerTask;

import kotlin.jvm.internal.Ref;

public final class SplashTimerTask extends TimerTask {

    @Override
    public void run() {
        counter.element += 250;
        // Starting from 0, the 40th run brings the count to 10000, which stops the timer and opens
        // login.
        if(counter.element >= 10000){
            SplashActivity.cancelTimerFor(activity);
            activity.gotoLoginActivity();
        }
    }

    public SplashTimerTask(Ref.IntRef counter, SplashActivity activity){
        super();
        this.counter = counter;
        this.activity = activity;
    }

    public final Ref.IntRef counter;
    public final SplashActivity activity;
}
