package com.privoto.likes.famous.fans.tiktok.booster.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding with no view fields; getRoot is its only member.
 */
public final class LayoutGuideFollowBinding implements ViewBinding {
  @Override
  @NonNull
  public View getRoot() {
    return null;
  }
}
