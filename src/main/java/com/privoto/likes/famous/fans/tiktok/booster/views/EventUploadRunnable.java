/*
 * Delivers one event to the remote measurement service on whichever thread runs it. If the client
 * has no remote service, the event is logged as discarded and the method returns at once.
 * Otherwise, isSuccessful chooses between the client's sendEvent and a direct remote logEvent
 * call, and afterServiceCall runs once either path finishes.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import android.os.RemoteException;
import android.text.TextUtils;

import com.google.android.gms.measurement.internal.zzaq;
import com.google.android.gms.measurement.internal.zzn;

public final class EventUploadRunnable implements Runnable
{

    public final MeasurementServiceClient service;
    public final zzaq event;
    public final boolean isFirstEvent;
    public final boolean isSuccessful;
    public final zzn eventParams;
    public final String appName;

    @Override
    public final void run() {
        // The field is read once into a local, so the null check and the calls below all use the
        // same reference.
        RemoteMeasurementService remote = service.remoteService;

        if (remote == null) {
            service.zzq().errorLog.log("Discarding data. Failed to send event to service");
            // Returning here also skips afterServiceCall.
            return;
        }
        if (isSuccessful) {
            // When isFirstEvent is true, sendEvent is passed a null event, so only eventParams
            // goes through.
            service.sendEvent(remote, isFirstEvent ? null : event, eventParams);
        }
        else {
            try {
                // A null or empty appName selects the plain logEvent call; any other name logs the
                // event for that app with the client's log tag.
                if (TextUtils.isEmpty(appName)) {
                    remote.logEvent(event, eventParams);
                } else {
                    remote.logEventForApp(event, appName, service.zzq().getLogTag());
                }
            }
            catch (RemoteException e) {
                // The RemoteException is logged and not rethrown, so afterServiceCall below still
                // runs after a failed send.
                service.zzq().errorLog.logValue("Failed to send event to the service", e);
            }
        }
        service.afterServiceCall();
    }

    public EventUploadRunnable(MeasurementServiceClient service, boolean isSuccessful, boolean isFirstEvent, zzaq event, zzn eventParams, String appName) {
        this.service = service;
        this.isSuccessful = isSuccessful;
        this.isFirstEvent = isFirstEvent;
        this.event = event;
        this.eventParams = eventParams;
        this.appName = appName;
    }
}
