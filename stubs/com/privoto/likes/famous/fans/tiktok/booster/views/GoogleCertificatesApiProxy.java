package com.privoto.likes.famous.fans.tiktok.booster.views;

import android.os.IBinder;

/** Stand-in for a Google Play services internal (not served): the certificates service in another process. */
public class GoogleCertificatesApiProxy implements GoogleCertificatesApi {
    private final IBinder remote;

    public GoogleCertificatesApiProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
