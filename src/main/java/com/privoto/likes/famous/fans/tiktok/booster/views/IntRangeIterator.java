/*
 * Iterates an arithmetic int progression from first to last, inclusive, in steps of step, and
 * expects last to be reached exactly from first. For (1, 5, 2) it yields 1, 3 and 5, then reports
 * no more.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import java.util.NoSuchElementException;
import kotlin.collections.IntIterator;

public final class IntRangeIterator extends IntIterator {
    public final int step;

    public final int last;

    public boolean hasMore;
    public int next;

    public IntRangeIterator(int first, int last, int step) {
        this.step = step;
        this.last = last;
        boolean nonEmpty = true;
        // The range is empty when it runs against the step's direction, as with (5, 1, 1). In that
        // case next is parked at last and hasMore starts false.
        if (step <= 0 ? first < last : first > last) {
            nonEmpty = false;
        }
        this.hasMore = nonEmpty;
        this.next = !nonEmpty ? last : first;
    }

    @Override
    public int nextInt() {
        int i = this.next;
        // Once next equals last it stops advancing. Clearing hasMore marks that last has been
        // returned once, so a further call throws.
        if (i != this.last) {
            this.next = this.step + i;
        } else if (this.hasMore) {
            this.hasMore = false;
        } else {
            throw new NoSuchElementException();
        }
        return i;
    }

    @Override
    public boolean hasNext() {
        return this.hasMore;
    }
}
