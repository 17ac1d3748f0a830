/*
 * Abstract base whose subclasses implement both onCancel and the raw Function1 invoke; nothing
 * here links one to the other.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import kotlin.jvm.functions.Function1;

/**
 * A handler told of a cancellation's cause, also callable as a function of it (kotlinx.coroutines
 * keeps its CancelHandler internal).
 */
@SuppressWarnings("rawtypes")
public abstract class CancellationHandlerBase implements Function1 {
    public abstract void onCancel(Throwable cause);
}
