package com.privoto.likes.famous.fans.tiktok.booster.views;

import com.privoto.likes.famous.fans.tiktok.booster.ui.activity.splash.SplashActivity;

import java.util.TimerTask;

/**
 * Each run adds 250 to the shared counter. Starting from 0, the 40th run reaches 10000, cancels
 * the timer and opens login.
 */
public final class SplashTimerTask extends TimerTask {

    @Override
    public void run() {
        counter.value += 250;
        if(counter.value >= 10000){
            SplashActivity.cancelTimerFor(activity);
            activity.gotoLoginActivity();
        }
    }

    public SplashTimerTask(IntWrapper counter, SplashActivity activity){
        super();
        this.counter = counter;
        this.activity = activity;
    }

    public final IntWrapper counter;
    public final SplashActivity activity;
}
