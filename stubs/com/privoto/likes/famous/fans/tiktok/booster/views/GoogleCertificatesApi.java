package com.privoto.likes.famous.fans.tiktok.booster.views;

import android.os.IInterface;

/** Stand-in for a Google Play services internal AIDL interface (not served): the certificates service. */
public interface GoogleCertificatesApi extends IInterface {
}
