package com.privoto.likes.famous.fans.tiktok.booster.views;

import android.database.Cursor;
import android.net.Uri;

/**
 * An interface for querying a cursor for a resource
 */
public interface CursorQuery {
    /**
     * Takes the uri of the resource whose cursor is wanted.
     */
    Cursor query(Uri uri);
}
