/*
 * Singleton function object returning whatever CoroutineHelpers.create() gives, typed only as Any.
 */
package com.privoto.likes.famous.fans.tiktok.booster.ui.fragment.earn

import com.privoto.likes.famous.fans.tiktok.booster.views.CoroutineHelpers

object SuspendedMarkerFactory : () -> Any { override fun invoke(): Any = CoroutineHelpers.create() }
