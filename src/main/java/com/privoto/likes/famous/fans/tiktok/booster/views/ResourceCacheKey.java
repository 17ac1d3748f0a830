/*
 * Identifies a decoded and transformed resource in Glide's caches. Two keys are equal when the
 * source key, signature, width, height, transformation, resource class and options all match.
 * hashCode is built from those same fields for in-memory maps, and updateDiskCacheKey feeds them
 * into a MessageDigest for disk-cache keys. A static LRU map holds the encoded bytes of each
 * resource class name, so the name is encoded only on a cache miss.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import androidx.annotation.NonNull;

import java.nio.ByteBuffer;
import java.security.MessageDigest;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.util.LruCache;
import com.bumptech.glide.util.Util;

/** A cache key for a decoded resource. */
public final class ResourceCacheKey implements Key {
    /**
     * Shared by every key and capped at 50 entries; it maps a class to its name's bytes in
     * CHARSET.
     */
    public static final LruCache<Class<?>, byte[]> resourceClassBytesCache = new LruCache<>(50L);

    /**
     * arrayPool is the pool that lends the 8-byte buffer used in updateDigest. It takes no part
     * in equals or hashCode.
     */
    public final ArrayPool arrayPool;
    public final Key signature;
    public final Key sourceKey;
    public final int width;
    public final int height;
    public final ImageTransformation<?> transformation;
    public final Options options;
    public final Class<?> resourceClass;

    public ResourceCacheKey(ArrayPool arrayPool, Key sourceKey, Key signature, int width, int height,
                     ImageTransformation<?> appliedTransformation, Class<?> resourceClass, Options options) {
        this.arrayPool = arrayPool;
        this.sourceKey = sourceKey;
        this.signature = signature;
        this.width = width;
        this.height = height;
        this.transformation = appliedTransformation;
        this.resourceClass = resourceClass;
        this.options = options;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ResourceCacheKey) {
            ResourceCacheKey other = (ResourceCacheKey) o;
            // transformation may be null on both sides; the other fields are dereferenced
            // directly, so they must never be null.
            return height == other.height
                    && width == other.width
                    && Util.bothNullOrEqual(transformation, other.transformation)
                    && resourceClass.equals(other.resourceClass)
                    && sourceKey.equals(other.sourceKey)
                    && signature.equals(other.signature)
                    && options.equals(other.options);
        }
        return false;
    }

    @Override
    public int hashCode() {
        int result = sourceKey.hashCode();
        result = 31 * result + signature.hashCode();
        result = 31 * result + width;
        result = 31 * result + height;
        // Equal keys still hash alike, because equals accepts two null transformations and both
        // then skip this step.
        if (transformation != null) {
            result = 31 * result + transformation.hashCode();
        }
        result = 31 * result + resourceClass.hashCode();
        result = 31 * result + options.hashCode();
        return result;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Borrows a byte buffer from the pool and writes width and height into it as big-endian
        // ints; for example, 100 × 200 gives 00 00 00 64 00 00 00 C8.
        byte[] dimensions = arrayPool.get(8, byte[].class);
        ByteBuffer.wrap(dimensions).putInt(width).putInt(height).array();
        // Digest order is signature, source key, dimensions, transformation, options, then class
        // name; changing the order changes every disk key.
        signature.updateDiskCacheKey(messageDigest);
        sourceKey.updateDiskCacheKey(messageDigest);
        messageDigest.update(dimensions);
        if (transformation != null) {
            transformation.updateDiskCacheKey(messageDigest);
        }
        options.updateDiskCacheKey(messageDigest);
        byte[] resourceClassBytes = resourceClassBytesCache.get(resourceClass);
        if (resourceClassBytes == null) {
            // On a cache miss the name is encoded once and stored for later keys of the same
            // class.
            resourceClassBytes = resourceClass.getName().getBytes(CHARSET);
            resourceClassBytesCache.put(resourceClass, resourceClassBytes);
        }
        messageDigest.update(resourceClassBytes);
        // The buffer goes back to the pool only after its bytes have been digested.
        arrayPool.put(dimensions);
    }

    @Override
    public String toString() {
        // Prints every field except arrayPool, matching what equals compares.
        return "ResourceCacheKey{"
                + "sourceKey="
                + sourceKey
                + ", signature="
                + signature
                + ", width="
                + width
                + ", height="
                + height
                + ", decodedResourceClass="
                + resourceClass
                + ", transformation='"
                + transformation
                + '\''
                + ", options="
                + options
                + '}';
    }
}
