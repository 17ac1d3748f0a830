/*
 * Gson adapter for one Date subclass, using a single SimpleDateFormat in the US locale. DateType
 * builds it through createAdapterFactory, whose factory matches the raw type exactly, so
 * subclasses of that class get no adapter from it. JSON null maps to a null value and back. A
 * parse failure becomes a JsonSyntaxException that names the text and the reader path.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Reads and writes one Date subclass as text in one pattern (what Gson's internal
 * DefaultDateTypeAdapter does); DateType turns a parsed Date into that subclass.
 */
public final class DefaultDateTypeAdapter<T extends Date> extends TypeAdapter<T> {
    public abstract static class DateType<T extends Date> {
        public final Class<T> dateClass;

        public DateType(Class<T> dateClass) {
            this.dateClass = dateClass;
        }

        public abstract T deserialize(Date date);

        /** A factory that serves an adapter for exactly this date class. */
        public TypeAdapterFactory createAdapterFactory(String pattern) {
            TypeAdapter<T> adapter = new DefaultDateTypeAdapter<>(this, pattern);
            return new TypeAdapterFactory() {
                @SuppressWarnings("unchecked")
                @Override
                public <R> TypeAdapter<R> create(Gson gson, TypeToken<R> typeToken) {
                    // This is exact class equality: asking a Timestamp factory for java.util.Date
                    // returns null, and Gson then tries its other factories.
                    return typeToken.getRawType() == dateClass ? (TypeAdapter<R>) adapter : null;
                }
            };
        }
    }

    private final DateType<T> dateType;
    private final DateFormat format;

    private DefaultDateTypeAdapter(DateType<T> dateType, String pattern) {
        this.dateType = dateType;
        // The fixed Locale.US keeps month names and AM/PM text the same whatever the device
        // language.
        this.format = new SimpleDateFormat(pattern, Locale.US);
    }

    @Override
    public T read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        String text = in.nextString();
        // SimpleDateFormat is not thread-safe, so the one shared instance is locked for each parse
        // and each format.
        synchronized (format) {
            try {
                // Parsing uses the default time zone, since the format's zone is never set.
                return dateType.deserialize(format.parse(text));
            } catch (ParseException e) {
                throw new JsonSyntaxException("Failed parsing '" + text + "' as a date; at path " + in.getPreviousPath(), e);
            }
        }
    }

    @Override
    public void write(JsonWriter out, T value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        synchronized (format) {
            out.value(format.format(value));
        }
    }
}
