/*
 * Builds maps from Kotlin Pair objects, either into a new HashMap sized for the number of pairs or
 * into a map the caller supplies, which is then returned.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import java.util.HashMap;
import java.util.Map;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public class MapUtils extends BaseMarker {
    public static final <K, V> HashMap<K, V> mapOfPairs(Pair<? extends K, ? extends V>... pairs) {
        Intrinsics.checkNotNullParameter(pairs, "pairs");
        // mapCapacity sizes the table so that pairs.length entries fit without rehashing.
        HashMap hashMap = new HashMap(MapsKt.mapCapacity(pairs.length));
        for (Pair<? extends K, ? extends V> pair : pairs) {
            // On a duplicate key the later pair overwrites the earlier one, so the map can hold
            // fewer entries than pairs.
            hashMap.put(pair.getFirst(), pair.getSecond());
        }
        return (HashMap) hashMap;
    }

    public static final <K, V, M extends Map<? super K, ? super V>> M toMapDestination(Iterable<? extends Pair<? extends K, ? extends V>> $this$toMapDestination, M destination) {
        Intrinsics.checkNotNullParameter($this$toMapDestination, "<this>");
        Intrinsics.checkNotNullParameter(destination, "destination");
        for (Pair<? extends K, ? extends V> pair : $this$toMapDestination) {
            // Entries already in destination stay unless a pair has the same key, in which case
            // the value is replaced.
            destination.put(pair.getFirst(), pair.getSecond());
        }
        return destination;
    }
}
