/*
 * Holds a map of Glide LoadPath objects keyed by MultiClassKey, an atomic slot for one key, and a
 * single static LoadPath built once when the class loads.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import androidx.collection.ArrayMap;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;
import com.bumptech.glide.util.MultiClassKey;

/**
 * Factories cached by key, plus a shared placeholder factory.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class RequestRegistry {

  public final ArrayMap<MultiClassKey, LoadPath<?, ?, ?>> factories = new ArrayMap<>();
  public final AtomicReference<MultiClassKey> lastKey = new AtomicReference<>();

  // Placeholder factory from Object to Object with a single descriptor.
  public static final LoadPath<?,?,?> DEFAULT_REGISTRATION;

  static {
    // The descriptor gets no decode steps, so DEFAULT_REGISTRATION lists one DecodePath with
    // Object as its data, resource and transcode class.
    List steps = Collections.emptyList();
    UnitTransformation initializer = new UnitTransformation<>();
    DecodePath descriptor = new DecodePath<>(
        Object.class, Object.class, Object.class, steps, initializer, null);
    List descriptors = Collections.singletonList(descriptor);
    DEFAULT_REGISTRATION = new LoadPath<>(
        Object.class, Object.class, Object.class, descriptors, null);
  }
}
