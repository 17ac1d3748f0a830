/*
 * Base class for the app's screens. onCreate applies the subclass's full-screen and status-bar
 * choices, sets the binding's root as content, and adds a weak reference to
 * ActivityStack.activities. It may then start ad preloading according to PreloadConfig and
 * registers accountStateReceiver, and only after that calls initView and initData. onDestroy
 * removes the stack entry and unregisters the receiver. On each resume, unless the top activity is
 * LoginActivity or SplashActivity, observeBilling runs while MyApp.cache and MyApp.coinSkus differ
 * in size.
 */
package com.privoto.likes.famous.fans.tiktok.booster.base;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.billing.pay.BillingPayManager;
import com.billing.pay.livedata.MediatorSingleLiveEvent;
import com.privoto.likes.famous.fans.tiktok.booster.MyApp;
import com.privoto.likes.famous.fans.tiktok.booster.broadcast.AccountStateReceiver;
import com.privoto.likes.famous.fans.tiktok.booster.ui.activity.login.LoginActivity;
import com.privoto.likes.famous.fans.tiktok.booster.ui.activity.splash.SplashActivity;
import com.privoto.likes.famous.fans.tiktok.booster.views.ActivityPreloader;
import com.privoto.likes.famous.fans.tiktok.booster.views.ActivityStack;
import com.privoto.likes.famous.fans.tiktok.booster.views.AdLoadState;
import com.privoto.likes.famous.fans.tiktok.booster.views.AdsHelper;
import com.privoto.likes.famous.fans.tiktok.booster.views.AppSingleton;
import com.privoto.likes.famous.fans.tiktok.booster.views.AppUpdateBean;
import com.privoto.likes.famous.fans.tiktok.booster.views.AutoPreloader;
import com.privoto.likes.famous.fans.tiktok.booster.views.BiCallback;
import com.privoto.likes.famous.fans.tiktok.booster.views.ConfigManager;
import com.privoto.likes.famous.fans.tiktok.booster.views.NavigationHelper;
import com.privoto.likes.famous.fans.tiktok.booster.views.NavigationRouter;
import com.privoto.likes.famous.fans.tiktok.booster.views.PreloadConfig;
import com.privoto.likes.famous.fans.tiktok.booster.views.SourceObserver;
import com.privoto.likes.famous.fans.tiktok.booster.views.TikTokManager;
import com.privoto.likes.famous.fans.tiktok.booster.views.UpgradeDialog;
import com.google.gson.GsonBuilder;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

public abstract class BaseActivity extends AppCompatActivity {
   /**
    * Created on the first getValue through ViewModelInitializer; ViewModelProvider scopes it to
    * this activity, so later reads return the same BaseViewModel.
    */
   public final Lazy viewModel$delegate = LazyKt.lazy(new ViewModelInitializer());
   public final AccountStateReceiver accountStateReceiver = new AccountStateReceiver();
   /**
    * Set after super.onResume and cleared after super.onPause, so it is true only while this
    * screen is resumed.
    */
   public boolean isResumed;
   /** Starts the login screen; its result reaches handleLoginResult. */
   public final ActivityResultLauncher<Intent> loginLauncher;

