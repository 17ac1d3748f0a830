/*
 * Flow implementation that keeps the suspending block it was built from; the block receives a
 * FlowCollector and a Continuation.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

public final class FlowBuilder<T> extends AbstractFlow<T> {
    public final Function2<FlowCollector<? super T>, Continuation<? super Unit>, Object> block;

    public FlowBuilder(Function2<? super FlowCollector<? super T>, ? super Continuation<? super Unit>, ? extends Object> block) {
        // The cast only narrows the wildcard parameter types to the field type.
        this.block = (Function2) block;
    }
}
