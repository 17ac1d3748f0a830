/*
 * Callbacks for one asynchronous result: a cancellation handle, then a success value or an error.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import io.reactivex.disposables.Disposable;

public interface ResultObserver<T> {
    void onSubscribe(Disposable handle);
    void onSuccess(T value);
    void onError(Throwable t);
}
