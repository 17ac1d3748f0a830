/*
 * Lottie content that can hand out its shape as an android.graphics.Path.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import android.graphics.Path;

import com.airbnb.lottie.animation.content.Content;

/** Content that gives a path (Lottie keeps its PathContent package-private). */
public interface PathContent extends Content {
    Path getPath();
}
