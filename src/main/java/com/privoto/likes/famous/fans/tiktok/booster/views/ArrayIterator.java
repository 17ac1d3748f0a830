/*
 * Walks a given array from index 0 upward as a read-only Iterator. It keeps the array reference
 * itself, so writes to the array during iteration show up.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import java.util.Iterator;
import java.util.NoSuchElementException;
import kotlin.jvm.internal.Intrinsics;

public final class ArrayIterator<T> implements Iterator<T> {
    public int index;
    public final T[] array;

    public ArrayIterator(T[] array) {
        Intrinsics.checkNotNullParameter(array, "array");
        this.array = array;
    }


    @Override
    public boolean hasNext() {
        return this.index < this.array.length;
    }

    @Override
    public T next() {
        try {
            T[] tArr = this.array;
            int i = this.index;
            this.index = i + 1;
            return tArr[i];
        } catch (ArrayIndexOutOfBoundsException e) {
            // This undoes the increment made before the failed read, so index stays at the length
            // and every later next() throws again. For example, with length 2, the third call sets
            // index to 3, throws, and resets it to 2.
            this.index--;
            throw new NoSuchElementException(e.getMessage());
        }
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
