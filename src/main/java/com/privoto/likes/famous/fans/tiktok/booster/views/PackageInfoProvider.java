/*
 * Wraps a Context's PackageManager to look up package and application info by name, and to tell
 * whether the current binder caller is an instant app. The lookups pass the name and flags
 * straight through and throw NameNotFoundException for unknown packages.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;

public class PackageInfoProvider
{
	public final Context context;

	public PackageInfoProvider(Context context)
	{
		this.context = context;
	}

	public PackageInfo getPackageInfo(String packageName, int flags) throws PackageManager.NameNotFoundException
	{
		return context.getPackageManager().getPackageInfo(packageName, flags);
	}

	public ApplicationInfo getApplicationInfo(String packageName, int flags) throws PackageManager.NameNotFoundException
	{
		return context.getPackageManager().getApplicationInfo(packageName, flags);
	}

	public boolean isCallerInstantApp()
	{
		if (Binder.getCallingUid() == android.os.Process.myUid())
			return context.getPackageManager().isInstantApp();
		// For a caller with another uid, Android versions before O always answer false; from O on,
		// the uid's package name is checked, and a uid with no name also gives false.
		if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.O)
			return false;

		String instantAppPackageName = context.getPackageManager().getNameForUid(Binder.getCallingUid());
		if (instantAppPackageName != null)
			return context.getPackageManager().isInstantApp(instantAppPackageName);
		return false;
	}
}
