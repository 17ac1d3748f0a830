/*
 * Implementations read the value at the reader's position and apply scale to it; read errors pass
 * up as IOException.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import com.airbnb.lottie.parser.moshi.JsonReader;
import java.io.IOException;

/** Reads one value of an animation from JSON, scaled (Lottie keeps its ValueParser package-private). */
public interface ValueParser<V> {
    V parse(JsonReader reader, float scale) throws IOException;
}
