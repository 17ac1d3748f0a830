/*
 * Singleton that records the last billing refresh time in SharedPreferences that are assigned from
 * outside. Its static pieces are shaped as steps of an RxJava chain: readTime emits the clock,
 * onReadError swallows failures, and onTimeRead saves the time and notifies.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import android.content.SharedPreferences;

import com.billing.pay.BillingPayManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;

/**
 * The time of the last billing refresh, kept in the "billing_time" preferences that the manager
 * hands in as prefs.
 */
public final class BillingTimeHelper {
    private static final String KEY_REFRESH_TIME = "refresh_time";
    private static final BillingTimeHelper INSTANCE = new BillingTimeHelper();
    public SharedPreferences prefs;

    public static BillingTimeHelper getInstance() {
        return INSTANCE;
    }

    /** 0 until a refresh time was saved. */
    public long getSavedTime() {
        // This also returns 0 while prefs is unset, so an unconfigured helper looks the same as
        // one that has never refreshed.
        return prefs == null ? 0L : prefs.getLong(KEY_REFRESH_TIME, 0L);
    }

    /** Reads the current time for a refresh. */
    public static void readTime(ObservableEmitter<Long> emitter) {
        emitter.onNext(System.currentTimeMillis());
        emitter.onComplete();
    }

    /** A time that could not be read leaves the saved one as it is. */
    public static ObservableSource<Long> onReadError(Throwable error) {
        // An empty source completes without emitting, so no time reaches any later step.
        return Observable.empty();
    }

    /** Saves the time read, then tells the callback. */
    public static void onTimeRead(BillingPayManager.Callback callback, Long time) {
        SharedPreferences prefs = INSTANCE.prefs;
        if (prefs != null) {
            // Without prefs the time is dropped, but the callback is still told that the refresh
            // finished.
            prefs.edit().putLong(KEY_REFRESH_TIME, time).apply();
        }
        callback.onFinished();
    }
}
