package com.privoto.likes.famous.fans.tiktok.booster.views;

/**
 * Callback for one result: onSuccess delivers the value and onError the failure.
 */
public interface ResultObserver<T> {
    void onSubscribe(SubscriptionHandle handle);
    void onSuccess(T value);
    void onError(Throwable t);
}
