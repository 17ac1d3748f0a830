package com.privoto.likes.famous.fans.tiktok.booster.views;

/**
 * Source of ObjectIterator instances over its elements.
 */
public interface ObjectIterable<E> {
    /**
     * Returns an iterator over elements of type {@code E}.
     *
     * @return an Iterator.
     */
    ObjectIterator<E> iterator();
}
