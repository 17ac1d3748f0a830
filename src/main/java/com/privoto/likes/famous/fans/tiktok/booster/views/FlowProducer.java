/*
 * Suspend-style contract in compiled Kotlin form: produce emits into the collector, takes the
 * Continuation, and may return the suspension marker.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public interface FlowProducer<T> {

    Object produce(FlowCollector<? super T> collector, Continuation<? super Unit> continuation);
}
