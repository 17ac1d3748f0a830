package com.privoto.likes.famous.fans.tiktok.booster.views;

/**
 * Only stores the block; nothing in this class calls it.
 */
public final class FlowBuilder<T> extends BaseFlow<T> {
    public final Function2<FlowCollector<? super T>, Continuation<? super Unit>, Object> block;

    public FlowBuilder(Function2<? super FlowCollector<? super T>, ? super Continuation<? super Unit>, ? extends Object> block) {
        this.block = (Function2) block;
    }
}
