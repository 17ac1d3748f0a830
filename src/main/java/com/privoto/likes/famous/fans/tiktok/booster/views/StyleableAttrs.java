/*
 * Exposes the generated R.styleable arrays so custom views can pass them to
 * obtainStyledAttributes. Each attribute is then read by its position in its array.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import com.privoto.likes.famous.fans.tiktok.booster.R;

/**
 * The custom views' attribute sets (res/values/attrs_*.xml), read by index.
 */
public final class StyleableAttrs {
    public static final int[] StrokeTextView = R.styleable.StrokeTextView;
    public static final int[] CoinExchangeView = R.styleable.CoinExchangeView;
    public static final int[] CircleProgress = R.styleable.CircleProgress;
}
