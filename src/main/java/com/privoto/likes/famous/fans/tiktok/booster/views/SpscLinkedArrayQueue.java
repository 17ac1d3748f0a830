/*
 * offer and poll come straight from ConcurrentLinkedQueue, so producers and the draining thread
 * may use it at the same time without locks.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import java.util.concurrent.ConcurrentLinkedQueue;

/** The unbounded queue of values waiting for the drain loop (RxJava's internal SpscLinkedArrayQueue). */
public final class SpscLinkedArrayQueue<T> extends ConcurrentLinkedQueue<T> {
    public SpscLinkedArrayQueue(int capacityHint) {
    }
}
