package com.privoto.likes.famous.fans.tiktok.booster.views;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/**
 * Each scheduler lives in its own holder class, so the scheduler is constructed only when its
 * holder is first used.
 */
public final class SchedulerHolder {

    public static final class SingleHolder {
        public static final TaskScheduler instance = new SingleTaskScheduler();
    }

    public static final class IoHolder {
        public static final TaskScheduler instance = new IoTaskScheduler();
    }

    public static final class NewThreadHolder {
        public static final TaskScheduler instance = new NewThreadTaskScheduler();
    }

    public static final class ComputationHolder {
        public static final TaskScheduler instance = new ComputationTaskScheduler();
    }

    public static final TaskScheduler singleScheduler;


    public static final TaskScheduler newThreadScheduler;

    static {
        // Every Callable is checked for null and passed to SchedulerHooks.createScheduler. Only
        // the single and new-thread results are kept in fields.
        SingleCallable singleCallable = new SingleCallable();
        ObjectChecks.requireNonNull(singleCallable, "Scheduler Callable can't be null");
        singleScheduler = SchedulerHooks.createScheduler(singleCallable);
        ComputationCallable computationCallable = new ComputationCallable();
        ObjectChecks.requireNonNull(computationCallable, "Scheduler Callable can't be null");
        SchedulerHooks.createScheduler(computationCallable);
        NewThreadCallable newThreadCallable = new NewThreadCallable();
        ObjectChecks.requireNonNull(newThreadCallable, "Scheduler Callable can't be null");
        newThreadScheduler = SchedulerHooks.createScheduler(newThreadCallable);
        InlineTaskScheduler inlineScheduler = InlineTaskScheduler.instance;
        IoCallable ioCallable = new IoCallable();
        ObjectChecks.requireNonNull(ioCallable, "Scheduler Callable can't be null");
        SchedulerHooks.createScheduler(ioCallable);
    }


    /**
     * Returns a new scheduler on every call. Nothing is cached.
     */
    public static TaskScheduler fromExecutor(Executor executor) {
        return new ExecutorTaskScheduler(executor, false);
    }

    public static final class SingleCallable implements Callable<TaskScheduler> {
        @Override
        public TaskScheduler call() {
            return SingleHolder.instance;
        }
    }

    public static final class NewThreadCallable implements Callable<TaskScheduler> {
        @Override
        public TaskScheduler call() {
            return NewThreadHolder.instance;
        }
    }

    public static final class IoCallable implements Callable<TaskScheduler> {
        @Override
        public TaskScheduler call() {
            return IoHolder.instance;
        }
    }

    public static final class ComputationCallable implements Callable<TaskScheduler> {
        @Override
        public TaskScheduler call() {
            return ComputationHolder.instance;
        }
    }
}
