/*
 * Callback that walks Lottie Content through a ListIterator, which allows removal or replacement
 * in place.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import java.util.ListIterator;
import com.airbnb.lottie.animation.content.Content;

public interface ListProcessor {

    void process(ListIterator<Content> listIterator);
}
