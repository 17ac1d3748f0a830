/*
 * Has a single method, so a lambda or method reference can implement it.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

/** Told by BaseViewFragment when the fragment's view is destroyed. */
public interface ViewLifecycleListener {
    void onViewDestroyed();
}
