/*
 * Builds a Lottie drawing Content for one layer of the given drawable; a null return is allowed
 * and means no content.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import androidx.annotation.Nullable;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.model.layer.BaseLayer;

public interface ItemFactory {

    @Nullable
    Content create(LottieDrawable lottieDrawable, BaseLayer layer);
}
