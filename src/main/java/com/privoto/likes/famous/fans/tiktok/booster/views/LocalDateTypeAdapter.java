/*
 * Holds one Gson factory for java.sql.Date fields, built once from DefaultDateTypeAdapter.DateType
 * with the pattern shown.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import com.google.gson.TypeAdapterFactory;
import java.util.Date;

/** Gson factory for java.sql.Date as "MMM d, yyyy" text (what Gson's internal SqlDateTypeAdapter does). */
public final class LocalDateTypeAdapter {
    public static final TypeAdapterFactory FACTORY = new DefaultDateTypeAdapter.DateType<java.sql.Date>(java.sql.Date.class) {
        @Override
        public java.sql.Date deserialize(Date date) {
            // Copies the parsed time in milliseconds into a new java.sql.Date.
            return new java.sql.Date(date.getTime());
        }
    }.createAdapterFactory("MMM d, yyyy");

    private LocalDateTypeAdapter() {
    }
}
