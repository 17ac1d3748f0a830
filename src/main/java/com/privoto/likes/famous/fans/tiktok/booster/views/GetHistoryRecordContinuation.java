/*
 * Continuation object that holds the resumed value and a state label for an OrderActivity suspend
 * call, and re-enters OrderActivity.syncRecords when it is resumed.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import com.privoto.likes.famous.fans.tiktok.booster.ui.activity.OrderActivity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Resumes OrderActivity's getHistoryRecord after it suspends.
 */
@DebugMetadata(f = "OrderActivity.kt", l = {140}, m = "getHistoryRecord", c = "com.privoto.likes.famous.fans.tiktok.booster.ui.activity.OrderActivity")
public final class GetHistoryRecordContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    public GetHistoryRecordContinuation(OrderActivity activity, Continuation<? super GetHistoryRecordContinuation> continuation) {
        super((Continuation) continuation);
        this.activity = activity;
    }
    public final OrderActivity activity;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit of label is set before re-entry, and this object is passed back so the
        // callee can read result and label from it.
        this.label |= 0x80000000;
        return OrderActivity.syncRecords(this.activity, 0, this);
    }
}
