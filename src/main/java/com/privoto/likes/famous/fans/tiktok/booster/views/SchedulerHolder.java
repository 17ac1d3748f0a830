/*
 * Supplies RxJava's default schedulers, single, computation, new-thread and io, through holder
 * classes and Callables. The static block registers each Callable with RxJavaPlugins, and only the
 * single and new-thread results are kept. fromExecutor wraps any Executor in a new scheduler.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import io.reactivex.Scheduler;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.schedulers.ComputationScheduler;
import io.reactivex.internal.schedulers.ExecutorScheduler;
import io.reactivex.internal.schedulers.IoScheduler;
import io.reactivex.internal.schedulers.NewThreadScheduler;
import io.reactivex.internal.schedulers.SingleScheduler;
import io.reactivex.internal.schedulers.TrampolineScheduler;
import io.reactivex.plugins.RxJavaPlugins;

public final class SchedulerHolder {

    /**
     * Each holder builds its scheduler when the holder class is first initialized, which the JVM
     * does once and thread-safely. The first call() of the matching Callable therefore creates it,
     * and later calls return the same object.
     */
    public static final class SingleHolder {
        public static final Scheduler instance = new SingleScheduler();
    }

    public static final class IoHolder {
        public static final Scheduler instance = new IoScheduler();
    }

    public static final class NewThreadHolder {
        public static final Scheduler instance = new NewThreadScheduler();
    }

    public static final class ComputationHolder {
        public static final Scheduler instance = new ComputationScheduler();
    }

    /**
     * Holds whatever initSingleScheduler returned: the SingleHolder instance, unless an
     * RxJavaPlugins init handler supplied a different scheduler.
     */
    public static final Scheduler singleScheduler;


    public static final Scheduler newThreadScheduler;

    static {
        // Every Callable is checked for null and passed to its RxJavaPlugins.initXxxScheduler. Only
        // the single and new-thread results are kept in fields.
        SingleCallable singleCallable = new SingleCallable();
        ObjectHelper.requireNonNull(singleCallable, "Scheduler Callable can't be null");
        singleScheduler = RxJavaPlugins.initSingleScheduler(singleCallable);
        ComputationCallable computationCallable = new ComputationCallable();
        ObjectHelper.requireNonNull(computationCallable, "Scheduler Callable can't be null");
        RxJavaPlugins.initComputationScheduler(computationCallable);
        NewThreadCallable newThreadCallable = new NewThreadCallable();
        ObjectHelper.requireNonNull(newThreadCallable, "Scheduler Callable can't be null");
        newThreadScheduler = RxJavaPlugins.initNewThreadScheduler(newThreadCallable);
        TrampolineScheduler inlineScheduler = TrampolineScheduler.instance();
        IoCallable ioCallable = new IoCallable();
        ObjectHelper.requireNonNull(ioCallable, "Scheduler Callable can't be null");
        RxJavaPlugins.initIoScheduler(ioCallable);
    }


    /**
     * Each call builds a new ExecutorScheduler, so two calls with one executor give two distinct
     * Scheduler objects over the same threads.
     */
    public static Scheduler fromExecutor(Executor executor) {
        return new ExecutorScheduler(executor, false);
    }

    /**
     * Each Callable returns its holder's single instance on every call, so RxJavaPlugins can
     * create the default scheduler only when it asks for it.
     */
    public static final class SingleCallable implements Callable<Scheduler> {
        @Override
        public Scheduler call() {
            return SingleHolder.instance;
        }
    }

    public static final class NewThreadCallable implements Callable<Scheduler> {
        @Override
        public Scheduler call() {
            return NewThreadHolder.instance;
        }
    }

    public static final class IoCallable implements Callable<Scheduler> {
        @Override
        public Scheduler call() {
            return IoHolder.instance;
        }
    }

    public static final class ComputationCallable implements Callable<Scheduler> {
        @Override
        public Scheduler call() {
            return ComputationHolder.instance;
        }
    }
}
