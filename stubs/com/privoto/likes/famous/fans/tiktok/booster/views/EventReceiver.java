package com.privoto.likes.famous.fans.tiktok.booster.views;

import com.google.android.gms.measurement.internal.zzaq;

/** Stand-in for a Google measurement SDK internal (not served): receives events; views/EventDispatchTask hands them to its processor. */
public class EventReceiver {
    public final Processor processor;

    public EventReceiver(Processor processor) {
        this.processor = processor;
    }

    public interface Processor {
        void prepare();

        void handleEvent(zzaq event, String origin);
    }
}
