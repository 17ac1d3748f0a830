package com.privoto.likes.famous.fans.tiktok.booster.views;

/** The base of the app's small state holders (ToggleBase extends it); it holds nothing itself. */
public abstract class BaseModel {
}
