/*
 * Declares a binder interface whose calls may throw RemoteException: a version number, two calls
 * returning ParcelableData, and two calls that take a ParcelableData, a string and a flag and
 * return an int.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteServiceInterface extends IInterface
{
	int getVersion() throws RemoteException;
	ParcelableData queryService(ParcelableData intent, String str, int i) throws RemoteException;
	ParcelableData resolveService(ParcelableData intent, String str, int i) throws RemoteException;
	int isPermitted(ParcelableData identifiersSet, String licensesNamesJson, boolean flag) throws RemoteException;
	int checkPermission(ParcelableData identifiersSet, String licensesNamesJson, boolean flag) throws RemoteException;
}
