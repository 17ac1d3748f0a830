/*
 * Reads an image's orientation from a ParcelFileDescriptor. It wraps the descriptor in a buffered
 * stream backed by the shared array pool and passes that stream to an ImageHeaderParser. The
 * rewinder is reset before the read and again in finally, so the next reader starts at the
 * beginning.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.FileInputStream;
import java.io.IOException;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

/**
 * Reads the orientation of an image held in a parcel file descriptor.
 */
public class ParcelImageTypeParser implements OrientationReader {
    public final ArrayPool arrayPool;
    public final ParcelFileDescriptorRewinder rewinder;

    public ParcelImageTypeParser(ParcelFileDescriptorRewinder rewinder, ArrayPool arrayPool) {
        this.rewinder = rewinder;
        this.arrayPool = arrayPool;
    }

    @Override
    public int getOrientation(ImageHeaderParser parser) throws IOException {
        RecyclableBufferedInputStream is = null;
        try {
            is = new RecyclableBufferedInputStream(new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), arrayPool);
            // The same pool lends buffers to both the stream and the parser.
            return parser.getOrientation(is, arrayPool);
        } finally {
            if (is != null) {
                try {
                    // A failure to close is ignored, so it cannot replace the parser's result or
                    // the exception it threw.
                    is.close();
                } catch (IOException e) {
                    // Ignored.
                }
            }
            rewinder.rewindAndGet();
        }
    }
}
