/*
 * Returns a Provider that makes empty instances of the type a TypeToken names. A concrete class is
 * built by reflection each time the provider is asked. An interface or abstract type is matched
 * against collection and map kinds, from most to least specific. A type that fits none of them
 * gets a FailingTypeAdapter provider.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import com.google.gson.reflect.TypeToken;
import java.lang.reflect.Modifier;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentMap;

/**
 * Makes the empty object that a type adapter fills (what Gson's internal ConstructorConstructor
 * does): a class through its no-argument constructor, a collection or map interface through a
 * standard implementation.
 */
public final class Gson2 {
    @SuppressWarnings("unchecked")
    public <T> Provider<T> get(TypeToken<T> typeToken) {
        Class<? super T> rawType = typeToken.getRawType();
        // Only concrete classes take this path; newInstance on an interface or abstract class
        // would always fail.
        if (!rawType.isInterface() && !Modifier.isAbstract(rawType.getModifiers())) {
            return () -> {
                try {
                    return (T) rawType.getDeclaredConstructor().newInstance();
                } catch (ReflectiveOperationException e) {
                    // Any reflection failure is passed to FailingTypeAdapter with the reason in
                    // its message, and whatever its get returns is cast to T.
                    return (T) new FailingTypeAdapter(this, "Unable to invoke no-args constructor for " + rawType + ": " + e).get();
                }
            };
        }
        // The order of these tests matters. ConcurrentMap and SortedMap are both Maps, and
        // SortedSet is a Set, so the narrower kinds are tested first. Example: SortedMap<String,
        // Integer> gets a TreeMap, while a plain Map gets a LinkedHashMap that keeps insertion
        // order.
        if (ConcurrentMap.class.isAssignableFrom(rawType)) {
            return new ConcurrentMapFactory(this);
        } else if (SortedMap.class.isAssignableFrom(rawType)) {
            return () -> (T) new TreeMap<>();
        } else if (Map.class.isAssignableFrom(rawType)) {
            return () -> (T) new LinkedHashMap<>();
        } else if (SortedSet.class.isAssignableFrom(rawType)) {
            return () -> (T) new TreeSet<>();
        } else if (Set.class.isAssignableFrom(rawType)) {
            return () -> (T) new LinkedHashSet<>();
        } else if (Queue.class.isAssignableFrom(rawType)) {
            // Queue is tested before Collection, so a Queue gets an ArrayDeque; an ArrayList would
            // not be a Queue.
            return () -> (T) new ArrayDeque<>();
        } else if (Collection.class.isAssignableFrom(rawType)) {
            return () -> (T) new ArrayList<>();
        }
        return new FailingTypeAdapter(this, "Unable to create an instance of " + rawType);
    }
}
