/*
 * Kotlin Function0 that returns the hosting activity's default ViewModelProvider.Factory;
 * AccountFragment passes it with ViewStoreGetter to createViewModelLazy so MainViewModel is built
 * by the activity's factory. invoke resolves the activity only when called and throws through
 * requireActivity if the fragment is not attached then.
 */
package com.privoto.likes.famous.fans.tiktok.booster.ui.fragment.account;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryGetter extends Lambda implements Function0 {
   public final Fragment fragment;

   @Override
   public Object invoke() {
      ComponentActivity activity = this.fragment.requireActivity();
      Intrinsics.checkExpressionValueIsNotNull(activity, "requireActivity()");
      ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
      Intrinsics.checkExpressionValueIsNotNull(factory, "requireActivity().defaultViewModelProviderFactory");
      return factory;
   }

   public ViewModelFactoryGetter(Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }
}
