/*
 * Strategy for reading orientation: callers pass in a header parser, and implementations supply
 * the image and may throw IOException.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import com.bumptech.glide.load.ImageHeaderParser;
import java.io.IOException;

/** Reads an image's orientation with a header parser (Glide keeps ImageHeaderParserUtils.OrientationReader private). */
public interface OrientationReader {
    int getOrientation(ImageHeaderParser parser) throws IOException;
}
