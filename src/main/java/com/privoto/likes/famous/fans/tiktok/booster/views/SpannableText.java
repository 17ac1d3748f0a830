/*
 * Builds styled text one part at a time. Each append remembers where the new part starts, and
 * setColor spans from there to the current end. Calls chain, since both return the same builder.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

/**
 * Text built from parts; setColor colours the part appended last.
 */
public final class SpannableText extends SpannableStringBuilder {
    /**
     * Start index of the last appended part. It stays 0 until the first append, so setColor before
     * any append colours the whole initial text.
     */
    private int partStart;

    private SpannableText(CharSequence text) {
        super(text);
    }

    public static SpannableText create(CharSequence text) {
        return new SpannableText(text);
    }

    @Override
    public SpannableText append(CharSequence text) {
        // Recorded before appending: after create("Get ") and append("20 coins"), partStart is 4,
        // and setColor colours indices 4 to 12. Only this append overload updates partStart.
        partStart = length();
        super.append(text);
        return this;
    }

    /** colorRes is a colour resource. */
    public SpannableText setColor(int colorRes) {
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text appended later, directly after the part, uncoloured.
        setSpan(new ForegroundColorSpan(ContextCompat.getColor(TikTokManager.getContext(), colorRes)),
                partStart, length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }
}
