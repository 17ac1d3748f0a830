package com.google.android.gms.measurement.internal;

import android.os.Bundle;

/**
 * Stand-in for a Google measurement SDK internal (not served): one analytics event, as
 * views/EventDispatchTask and views/EventUploadRunnable pass it on.
 */
public final class zzaq {
    public final String name;
    public final Bundle params;

    public zzaq(String name, Bundle params) {
        this.name = name;
        this.params = params;
    }
}
