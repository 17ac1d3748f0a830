/*
 * A Callable whose call() declares no checked exception, so callers need no try or catch.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import java.util.concurrent.Callable;

public interface ResultCallable<T> extends Callable<T> {
    @Override
    T call();
}
