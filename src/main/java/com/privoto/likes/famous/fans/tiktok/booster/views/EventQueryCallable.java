/*
 * Wraps one event query as a Callable so it can run on an executor and hand its result back. call
 * first calls ensureStarted on the binder's engine and only then reads the engine's store. The
 * store is queried with the zza value of eventParams, the event name and the origin.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import com.google.android.gms.measurement.internal.zzn;

import java.util.concurrent.Callable;

public final class EventQueryCallable implements Callable
{

    public final MeasurementBinder appMeasurement;
    public final zzn eventParams;
    public final String eventName;
    public final String origin;

    @Override
    public final Object call() {
        // This runs before getStore so the store is never touched before the engine's
        // ensureStarted step has run.
        appMeasurement.engine.ensureStarted();
        // Returns the store's result unchanged; eventName and origin are passed through without a null
        // check.
        return appMeasurement.engine.getStore().queryEvents(eventParams.zza, eventName, origin);
    }

    public EventQueryCallable(MeasurementBinder appMeasurement, zzn eventParams, String eventName, String origin) {
        this.appMeasurement = appMeasurement;
        this.eventParams = eventParams;
        this.eventName = eventName;
        this.origin = origin;
    }
}
