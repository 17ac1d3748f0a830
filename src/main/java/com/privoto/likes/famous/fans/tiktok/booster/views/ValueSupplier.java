/*
 * Supplier subtype that redeclares get returning T and adds nothing else.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import java.util.function.Supplier;

public interface ValueSupplier<T> extends Supplier<T> {
    @Override
    T get();
}
