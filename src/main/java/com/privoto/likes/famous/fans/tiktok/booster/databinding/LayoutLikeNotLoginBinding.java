/*
 * Wraps an existing view as a binding. The constructor is private, so bind is the only way to
 * create one; it stores the given view without any lookup, and getRoot returns it unchanged.
 */
package com.privoto.likes.famous.fans.tiktok.booster.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutLikeNotLoginBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private LayoutLikeNotLoginBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLikeNotLoginBinding bind(@NonNull View rootView) {
    return new LayoutLikeNotLoginBinding(rootView);
  }
}
