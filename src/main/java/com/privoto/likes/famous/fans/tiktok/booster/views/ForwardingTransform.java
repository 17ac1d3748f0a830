/*
 * Identity-typed stage over IdentityBase whose input and output share T; only the flowable is
 * handed to the base constructor.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import io.reactivex.Flowable;
import io.reactivex.Scheduler;

public final class ForwardingTransform<T> extends IdentityBase<T, T> {
    public ForwardingTransform(Flowable<T> flowable, Scheduler scheduler, boolean flag, int i) {
        super(flowable);
    }
}
