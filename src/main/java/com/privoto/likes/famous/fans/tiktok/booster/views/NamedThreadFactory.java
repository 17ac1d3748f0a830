/*
 * Thread factory for executors: each new thread gets the fixed prefix plus a running number, and
 * is marked daemon so these threads never keep the process alive on their own.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

/** Makes daemon threads named prefix-1, prefix-2, ... (what RxJava's internal RxThreadFactory does). */
public final class NamedThreadFactory implements ThreadFactory {
    private final String prefix;
    private final AtomicLong count = new AtomicLong();

    public NamedThreadFactory(String prefix) {
        this.prefix = prefix;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        // incrementAndGet is atomic, so two threads created at the same moment never share a
        // number.
        Thread thread = new Thread(runnable, prefix + "-" + count.incrementAndGet());
        thread.setDaemon(true);
        return thread;
    }
}
