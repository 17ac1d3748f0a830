package com.privoto.likes.famous.fans.tiktok.booster.views;

/** A source of T that CancellableTask extends; it declares no members of its own. */
public interface Listenable<T> {
}
