package com.privoto.likes.famous.fans.tiktok.booster.views;

import io.reactivex.Flowable;
import io.reactivex.Scheduler;

/**
 * Operator over a source with the same input and output type; the scheduler is not used.
 *
 * @param <T> the value type
 */
public final class IdentityOperator<T> extends IdentityBase<T, T> {

  /**
   * Only the source reaches the base, and the input and output types stay the same.
   */
  public IdentityOperator(Flowable<T> source, Scheduler scheduler) {
    super(source);
  }
}
