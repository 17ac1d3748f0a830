/*
 * Acts as a spacer sized to the status bar: the full display width by the status bar height in
 * pixels. The height is worked out once and kept in NavigationHelper.statusBarHeight, where -1
 * triggers the computation and any other value is reused. It is read by reflection from the
 * platform's internal dimen resources, set to 0 for tall bars on large screens, and replaced by a
 * 25 dp default when unreadable.
 */
package com.privoto.likes.famous.fans.tiktok.booster.ui.views;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.privoto.likes.famous.fans.tiktok.booster.views.NavigationHelper;
import com.privoto.likes.famous.fans.tiktok.booster.views.TikTokManager;

import java.lang.reflect.Field;

public class StatusBarView extends View {
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width comes from the display metrics, not from the measure specs the parent passes in.
        int width = TikTokManager.instance.getContext().getResources().getDisplayMetrics().widthPixels;
        int height = 0;
        // Essential-brand devices below API 26 get height 0 and leave the cached value untouched.
        if (!(Build.BRAND.toLowerCase().contains("essential") && Build.VERSION.SDK_INT < 26)) {
            Context applContext = TikTokManager.instance.getContext();
            if (NavigationHelper.statusBarHeight == -1) {
                // read the status bar height from the internal dimen resources
                Object obj;
                Field field = null;
                try {
                    Class<?> dimenClass = Class.forName("com.android.internal.R$dimen");
                    Object newInstance = dimenClass.newInstance();
                    // The large dimen is tried first when useLargeStatusBarHeight says so; if it
                    // is missing or not wanted, status_bar_height is used.
                    if (NavigationHelper.useLargeStatusBarHeight()) {
                        try {
                            field = dimenClass.getField("status_bar_height_large");
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }
                    if (field == null) {
                        field = dimenClass.getField("status_bar_height");
                    }
                    obj = newInstance;
                } catch (Throwable e2) {
                    e2.printStackTrace();
                    obj = null;
                }
                if (!(field == null || obj == null)) {
                    try {
                        // The field holds a resource id, parsed from its string form and converted
                        // to pixels; any failure leaves statusBarHeight at -1.
                        NavigationHelper.statusBarHeight = applContext.getResources().getDimensionPixelSize(Integer.parseInt(field.get(obj).toString()));
                    } catch (Throwable e3) {
                        e3.printStackTrace();
                    }
                }
                boolean isLargeScreen;
                if (NavigationHelper.screenLayoutChecked) {
                    isLargeScreen = NavigationHelper.largeScreen;
                } else {
                    // 15 is Configuration.SCREENLAYOUT_SIZE_MASK and 3 is SCREENLAYOUT_SIZE_LARGE,
                    // so large and xlarge screens both count; the answer is cached in
                    // NavigationHelper.
                    isLargeScreen = (applContext.getResources().getConfiguration().screenLayout & 15) >= 3;
                    NavigationHelper.largeScreen = isLargeScreen;
                    NavigationHelper.screenLayoutChecked = true;
                }
                // On large screens a height above 25 dp becomes 0; otherwise any value of 0 or
                // less, including -1 after a failed read, becomes 25 dp, e.g. density 3.0 gives
                // 75.5 truncated to 75.
                if (isLargeScreen && NavigationHelper.statusBarHeight > NavigationHelper.dpToPx(applContext, 25)) {
                    NavigationHelper.statusBarHeight = 0;
                } else if (NavigationHelper.statusBarHeight <= 0) {
                    if (NavigationHelper.displayDensity == -1.0f) {
                        NavigationHelper.statusBarHeight = NavigationHelper.dpToPx(applContext, 25);
                    } else {
                        NavigationHelper.statusBarHeight = (int) ((NavigationHelper.displayDensity * 25.0f) + 0.5f);
                    }
                }
            }
            height = NavigationHelper.statusBarHeight;
        }
        setMeasuredDimension(width, height);
    }

    public StatusBarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
