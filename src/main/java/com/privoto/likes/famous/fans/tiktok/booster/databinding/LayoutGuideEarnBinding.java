/*
 * Wraps the layout_guide_earn root as a view binding: inflate builds the view and hands it to the
 * constructor, and getRoot returns that same view.
 */
package com.privoto.likes.famous.fans.tiktok.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.privoto.likes.famous.fans.tiktok.booster.R;

/**
 * View binding with no view fields: the guide is its root alone.
 */
public final class LayoutGuideEarnBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public LayoutGuideEarnBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuideEarnBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and attachToRoot false, the layout root comes back detached and is stored as
    // is.
    return new LayoutGuideEarnBinding(inflater.inflate(R.layout.layout_guide_earn, null, false));
  }
}
