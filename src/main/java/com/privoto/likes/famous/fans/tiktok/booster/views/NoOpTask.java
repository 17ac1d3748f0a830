package com.privoto.likes.famous.fans.tiktok.booster.views;

/**
 * Task whose run step does nothing.
 */
public final class NoOpTask extends BaseTask {
  /**
   * Running this task has no side effects.
   */
  @Override
  public void execute() {
    // No-op.
  }
}
