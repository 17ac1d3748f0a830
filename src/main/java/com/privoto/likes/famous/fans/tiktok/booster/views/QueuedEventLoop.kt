/*
 * Supplies the pieces an event loop needs to queue dispatched work without locking the queue
 * field. A loop's queue field moves through three shapes, empty, one Runnable, then a synchronized
 * task queue, and every change goes through compare-and-set so concurrent dispatchers never lose a
 * block. Each call on the processing side runs one unconfined task or one queued block. Anything
 * dispatched after shutdown is handed to a single daemon scheduler thread instead.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views

import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.coroutines.CoroutineContext

// The parts of kotlinx.coroutines' event loop (internal there) that TaskEventLoop, its copy of
// EventLoop, works with.

/**
 * An event loop with a queue of dispatched runnables (EventLoopImplBase); TaskEventLoop shuts it
 * down when its last shared use ends.
 */
abstract class QueuedEventLoop : TaskEventLoop() {
    /** null, one Runnable, a TaskQueueCore of them, or EventLoopSymbols.CLOSED_QUEUE once closed. */
    @Volatile
    @JvmField
    var _queue: Any? = null

    /** The DelayedQueue of tasks due later, or null while there is none. */
    @Volatile
    @JvmField
    var _delayed: Any? = null

    /** 1 once the loop is shut down. */
    @Volatile
    @JvmField
    var _isCompleted = 0

    /** A loop that is shut down hands the block to the fallback executor. */
    override fun dispatch(context: CoroutineContext, block: Runnable) {
        // The two nanoTime reads happen back to back, so the scheduled delay is tiny and never
        // negative, and the block runs as soon as that thread is free.
        if (!enqueueRunnable(block)) FallbackExecutor.schedule(System.nanoTime(), DelayedTask(System.nanoTime(), block))
    }

    /**
     * Retries until its compare-and-set wins. An empty field takes the block itself. A single
     * Runnable is replaced by a queue of capacity 8 holding the old block first and the new one
     * second, which keeps their order.
     */
    private fun enqueueRunnable(block: Runnable): Boolean {
        while (true) {
            val queue = _queue
            // A loop that is completed or closed refuses the block, which makes dispatch fall
            // back.
            if (_isCompleted == 1 || queue === EventLoopSymbols.CLOSED_QUEUE) return false
            if (queue == null) {
                if (queueUpdater.compareAndSet(this, null, block)) return true
            } else if (queue is TaskQueueCore<*>) {
                @Suppress("UNCHECKED_CAST")
                return (queue as TaskQueueCore<Runnable>).addLast(block)
            } else {
                val core = TaskQueueCore<Runnable>(8, true)
                core.addLast(queue as Runnable)
                core.addLast(block)
                if (queueUpdater.compareAndSet(this, queue, core)) return true
            }
        }
    }

    /** Runs one unconfined task, else one dispatched runnable: 0 when one ran, else Long.MAX_VALUE. */
    override fun nextTaskDelay(): Long {
        // 0 asks the caller to call again straight away; Long.MAX_VALUE means nothing is pending.
        if (processNextTask()) return 0L
        val block = dequeue() ?: return Long.MAX_VALUE
        block.run()
        return 0L
    }

    private fun dequeue(): Runnable? {
        while (true) {
            val queue = _queue ?: return null
            if (queue === EventLoopSymbols.CLOSED_QUEUE) return null
            // A task queue stays in the field even when it is empty, so later dispatches append to
            // it. A lone Runnable is taken by swapping the field back to null.
            if (queue is TaskQueueCore<*>) return queue.removeFirstOrNull() as Runnable?
            if (queueUpdater.compareAndSet(this, queue, null)) return queue as Runnable
        }
    }

    /** The delayed tasks, earliest first; callers hold its lock. */
    class DelayedQueue {
        private val tasks = ArrayList<DelayedTask>()

        val _size: Int get() = tasks.size

        fun removeAt(index: Int): DelayedTask = tasks.removeAt(index)
    }

    /** block, due at nanoTime. */
    class DelayedTask(@JvmField val nanoTime: Long, block: Runnable) : Runnable by block

    companion object {
        /**
         * The updater finds _queue by name and needs the field to be volatile; renaming the field
         * breaks class initialisation.
         */
        @JvmField
        val queueUpdater: AtomicReferenceFieldUpdater<QueuedEventLoop, Any?> =
            AtomicReferenceFieldUpdater.newUpdater(QueuedEventLoop::class.java, Any::class.java, "_queue")
    }
}

/** A queue of tasks that takes none once it is closed (LockFreeTaskQueueCore). */
class TaskQueueCore<E : Any>(capacity: Int, @Suppress("unused") singleConsumer: Boolean) {
    /**
     * ArrayDeque grows past its initial capacity. Every method locks the same instance, so adds
     * and removals from different threads never interleave.
     */
    private val elements = ArrayDeque<E>(capacity)
    private var closed = false

    /** Adds element at the end; false when the queue is closed. */
    @Synchronized
    fun addLast(element: E): Boolean {
        // Items queued before close can still be removed.
        if (closed) return false
        elements.addLast(element)
        return true
    }

    @Synchronized
    fun close() {
        closed = true
    }

    @Synchronized
    fun removeFirstOrNull(): E? = elements.removeFirstOrNull()
}

/** The marks a loop's queue holds (EventLoop_common's symbols). */
object EventLoopSymbols {
    /** The queue of a loop that is shut down. */
    @JvmField
    val CLOSED_QUEUE = Any()
}

/** The event loop of each thread (ThreadLocalEventLoop). */
object LocalEventLoop {
    /**
     * Holds null for any thread that has no loop set.
     */
    @JvmField
    val threadLocal = ThreadLocal<TaskEventLoop?>()
}

/**
 * Runs what a loop that is shut down still holds, each task when it is due, on a thread of its
 * own (DefaultExecutor).
 */
object FallbackExecutor {
    /**
     * One daemon thread named FallbackExecutor runs these tasks one at a time and never keeps the
     * process alive.
     */
    private val executor = Executors.newSingleThreadScheduledExecutor { Thread(it, "FallbackExecutor").apply { isDaemon = true } }

    fun schedule(now: Long, task: QueuedEventLoop.DelayedTask) {
        // The delay is the due time minus now; a delay of zero or less runs at once.
        executor.schedule(task, task.nanoTime - now, TimeUnit.NANOSECONDS)
    }
}

/** A ring buffer that TaskEventLoop fills and empties itself. */
class ArrayQueue<T> {
    /**
     * Starts with 16 slots; head and tail are indices into elements.
     */
    @JvmField
    var elements = arrayOfNulls<Any>(16)

    @JvmField
    var head = 0

    @JvmField
    var tail = 0
}

/** A task a loop runs (DispatchedTask). */
abstract class Task<T> : Runnable
