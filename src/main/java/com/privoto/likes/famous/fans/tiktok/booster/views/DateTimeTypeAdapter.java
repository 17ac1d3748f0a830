/*
 * Non-instantiable holder of one Gson factory that parses Timestamps with the given US-locale
 * pattern and builds each one from the parsed Date's milliseconds.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import com.google.gson.TypeAdapterFactory;
import java.util.Date;

/** Gson factory for java.sql.Timestamp as "MMM d, yyyy, h:mm:ss a" text (what Gson's internal SqlTimestampTypeAdapter does). */
public final class DateTimeTypeAdapter {
    public static final TypeAdapterFactory FACTORY = new DefaultDateTypeAdapter.DateType<java.sql.Timestamp>(java.sql.Timestamp.class) {
        @Override
        public java.sql.Timestamp deserialize(Date date) {
            // Only milliseconds carry over, and the pattern has no fraction of a second, so a
            // parsed value's nanos are 0.
            return new java.sql.Timestamp(date.getTime());
        }
    }.createAdapterFactory("MMM d, yyyy, h:mm:ss a");

    private DateTimeTypeAdapter() {
    }
}
