/*
 * Periodically purges cancelled tasks from registered scheduled executors on one shared background
 * thread, unless a system property disables it. createPurgeableExecutor registers each executor it
 * makes; the purge task drops shut-down executors from the registry and purges the rest. Both
 * settings are read once in the static initializer, so later property changes have no effect.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import java.util.ArrayList;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class SchedulerPurger {

    public static final AtomicReference<ScheduledExecutorService> PURGE_EXECUTOR = new AtomicReference<>();
    /**
     * Used as a concurrent set: the values are never read.
     */
    public static final Map<ScheduledThreadPoolExecutor,Object> PURGE_REGISTRY =
    new ConcurrentHashMap<ScheduledThreadPoolExecutor,Object>();

    public static final boolean PURGE_ENABLED;
    public static final int PURGE_PERIOD_SECONDS;

    static {
        Properties properties = System.getProperties();
        // Purging is on when the property is absent; when it is present, any value other than
        // "true", in any letter case, turns it off.
        boolean purgeEnabled = !properties.containsKey("rx2.purge-enabled") || Boolean.parseBoolean(properties.getProperty("rx2.purge-enabled"));

        int purgePeriodSeconds = 1;
        if (purgeEnabled && properties.containsKey("rx2.purge-period-seconds")) {
            try {
                // A non-numeric period falls back to 1 second.
                purgePeriodSeconds = Integer.parseInt(properties.getProperty("rx2.purge-period-seconds"));
            } catch (NumberFormatException ex) {
                purgePeriodSeconds = 1;
            }
        }
        PURGE_ENABLED = purgeEnabled;
        PURGE_PERIOD_SECONDS = purgePeriodSeconds;

        if (purgeEnabled) {
            // Installs an executor only if none is set; if another thread wins the race, this one
            // shuts its own executor down, re-reads, and stops when it sees the winner's.
            for (;;) {
                ScheduledExecutorService current = PURGE_EXECUTOR.get();
                if (current != null) {
                    break;
                }
                ScheduledExecutorService next = Executors.newScheduledThreadPool(1, new NamedThreadFactory("RxSchedulerPurge"));
                if (PURGE_EXECUTOR.compareAndSet(current, next)) {
                    PurgeTask purgeTask = new PurgeTask();
                    long pps = PURGE_PERIOD_SECONDS;
                    // The first purge runs one period after start and then once every period: with
                    // the default of 1, at 1 s, 2 s, 3 s and so on.
                    next.scheduleAtFixedRate(purgeTask, pps, pps, TimeUnit.SECONDS);
                    break;
                } else {
                    next.shutdownNow();
                }
            }
        }
    }


    /**
     * Creates a ScheduledExecutorService with the given factory and, if
     * PURGE_ENABLED is true and the executor is a ScheduledThreadPoolExecutor,
     * registers the executor for purging.
     * @param factory the factory to create worker threads
     * @return the created ScheduledExecutorService
     */
    public static ScheduledExecutorService createPurgeableExecutor(ThreadFactory factory) {
        ScheduledExecutorService exec = Executors.newScheduledThreadPool(1, factory);
        // Executors are registered only when purging is on and they support purge.
        if (PURGE_ENABLED && exec instanceof ScheduledThreadPoolExecutor) {
            ScheduledThreadPoolExecutor e = (ScheduledThreadPoolExecutor)exec;

            PURGE_REGISTRY.put(e, exec);
        }
        return exec;
    }

    public static final class PurgeTask implements Runnable {
        @Override
        public void run() {
            // A snapshot of the keys is iterated so that removals inside the loop do not disturb
            // it.
            for (ScheduledThreadPoolExecutor exec : new ArrayList<ScheduledThreadPoolExecutor>(PURGE_REGISTRY.keySet())) {
                if (exec.isShutdown()) {
                    PURGE_REGISTRY.remove(exec);
                } else {
                    exec.purge();
                }
            }
        }
    }

}
