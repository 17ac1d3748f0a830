/*
 * Checks once, when the class loads, whether java.sql.Date can be loaded, and publishes date
 * adapters to match. When it can, the two SQL types get adapters that rebuild a parsed
 * java.util.Date as java.sql.Date or Timestamp from its millisecond time, and three factories are
 * taken from other classes. Otherwise all five adapter fields are null, so sqlDateAvailable being
 * false means none can be used.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import java.sql.Date;
import java.sql.Timestamp;
import com.google.gson.TypeAdapterFactory;

public final class SqlDateAdapters {

    static {
        // java.sql is not present on every platform
        boolean sqlDateClassFound;
        try {
            Class.forName("java.sql.Date");
            sqlDateClassFound = true;
        } catch (ClassNotFoundException e) {
            sqlDateClassFound = false;
        }
        sqlDateAvailable = sqlDateClassFound;

        if (sqlDateClassFound) {
            sqlDateAdapter = new DefaultDateTypeAdapter.DateType(Date.class) {
                @Override
                public java.util.Date deserialize(java.util.Date t) {
                    // Only the millisecond value is carried over, so a Date at time 0 becomes
                    // java.sql.Date(0).
                    return new Date(t.getTime());
                }
            };
            sqlTimestampAdapter = new DefaultDateTypeAdapter.DateType(Timestamp.class) {
                @Override
                public java.util.Date deserialize(java.util.Date t) {
                    return new Timestamp(t.getTime());
                }
            };
            localDateAdapter = LocalDateTypeAdapter.FACTORY;
            localTimeAdapter = LocalTimeTypeAdapter.FACTORY;
            dateTimeAdapter = DateTimeTypeAdapter.FACTORY;
        } else {
            sqlDateAdapter = null;
            sqlTimestampAdapter = null;
            localDateAdapter = null;
            localTimeAdapter = null;
            dateTimeAdapter = null;
        }
    }

    public static final boolean sqlDateAvailable;
    public static DefaultDateTypeAdapter.DateType<? extends java.util.Date> sqlDateAdapter;
    public static DefaultDateTypeAdapter.DateType<? extends java.util.Date> sqlTimestampAdapter;
    public static TypeAdapterFactory localDateAdapter;
    public static TypeAdapterFactory localTimeAdapter;
    public static final TypeAdapterFactory dateTimeAdapter;
}
