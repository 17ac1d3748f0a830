package com.privoto.likes.famous.fans.tiktok.booster.views;

import androidx.collection.ArrayMap;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Factories cached by key, plus a shared placeholder factory.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class RequestRegistry {

  // ArrayMap is not synchronized, so concurrent use of this map needs outside locking.
  public final ArrayMap<ComponentKey, ComponentFactory<?, ?, ?>> factories = new ArrayMap<>();
  public final AtomicReference<ComponentKey> lastKey = new AtomicReference<>();

  // Placeholder factory from Object to Object with a single descriptor.
  public static final ComponentFactory<?,?,?> DEFAULT_REGISTRATION;

  static {
    List steps = Collections.emptyList();
    ComponentInitializer initializer = new ComponentInitializer<>();
    ComponentDescriptor descriptor = new ComponentDescriptor<>(
        Object.class, Object.class, Object.class, steps, initializer, null);
    List descriptors = Collections.singletonList(descriptor);
    // Built once at class load and shared by every caller. Its one descriptor has an empty step
    // list and a null last argument.
    DEFAULT_REGISTRATION = new ComponentFactory<>(
        Object.class, Object.class, Object.class, descriptors, null);
  }
}
