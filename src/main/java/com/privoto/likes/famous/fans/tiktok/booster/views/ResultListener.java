package com.privoto.likes.famous.fans.tiktok.booster.views;

import kotlin.Result;

/**
 * Callback that receives a result.
 */
public interface ResultListener<T> {

  /**
   * Receives the finished result, with T as the type the Result wraps.
   */
  void onResult(Result<T> result);
}
