/*
 * Exception for a throttled fetch, carrying either a fixed message or the caller's message.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

/**
 * Thrown when a fetch is throttled.
 */
public class ThrottledException extends BaseException {
  public ThrottledException(long throttleEnd) {
    super("Fetch was throttled.");
  }
  public ThrottledException(String message, long throttleEnd) {
      super(message);
  }
}
