package com.privoto.likes.famous.fans.tiktok.booster.views;

import io.reactivex.disposables.Disposable;

// Source that can hold a Disposable and report whether it was cancelled.
public interface CancellableTask<T> extends Listenable<T> {

  boolean isCancelled();

  /**
   * Hands this task a Disposable to hold alongside its cancelled state.
   */
  void addListener(Disposable disposable);
}
