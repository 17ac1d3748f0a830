package com.privoto.likes.famous.fans.tiktok.booster.views;

import java.util.Iterator;

/**
 * Source of ObjectIterator instances over its elements.
 */
public interface ObjectIterable<E> {
    /**
     * Returns an iterator over elements of type {@code E}.
     *
     * @return an Iterator.
     */
    Iterator<E> iterator();
}
