package com.privoto.likes.famous.fans.tiktok.booster.views;

import android.os.RemoteException;
import com.google.android.gms.measurement.internal.zzaq;
import com.google.android.gms.measurement.internal.zzn;

/** Stand-in for a Google measurement SDK internal (not served): the remote measurement service that views/EventUploadRunnable sends events to. */
public interface RemoteMeasurementService {
    void logEvent(zzaq event, zzn params) throws RemoteException;

    void logEventForApp(zzaq event, String appName, String logTag) throws RemoteException;
}
