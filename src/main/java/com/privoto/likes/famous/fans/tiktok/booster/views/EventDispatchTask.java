/*
 * Runnable that hands one event and its origin to the owner's processor, calling prepare on it
 * first and then handleEvent, on whichever thread runs the task.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import com.google.android.gms.measurement.internal.zzaq;

public final class EventDispatchTask implements Runnable {
    public final zzaq event;
    public final String origin;
    public final EventReceiver owner;

    public EventDispatchTask(EventReceiver owner, zzaq event, String origin) {
        this.owner = owner;
        this.event = event;
        this.origin = origin;
    }

    @Override
    public final void run() {
        this.owner.processor.prepare();
        this.owner.processor.handleEvent(this.event, this.origin);
    }
}
