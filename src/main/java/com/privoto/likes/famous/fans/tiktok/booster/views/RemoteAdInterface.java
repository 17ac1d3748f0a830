/*
 * Binder interface with two remote calls; each may throw RemoteException when the remote side
 * fails.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteAdInterface extends IInterface {

    int getStatusCode() throws RemoteException;

    ParcelableData getPayload() throws RemoteException;
}
