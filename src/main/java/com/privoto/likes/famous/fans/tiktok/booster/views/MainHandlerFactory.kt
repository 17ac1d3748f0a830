/*
 * Creates Handlers for a Looper, asynchronous when asked, choosing the creation path by API level.
 * createHandler uses the static createAsync method on API 28 and later, and on older devices a
 * reflective three-argument constructor with a fallback to the plain constructor. The init block
 * builds an async main-looper handler and wraps it as a coroutine dispatcher; any failure gives
 * null. choreographer is lateinit, so reading it before it is assigned throws
 * UninitializedPropertyAccessException.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import androidx.annotation.VisibleForTesting
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

internal object MainHandlerFactory {

    // Cached choreographer instance
    @Volatile
    lateinit var choreographer : Choreographer

    init {
        // runCatching turns any reflection or creation failure into null, so loading the object
        // does not fail.
        val mainHandler: HandlerDispatcher? = runCatching {
            createHandler(Looper.getMainLooper(), true).asCoroutineDispatcher()
        }.getOrNull()
    }

    /** Invokes the proper handler constructor depending on the device's API version (async 28+). */
    @VisibleForTesting
    @JvmStatic
    fun createHandler(looper: Looper, async: Boolean): Handler {
        return if (async) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // Async Handler is only available in API 28+.
                val c = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, looper)
                c as Handler
            } else {
                try {
                    // The third argument true sets the async flag. Only NoSuchMethodException is
                    // caught; any other reflection exception propagates to the caller.
                    Handler::class.java.getDeclaredConstructor(
                        Looper::class.java,
                        Handler.Callback::class.java,
                        Boolean::class.javaPrimitiveType).newInstance(looper, null, true)
                } catch (e: NoSuchMethodException) {
                    // Hidden constructor absent. Fall back to non-async constructor.
                    Handler(looper)
                }
            }
        } else {
            Handler(looper)
        }
    }
}
