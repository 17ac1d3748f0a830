/*
 * Callable that parses a Lottie composition from a JSON stream on whatever thread runs it, passing
 * cacheKey to LottieCompositionFactory.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import java.io.InputStream;
import java.util.concurrent.Callable;
import com.airbnb.lottie.LottieCompositionFactory;

public class StreamParseTask implements Callable {
    public final InputStream stream;
    public final String cacheKey;

    @Override
    public Object call() {
        return LottieCompositionFactory.fromJsonInputStreamSync(this.stream, this.cacheKey);
    }


    public StreamParseTask(InputStream stream, String cacheKey) {
        super();
        this.stream = stream;
        this.cacheKey = cacheKey;
    }
}
