/*
 * Binder stub base for GoogleCertificatesApi. asInterface returns null for a null binder, the
 * local object when the binder lives in the same process, and otherwise a
 * GoogleCertificatesApiProxy wrapping the binder.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.internal.common.zza;

public abstract class GoogleCertificatesApiStub extends zza implements GoogleCertificatesApi {
    public static GoogleCertificatesApi asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        // queryLocalInterface returns non-null only for a same-process binder registered under
        // this descriptor.
        IInterface anInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.IGoogleCertificatesApi");
        if (anInterface instanceof GoogleCertificatesApi) {
            return (GoogleCertificatesApi) anInterface;
        }
        return new GoogleCertificatesApiProxy(binder);
    }

    protected GoogleCertificatesApiStub() {
        super(null);
    }
}
