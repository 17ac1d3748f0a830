/*
 * Holds a mutable public list of entries, each pairing a Class with the Glide Encoder for it; the
 * generic Entry constructor ties both to the same T.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import com.bumptech.glide.load.Encoder;

public class EntryRegistry {
    public final List<Entry<?>> entries = new ArrayList<>();

    public static final class Entry<T> {
        public final Encoder<T> encoder;
        public final Class<T> type;

        public Entry(@NonNull Class<T> cls, @NonNull Encoder<T> encoder) {
            this.type = cls;
            this.encoder = encoder;
        }
    }
}
