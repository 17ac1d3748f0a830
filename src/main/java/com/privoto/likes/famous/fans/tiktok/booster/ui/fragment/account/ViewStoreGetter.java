/*
 * Kotlin Function0 returning the hosting activity's ViewModelStore, used by AccountFragment as the
 * owner producer for MainViewModel so that view model lives in the activity's store rather than
 * the fragment's. Like ViewModelFactoryGetter, it resolves the activity only when invoked and
 * throws through requireActivity if the fragment is detached.
 */
package com.privoto.likes.famous.fans.tiktok.booster.ui.fragment.account;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewStoreGetter extends Lambda implements Function0 {
   public final Fragment fragment;

   @Override
   public Object invoke() {
      ComponentActivity activity = this.fragment.requireActivity();
      Intrinsics.checkExpressionValueIsNotNull(activity, "requireActivity()");
      ViewModelStore viewModelStore = activity.getViewModelStore();
      Intrinsics.checkExpressionValueIsNotNull(viewModelStore, "requireActivity().viewModelStore");
      return viewModelStore;
   }

   public ViewStoreGetter(Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }
}
