/*
 * Copies a collection's elements into an Object array in the manner of Collection.toArray. Both
 * functions size the array from the reported size and fill it from the iterator. They grow it by
 * about half when the iterator yields more elements than reported and trim it when it yields
 * fewer, so the result holds exactly the elements that were iterated. The first function returns
 * the shared EMPTY_ARRAY when nothing is read; the second reuses the caller's array when it is big
 * enough.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views

/**
 * Exposed as a plain static field; one shared zero-length instance is returned for every empty
 * result of the no-argument toArray.
 */
@JvmField
val EMPTY_ARRAY: Array<Any?> = emptyArray()

fun Collection<*>.toArray(): Array<Any?> {
    val size = size
    if (size != 0) {
        val iterator = iterator()
        if (iterator.hasNext()) {
            var result: Array<Any?> = arrayOfNulls<Any?>(size)
            // Upper bound on array length, used when growing by half would overflow Int.
            val max = Int.MAX_VALUE - 2
            var index = 0
            while (true) {
                val next = index + 1
                result[index] = iterator.next()
                if (next >= result.size) {
                    if (!iterator.hasNext()) {
                        return result
                    }
                    // More elements than reported: grow the array by about half
                    var newSize = (next * 3 + 1) ushr 1
                    // For large next, next * 3 + 1 overflows and newSize ends up at or below next;
                    // the size is then clamped to max, or OutOfMemoryError is thrown once next has
                    // reached max. Normal case: next = 4 gives (13 ushr 1) = 6.
                    if (newSize <= next) {
                        if (next >= max) {
                            throw OutOfMemoryError()
                        }
                        newSize = max
                    }
                    result = result.copyOf(newSize)
                } else if (!iterator.hasNext()) {
                    // The iterator ended early, so the copy is trimmed to the count actually read,
                    // e.g. size 5 with 3 elements returns a 3-element array.
                    return result.copyOf(next)
                }
                index = next
            }
        }
    }
    return EMPTY_ARRAY
}

fun Collection<*>.toArray(array: Array<Any?>): Array<Any?> {
    val size = size
    if (size == 0) {
        if (array.isNotEmpty()) {
            array[0] = null
        }
    } else {
        val iterator = iterator()
        if (iterator.hasNext()) {
            // The caller's array is filled in place when it can hold size elements; otherwise a
            // new array of the same component type is created by reflection.
            var result: Array<Any?> = if (size <= array.size) {
                array
            } else {
                java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
            }
            val max = Int.MAX_VALUE - 2
            var index = 0
            while (true) {
                val next = index + 1
                result[index] = iterator.next()
                if (next >= result.size) {
                    if (!iterator.hasNext()) {
                        return result
                    }
                    // More elements than reported: grow the array by about half
                    var newSize = (next * 3 + 1) ushr 1
                    if (newSize <= next) {
                        if (next >= max) {
                            throw OutOfMemoryError()
                        }
                        newSize = max
                    }
                    result = result.copyOf(newSize)
                } else if (!iterator.hasNext()) {
                    // This branch runs only when next < result.size, so writing array[next] stays
                    // in bounds.
                    if (result === array) {
                        // Mark the end of the copied elements in the caller's array
                        array[next] = null
                        return array
                    }
                    return result.copyOf(next)
                }
                index = next
            }
        }
        // Reached when size was non-zero but the iterator yielded nothing; the result is handled
        // the same way as an empty collection.
        if (array.isNotEmpty()) {
            array[0] = null
        }
    }
    return array
}
