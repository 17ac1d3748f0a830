package com.privoto.likes.famous.fans.tiktok.booster.views;

/**
 * Toggles are enabled by default.
 */
public abstract class ToggleBase extends BaseModel {
  /**
   * Starts true, so a subclass stays on until this is set to false.
   */
  public boolean enabled = true;
}
