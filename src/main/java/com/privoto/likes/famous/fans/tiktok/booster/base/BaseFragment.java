/*
 * Base class for fragments that inflate their view through createBinding and call loadData on the
 * first resume of each instance. navigateToLogin opens LoginActivity as a guest, and an OK result
 * clears TikTokManager.isGuest.
 */
package com.privoto.likes.famous.fans.tiktok.booster.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.privoto.likes.famous.fans.tiktok.booster.ui.activity.login.LoginActivity;
import com.privoto.likes.famous.fans.tiktok.booster.views.TikTokManager;

public abstract class BaseFragment extends Fragment {
   /**
    * Reset only in onDestroy, so a view recreated after onDestroyView does not trigger loadData
    * again.
    */
   public boolean isDataLoaded;
   /**
    * Registered during field initialization, before the fragment is created, as
    * registerForActivityResult requires.
    */
   public final ActivityResultLauncher<Intent> loginLauncher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> handleLoginResult(this, result));

   public static final void handleLoginResult(BaseFragment this$0, ActivityResult result) {
      if (result != null) {
         if (result.getResultCode() == -1) {
            TikTokManager.isGuest = false;
         }
      }
   }

   public abstract ViewBinding createBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

   public abstract void loadData();

   public final void navigateToLogin() {
      // Without a host activity nothing is launched, which also keeps requireActivity from
      // throwing.
      if (null == this.getActivity()) {
         return;
      } else {
         ActivityResultLauncher<Intent> launcher = this.loginLauncher;
         Intent intent = new Intent(this.requireActivity(), LoginActivity.class);
         intent.putExtra("IS_GUEST", true);
         launcher.launch(intent);
      }
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      return this.createBinding(inflater, container, savedInstanceState).getRoot();
   }

   @Override
   public void onDestroy() {
      this.isDataLoaded = false;
      super.onDestroy();
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
   }

   @Override
   public void onResume() {
      super.onResume();
      // The flag is set only after loadData returns, so an exception there leaves it false and the
      // load is retried on the next resume.
      if (!this.isDataLoaded) {
         this.loadData();
         this.isDataLoaded = true;
      }

   }
}
