/*
 * Lets a pool handle one primitive array kind generically: its pool limit, log tag, length measure
 * and allocator.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

/** How a pool of primitive arrays measures and makes one kind of array (Glide keeps its ArrayAdapterInterface package-private). */
public interface ArrayPoolAdapter<T> {
    int getMaxPoolSize();

    String getTag();

    int sizeOf(Object array);

    Object newArray(int length);
}
