/*
 * A ViewPager that can refuse user swipes through swipeEnabled. Its one-argument setCurrentItem
 * jumps without animation while instantScroll is set.
 */
package com.privoto.likes.famous.fans.tiktok.booster.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class CanBanScrollViewPager extends ViewPager {
    public boolean swipeEnabled;
    public boolean instantScroll;

    public CanBanScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.swipeEnabled = true;
        this.instantScroll = true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning false here and in onTouchEvent passes touches on to children, and the pager
        // never starts a drag.
        if (!this.swipeEnabled) {
            return false;
        }
        // An IllegalArgumentException from the pager's own touch handling is logged and treated as
        // not intercepted.
        try {
            return super.onInterceptTouchEvent(event);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!this.swipeEnabled) {
            return false;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void setCurrentItem(int item) {
        if (this.instantScroll) {
            super.setCurrentItem(item, false);
        } else {
            super.setCurrentItem(item);
        }
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        // Passes smoothScroll through as given, so instantScroll has no effect on this overload.
        super.setCurrentItem(item, smoothScroll);
    }
}
