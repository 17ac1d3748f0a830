/*
 * Describes byte arrays to an array pool: its tag, a maximum pool size of one, each array's size
 * as its length, and how to allocate one.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

public final class ByteArrayAdapter implements ArrayPoolAdapter<byte[]> {
    @Override
    public final int getMaxPoolSize() {
        return 1;
    }

    @Override
    public final String getTag() {
        return "ByteArrayPool";
    }

    @Override
    public final int sizeOf(Object array) {
        return ((byte[]) array).length;
    }

    @Override
    public final Object newArray(int length) {
        return new byte[length];
    }
}
