/*
 * Supplies a Gson TypeAdapterFactory, built once in a static field, that reads and writes
 * java.sql.Time values as 12-hour clock text with an AM/PM marker.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import com.google.gson.TypeAdapterFactory;
import java.util.Date;

/** Gson factory for java.sql.Time as "hh:mm:ss a" text (what Gson's internal SqlTimeTypeAdapter does). */
public final class LocalTimeTypeAdapter {
    public static final TypeAdapterFactory FACTORY = new DefaultDateTypeAdapter.DateType<java.sql.Time>(java.sql.Time.class) {
        @Override
        public java.sql.Time deserialize(Date date) {
            // Keeps the parsed instant's milliseconds and only changes the type.
            return new java.sql.Time(date.getTime());
        }
    }.createAdapterFactory("hh:mm:ss a");

    private LocalTimeTypeAdapter() {
    }
}
