package com.privoto.likes.famous.fans.tiktok.booster.views;

/** Stand-in for a Google measurement SDK internal (not served): a value whose latest form views/FieldSyncTask copies into the current one. */
public class SyncState {
    public volatile Object current;
    public volatile Object latest;
}
