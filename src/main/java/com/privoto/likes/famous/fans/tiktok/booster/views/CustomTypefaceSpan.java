/*
 * Applies one fixed typeface to a text range both when the text is measured and when it is drawn,
 * so the measured width matches the drawn glyphs.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

import kotlin.jvm.internal.Intrinsics;

public final class CustomTypefaceSpan extends MetricAffectingSpan {
    public final Typeface typeface;

    public CustomTypefaceSpan(Typeface typeface) {
        this.typeface = typeface;
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        if (textPaint != null) {
            textPaint.setTypeface(this.typeface);
        }
    }

    @Override
    public void updateMeasureState(TextPaint textPaint) {
        // Unlike updateDrawState, a null paint here fails at once instead of being skipped.
        Intrinsics.checkNotNullParameter(textPaint, "textPaint");
        textPaint.setTypeface(this.typeface);
    }
}
