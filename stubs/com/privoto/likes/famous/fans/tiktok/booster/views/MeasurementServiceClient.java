package com.privoto.likes.famous.fans.tiktok.booster.views;

import android.util.Log;
import com.google.android.gms.measurement.internal.zzaq;
import com.google.android.gms.measurement.internal.zzn;

/** Stand-in for a Google measurement SDK internal (not served): the client bound to the remote measurement service, used by views/EventUploadRunnable. */
public abstract class MeasurementServiceClient {
    public volatile RemoteMeasurementService remoteService;
    private final Logger logger = new Logger();

    public Logger zzq() {
        return logger;
    }

    public abstract void sendEvent(RemoteMeasurementService service, zzaq event, zzn params);

    public abstract void afterServiceCall();

    public static final class Logger {
        public final ErrorLog errorLog = new ErrorLog();

        public String getLogTag() {
            return "FA";
        }
    }

    public static final class ErrorLog {
        public void log(String message) {
            Log.e("FA", message);
        }

        public void logValue(String message, Object value) {
            Log.e("FA", message + ": " + value);
        }
    }
}