   /**
    * Registering in the constructor makes the call before the activity reaches the started state,
    * which registerForActivityResult requires.
    */
   public BaseActivity() {
      loginLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> handleLoginResult(this, result));
   }

   // Creates the BaseViewModel from this activity's ViewModelProvider on first access.
   private final class ViewModelInitializer extends Lambda<Object> implements Function0<Object> {
      ViewModelInitializer() {
         super(0);
      }

      @Override
      public Object invoke() {
         return new ViewModelProvider(BaseActivity.this).get(BaseViewModel.class);
      }
   }

   /**
    * Takes the activity explicitly because the method is static. Only result code -1
    * (Activity.RESULT_OK) counts: it clears TikTokManager.isGuest and calls the onLoginSuccess
    * hook. A null result or any other code, such as a cancel, changes nothing.
    */
   public static final void handleLoginResult(BaseActivity this$0, ActivityResult result) {
      if (result != null) {
         if (result.getResultCode() == -1) {
            TikTokManager.isGuest = false;
            this$0.onLoginSuccess();
         }
      }
   }

   /**
    * Builds a chain that queries in-app product details. trigger is added as a source of event
    * through a SourceObserver built from function, which maps a page number to
    * manager.getLiveData(page). Each list that event delivers to this activity's lifecycle-bound
    * observer goes to queryInAppSkuDetails, whose results are passed to
    * BaseViewModel.handleInappData.
    */
   public final void observeBilling(BiCallback lastListen) {
      // Reading the delegate creates the view model if it does not exist yet; a null value makes
      // throw null raise a NullPointerException.
      if (this.viewModel$delegate.getValue() == null) {
         throw null;
      }
      BillingPayManager manager = BillingPayManager.getInstance();
      BiCallback callback = (first, second) -> BaseViewModel.handleInappData(null, first, second);
      MutableLiveData<Integer> trigger = new MutableLiveData<>();
      Function<Integer, LiveData> function = page -> manager.getLiveData(page);
      MediatorSingleLiveEvent event = new MediatorSingleLiveEvent<>();
      event.addSource(trigger, new SourceObserver(function, event));
      event.observe(this, (Observer<List>) list -> manager.queryInAppSkuDetails(callback, list));
      // Set last, once the source and the observer are attached, so page 1 flows through the
      // chain; LiveData requires setValue to run on the main thread.
      trigger.setValue(1);
   }

   /**
    * Returns true only when ConfigManager holds a force_upgrade JSON that parses into an
    * AppUpdateBean, after showing an UpgradeDialog wired to lastListen. An empty string, a missing
    * ConfigManager or a parse error leaves the bean null and returns false; a parse error is
    * caught and printed first. Lenient parsing accepts loosely formed JSON.
    */
   public boolean checkForceUpgrade(NavigationRouter.UpdateListener lastListen) {
      AppUpdateBean appUpdateBean = null;
      if (null != ConfigManager.getInstance()) {
         String str = ConfigManager.getInstance().getString("force_upgrade");
         if (!str.isEmpty()) {
            try {
               GsonBuilder builder = new GsonBuilder();
               builder.setLenient();
               appUpdateBean = (AppUpdateBean)builder.create().fromJson(str, AppUpdateBean.class);
            } catch (Exception e) {
               e.printStackTrace();
            }
         }
      }
      String message = "needUpdate: appUpdateBean = " + appUpdateBean;

      if (null == appUpdateBean) {
         return false;
      } else {
         UpgradeDialog updateDialog = new UpgradeDialog(this, appUpdateBean);
         updateDialog.listener = lastListen;
         updateDialog.show();
         return true;
      }
   }

   /**
    * Called once in onCreate, where its root becomes the content view, so the binding must be
    * ready before initView runs.
    */
   public abstract ViewBinding getBinding();

   public abstract void initView();

   /**
    * Hook for subclasses that start loading their data once the views are set up. It does nothing
    * by default.
    */
   public void initData() {
   }

   /**
    * Subclasses return true to have NavigationHelper.setFullScreen applied before super.onCreate
    * and setContentView.
    */
   public boolean isFullScreen() {
      return false;
   }

   public boolean isStatusBarVisible() {
      return true;
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      if (this.isFullScreen()) {
         NavigationHelper.setFullScreen(this);
      }

      if (this.isStatusBarVisible()) {
         NavigationHelper.showStatusBar(this);
      } else {
         NavigationHelper.hideStatusBar(this);
      }

      super.onCreate(savedInstanceState);
      this.setContentView(this.getBinding().getRoot());
      // A weak reference lets the stack list this screen without keeping it alive; onDestroy
      // removes this exact entry.
      ActivityStack.activities.add(new WeakReference(this));
      AppSingleton.getInstance();
      Class<?> activityClass = this.getClass();
      PreloadConfig preloadConfig = PreloadConfig.getInstance();
      // Classes listed in excludedActivities skip preloading altogether.
      if (!preloadConfig.excludedActivities.contains(activityClass)) {
         String preloadMode = preloadConfig.getPreloadMode(this.getApplicationContext());
         // The case is chosen by the mode's hashCode and confirmed with equals, so a different
         // string that shares a hash does nothing. Any other mode also does no preloading.
         switch (preloadMode.hashCode()) {
            case 3005871:
               if (preloadMode.equals("auto")) {
                  AutoPreloader.getInstance().preload(this.getApplicationContext());
               }
               break;
            case 107345:
               // Collects the AdLoadStates registered for this class, plus those of each class in
               // its relatedActivities that has states. For example, two states on this class and
               // one on a related class give a list of three. A class that was never registered
               // gives an empty list, which is still passed to preload.
               if (preloadMode.equals("lot")) {
                  ActivityPreloader loader = ActivityPreloader.getInstance();
                  WeakReference<Activity> currentActyRef = new WeakReference<>(this);
                  if (null != currentActyRef.get()) {
                     Activity acty = currentActyRef.get();
                     WeakReference<Activity> actyRef = new WeakReference<>(acty);
                     ArrayList<AdLoadState> adLoadStateList;
                     if (null != actyRef.get()) {
                        Class<?> actyClass = actyRef.get().getClass();
                        adLoadStateList = new ArrayList<>();
                        if (loader.adLoadStates.containsKey(actyClass)) {
                           adLoadStateList.addAll(loader.adLoadStates.get(actyClass));
                           for (Class<?> relatedClass : loader.relatedActivities.get(actyClass)) {
                              if (loader.adLoadStates.containsKey(relatedClass)) {
                                 adLoadStateList.addAll(loader.adLoadStates.get(relatedClass));
                              }
                           }
                        } else {
                           StringBuilder builder = new StringBuilder();
                           builder.append("acty haven't set to preload list");
                           builder.append(actyClass);
                           String message = builder.toString();
                        }
                     } else {
                        adLoadStateList = new ArrayList<>();
                     }

                     // Stale states are reset to status -1 before preload receives the list.
                     for (AdLoadState adLoadState : adLoadStateList) {
                        if (adLoadState.isStale()) {
                           adLoadState.setStatus(-1);
                        }
                     }

                     loader.preload(currentActyRef.get(), adLoadStateList);
                  }
               }
               break;
            default:
               break;
         }
      }

      // Registered on every onCreate and released in onDestroy, so each instance holds its own
      // registration for the login-invalid action.
      IntentFilter filter = new IntentFilter();
      filter.addAction("com.privoto.likes.famous.fans.tiktok.booster.ACTION_LOGIN_INVALID");
      this.registerReceiver(this.accountStateReceiver, filter);
      // These run last, after the content view, the stack entry and the receiver are in place.
      this.initView();
      this.initData();
   }

   @Override
   public void onDestroy() {
      // Remove this activity's entry from the stack; a missing entry throws and is only logged.
      try {
         Iterator<WeakReference<Activity>> iterator = ActivityStack.activities.iterator();
         WeakReference<Activity> reference;
         Activity activity;
         // Matches this instance, so another live screen of the same class keeps its entry.
         // Cleared references never match. If nothing matches, the exception is caught and only
         // logged.
         do {
            if (!iterator.hasNext()) {
               throw new NoSuchElementException("Collection contains no element matching the predicate.");
            }
            reference = iterator.next();
            activity = reference.get();
         } while (activity != this);
         ActivityStack.activities.remove(reference);
      } catch (Exception e) {
         e.printStackTrace();
      }

      // Unregistering a receiver that is not registered throws IllegalArgumentException; the catch
      // lets super.onDestroy still run.
      try {
         this.unregisterReceiver(this.accountStateReceiver);
      } catch (Exception e) {
         e.printStackTrace();
      }

      super.onDestroy();
   }

   @Override
   public void onPause() {
      // Hides the soft keyboard from the focused view's window before pausing; nothing is hidden
      // if the input method is inactive or no view has focus.
      InputMethodManager imm = (InputMethodManager)this.getSystemService("input_method");
      if (imm.isActive() && this.getCurrentFocus() != null) {
         imm.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), 2);
      }

      super.onPause();
      this.isResumed = false;
   }

   @Override
   public void onResume() {
      super.onResume();
      this.isResumed = true;
      // Set only once, to the application context, so later screens reuse it and it does not keep
      // this activity alive.
      if (null == TikTokManager.context) {
         TikTokManager.context = this.getApplicationContext();
      }

      // Skips the billing refresh when the stack has no top activity or the top is exactly
      // LoginActivity or SplashActivity; the class comparison is exact, so subclasses of those two
      // are not skipped.
      if (ActivityStack.INSTANCE.getTopActivity() != null) {
         Activity topActivity = ActivityStack.INSTANCE.getTopActivity();
         if (!topActivity.getClass().equals(LoginActivity.class)) {
            topActivity = ActivityStack.INSTANCE.getTopActivity();
            if (!topActivity.getClass().equals(SplashActivity.class)) {
               // Refreshes product details only while the cached count differs from the SKU count:
               // with five coin SKUs and three cached entries it runs, and with five and five it
               // does not.
               if (MyApp.cache.size() != MyApp.coinSkus.size()) {
                  this.observeBilling((BiCallback)null);
               }
            }
         }
      }
   }

   /**
    * Shows an interstitial if one is loaded and runs onClosed after it; false when none is shown.
    */
   public boolean tryShowAd(Function0<Unit> onClosed) {
      return AdsHelper.tryShowAd(this, onClosed);
   }

   /**
    * Hook that handleLoginResult runs after a successful login; it does nothing by default.
    */
   public void onLoginSuccess() {
   }
}
