package com.privoto.likes.famous.fans.tiktok.booster.views

import kotlinx.coroutines.CoroutineDispatcher

abstract class TaskEventLoop : CoroutineDispatcher() {
    /**
     * Use count of this loop: every unconfined use adds 2^32, every other use adds 1.
     */
    private var useCount: Long = 0

    /**
     * Set once the loop is used in a non-unconfined manner; such a loop is shut down
     * when its use count drops to zero.
     */
    private var shared = false

    /**
     * `true` while at least one unconfined use of this loop is active.
     */
    public val isUnconfinedLoopActive: Boolean
        get() = useCount >= useCountDelta(unconfined = true)

    /**
     * Increments `useCount` of this event loop.
     *
     * @param unconfined whether the loop is used in an unconfined manner
     */
    public fun incrementUseCount(unconfined: Boolean = false) {
        useCount += useCountDelta(unconfined)
        if (!unconfined) shared = true
    }

    /**
     * Decrements `useCount` of this event loop and shuts a shared loop down once it is no longer used.
     *
     * @param unconfined whether the loop is used in an unconfined manner
     */
    public fun decrementUseCount(unconfined: Boolean = false) {
        useCount -= useCountDelta(unconfined)
        // The loop returns while any use remains. At zero or below, only a shared loop is torn
        // down.
        if (useCount > 0) return
        if (shared) {
            // Shutdown requires this loop to be a QueuedEventLoop.
            val loop = this as QueuedEventLoop
            LocalEventLoop.threadLocal.set(null)
            loop._isCompleted = 1
            // close the pending task queue so that nothing more is accepted
            while (true) {
                val queue = loop._queue
                if (queue == null) {
                    // A lost compareAndSet means the queue changed, so the check is repeated.
                    if (!QueuedEventLoop.queueUpdater.compareAndSet(loop, null, EventLoopSymbols.CLOSED_QUEUE)) continue
                } else if (queue is TaskQueueCore<*>) {
                    queue.close()
                } else if (queue !== EventLoopSymbols.CLOSED_QUEUE) {
                    // A single pending Runnable is moved into a TaskQueueCore before closing
                    // completes.
                    val core = TaskQueueCore<Runnable>(8, true)
                    core.addLast(queue as Runnable)
                    if (!QueuedEventLoop.queueUpdater.compareAndSet(loop, queue, core)) continue
                }
                break
            }
            // run everything that is still queued
            while (loop.nextTaskDelay() <= 0L) {}
            // hand the remaining delayed tasks over to the fallback executor
            val now = System.nanoTime()
            while (true) {
                val delayed = loop._delayed as QueuedEventLoop.DelayedQueue?
                val task = if (delayed == null) {
                    null
                } else {
                    synchronized(delayed) {
                        // The earliest entry is removed under the queue's own lock.
                        if (delayed._size > 0) delayed.removeAt(0) else null
                    } as QueuedEventLoop.DelayedTask?
                }
                if (task == null) return
                FallbackExecutor.schedule(now, task)
            }
        }
    }

    /**
     * Unconfined uses count in the high 32 bits. For example, one unconfined use plus three other
     * uses gives 4294967299.
     */
    public fun useCountDelta(unconfined: Boolean) = if (unconfined) (1L shl 32) else 1L

    // Lazily created ring buffer of tasks run by [processNextTask]
    private var taskQueue: ArrayQueue<Task<*>>? = null

    /**
     * Runs one queued task; returns 0 if a task ran, otherwise Long.MAX_VALUE.
     */
    public open fun nextTaskDelay(): Long {
        if (!processNextTask()) return Long.MAX_VALUE
        return 0L
    }

    /**
     * Enqueues task.
     */
    public fun enqueue(task: Task<*>) {
        val queue = taskQueue ?: ArrayQueue<Task<*>>().also { taskQueue = it }
        // ring buffer: a holds the elements, b is the head index, c the tail index
        val elements = queue.elements
        val tail = queue.tail
        elements[tail] = task
        // The mask requires a power-of-two size. For example, with size 8, tail 7 wraps to 0.
        queue.tail = (tail + 1) and (elements.size - 1)
        val head = queue.head
        // The queue grows at once, so head == tail afterwards always means empty.
        if (queue.tail == head) {
            // buffer is full: double it, oldest element first
            val size = elements.size
            val grown = arrayOfNulls<Any>(size shl 1)
            // For example, with size 8 and head 3, slots 3..7 go to 0..4 and slots 0..2 go to
            // 5..7, giving tail 8.
            elements.copyInto(grown, startIndex = head)
            elements.copyInto(grown, size - head, endIndex = head)
            queue.elements = grown
            queue.head = 0
            queue.tail = size
        }
    }

    /**
     * Runs the oldest queued task; returns `true` if there was one.
     */
    public fun processNextTask(): Boolean {
        val queue = taskQueue ?: return false
        val head = queue.head
        if (head == queue.tail) return false
        val elements = queue.elements
        val first = elements[head]
        // The slot is cleared so the queue holds no reference to a finished task.
        elements[head] = null
        queue.head = (head + 1) and (elements.size - 1)
        val task = first as Task<*>
        task.run()
        return true
    }

}
