package com.google.android.gms.internal.common;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Stand-in for a Google Play services internal (not served): the Binder base of an AIDL stub
 * (views/GoogleCertificatesApiStub).
 */
public class zza extends Binder implements IInterface {
    protected zza(String descriptor) {
        if (descriptor != null) {
            attachInterface(this, descriptor);
        }
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
