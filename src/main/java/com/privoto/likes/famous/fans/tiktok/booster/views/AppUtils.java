/*
 * Static helpers with no state of their own. Every preference getter and setter goes through
 * prefs, which opens one private file named by PREFS_NAME. Writes use apply, so they reach memory
 * at once and disk later. Prices are stored under the key PRICE_ plus the SKU. The intent helpers
 * catch ActivityNotFoundException and fall back; the rest are one-line wrappers around Gson, the
 * native ad loader and coroutine results.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import com.google.android.gms.ads.formats.NativeAdOptions;
import com.privoto.likes.famous.fans.tiktok.booster.R;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.Collection;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CompletedExceptionally;

/**
 * Small helpers the screens share: the app's shared preferences, the network check, dp
 * conversion, the installed-app check and opening a web page.
 */
public final class AppUtils {
    /**
     * Changing this name points every helper at a new, empty file, and every stored value is lost.
     */
    public static final String PREFS_NAME = "app_prefs";

    public static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static int getInt(Context context, String key, int defValue) {
        return prefs(context).getInt(key, defValue);
    }

    public static void putInt(Context context, String key, int value) {
        // apply writes to disk asynchronously. A read right after already sees the new value, but
        // a process death before the disk write can lose it.
        prefs(context).edit().putInt(key, value).apply();
    }

    public static long getLong(Context context, String key, long defValue) {
        return prefs(context).getLong(key, defValue);
    }

    public static void putLong(Context context, String key, long value) {
        prefs(context).edit().putLong(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return prefs(context).getBoolean(key, defValue);
    }

    /** True once the user took the rating prompt's five stars (RatingPrompt). */
    public static boolean isRated(Context context) {
        // A missing key reads as false, so a fresh install counts as not rated.
        return getBoolean(context, RatingPrompt.IS_RATED, false);
    }

    public static String getSpString(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    public static void putSpString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    /**
     * The last price the store gave for a SKU, or the given default before the store has answered.
     */
    public static String getPrice(Context context, String sku, String defPrice) {
        // Example: the SKU sku_a is read from PRICE_sku_a, the same key that savePrice writes.
        return getSpString(context, "PRICE_" + sku, defPrice);
    }

    public static void savePrice(Context context, String sku, String price) {
        putSpString(context, "PRICE_" + sku, price);
    }

    /** True when the collection has at least one element (a null one has none). */
    public static boolean isNotEmpty(Collection<?> collection) {
        return collection != null && !collection.isEmpty();
    }

    /**
     * True while the active network is connected.
     */
    public static boolean isNetworkAvailable(Context context) {
        // A null context counts as offline rather than throwing.
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no default network, which also counts as
        // offline.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            // Flags 0 asks for no extra package details; only whether the lookup throws matters.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Opens a web page in the browser. */
    public static void openUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // NEW_TASK lets a context that is not an activity, such as the application, start the
        // browser.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Opens the app's page in the store app, or on the store's web site when there is none. */
    public static void openStorePage(Context context, String packageName) {
        try {
            // The market: scheme opens only in a store app. Without one, startActivity throws
            // ActivityNotFoundException, which the catch below turns into the web page.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            openUrl(context, "https://play.google.com/store/apps/details?id=" + packageName);
        }
    }

    /** Opens a mail to the feedback address, its subject naming the app; without a mail app, says so. */
    public static void sendFeedback(Context context, String packageName) {
        // ACTION_SENDTO with a mailto: URI matches only apps that handle mail.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + context.getString(R.string.feedback_email)));
        // The subject string resource takes the package name as its format argument.
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.feedback_subject, packageName));
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.show(context.getString(R.string.please_install_email));
        }
    }

    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel. At density 2.75, 10 dp is
        // 27.5, plus 0.5 gives 28 px, where truncating alone would give 27.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dpToPx(float dp) {
        // Reads the system's display density, so it needs no context.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /** Gson's reading of json as type; null for an empty string. */
    public static <T> T fromJson(String json, Class<T> type) {
        // A new Gson is made for each call. A malformed string makes Gson throw
        // JsonSyntaxException.
        return new Gson().fromJson(json, type);
    }

    /** As fromJson, for a generic type such as a TypeToken's. */
    public static <T> T fromJsonType(String json, Type type) {
        return new Gson().fromJson(json, type);
    }

    /** Loads the placement's native ads, numberOfAds of them, for a native ad view. */
    public static void requestAd(Context context, AdLoadState placement, int numberOfAds, NativeListener listener) {
        // The NativeAdOptions are the builder's defaults; no option is set.
        AdmobAdLoader.loadNative(context, placement, new NativeAdOptions.Builder().build(), numberOfAds, listener);
    }

    /**
     * A finished coroutine's state as the value its waiting continuation resumes with: the result,
     * or the failure when the coroutine ended with an exception.
     */
    public static Object recoverResult(Object state, Continuation<?> continuation) {
        // CompletedExceptionally marks a coroutine that ended with an exception. createFailure
        // wraps its cause as a Result failure for the continuation; any other state is the plain
        // result and passes through unchanged.
        return state instanceof CompletedExceptionally
                ? ResultKt.createFailure(((CompletedExceptionally) state).cause)
                : state;
    }
}
