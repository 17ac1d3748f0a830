package com.privoto.likes.famous.fans.tiktok.booster.views;

import android.os.Parcelable;

/** Stand-in for a Google Play services internal (not served): a parcelled payload of its AIDL interfaces. */
public interface ParcelableData extends Parcelable {
}
