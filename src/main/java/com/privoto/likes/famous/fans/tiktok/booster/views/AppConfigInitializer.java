/*
 * Sets up the shared AppConfig at startup: it registers four activities with their related lists,
 * copies two open-ad unit ids from Routes, excludes the splash and login screens, and derives
 * storage keys from the app's version name. After config.init receives the application context,
 * configMode decides whether config.load runs now or is handed to a ConfigCallback stored on the
 * UpgradeContext. Keys and lists are assigned before init, so init sees them already set.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.privoto.likes.famous.fans.tiktok.booster.ui.activity.FollowersTaskCreateResultActivity;
import com.privoto.likes.famous.fans.tiktok.booster.ui.activity.OrderActivity;
import com.privoto.likes.famous.fans.tiktok.booster.ui.activity.TaskCreateResultActivity;
import com.privoto.likes.famous.fans.tiktok.booster.ui.activity.login.LoginActivity;
import com.privoto.likes.famous.fans.tiktok.booster.ui.activity.main.MainActivity;
import com.privoto.likes.famous.fans.tiktok.booster.ui.activity.splash.SplashActivity;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public final class AppConfigInitializer {

  public final static void initConfig(UpgradeContext upgradeContext) {

    // Each entry pairs an activity class with two static lists declared on that activity.
    ArrayList<ActivityConfig> activityConfigs = new ArrayList<ActivityConfig>();
    activityConfigs.add(new ActivityConfig(
        MainActivity.class,
        MainActivity.taskActivities,
        MainActivity.adPlacements));
    activityConfigs.add(new ActivityConfig(
        FollowersTaskCreateResultActivity.class,
        FollowersTaskCreateResultActivity.backTargets,
        FollowersTaskCreateResultActivity.pageEvents
    ));
    activityConfigs.add(new ActivityConfig(
        TaskCreateResultActivity.class,
        TaskCreateResultActivity.backTargets,
        TaskCreateResultActivity.tipsHandlers
    ));
    activityConfigs.add(new ActivityConfig(
        OrderActivity.class,
        OrderActivity.activityClasses,
        OrderActivity.trackingEvents
    ));

    AppSingleton.getInstance();
    final AppConfig config = AppConfig.getInstance();
    config.openAdUnitId = Routes.openAdUnitId;
    config.secondaryOpenAdUnitId = Routes.secondaryOpenAdUnitId;
    config.activityConfigs = activityConfigs;
    config.ignoredActivities =
        CollectionsKt.arrayListOf(SplashActivity.class, LoginActivity.class);

    config.configMode = ConfigMode.ONLY_3LAYERS;

    // The version name suffixes the three keys below, so each version gets its own keys; for
    // version "2.1" the first becomes "TEST_TYPE_KEY_2.1", a failed lookup gives "TEST_TYPE_KEY_",
    // and a null versionName gives "TEST_TYPE_KEY_null".
    String appVersion = null;
    try {
      final PackageInfo packageInfo = upgradeContext.getPackageManager().getPackageInfo(upgradeContext.getPackageName(), 0);
      appVersion = packageInfo.versionName;
    } catch (PackageManager.NameNotFoundException ex) {
      ex.printStackTrace();
      appVersion = "";
    }
    config.testTypeKey = "TEST_TYPE_KEY_" + appVersion;
    config.testPzKey = "TEST_PZ_KEY_" + appVersion;
    config.firebaseActivateKey = "HAS_ACTIVATE_FIREBASE_KEY_" + appVersion;

    config.init(upgradeContext.getApplicationContext());

    // configMode is read after init; ONLY_3LAYERS leaves progressStart and progressEnd untouched,
    // PREFER_FC sets them to 0 and 100, and any mode other than ONLY_FC sets them to 100 and 0.
    switch (config.configMode) {
      case ONLY_3LAYERS:
        break;
      case PREFER_FC:
        config.progressStart = 0;
        config.progressEnd = 100;
        break;
      case ONLY_FC:
        // Loading is left to the callback.
        upgradeContext.pending = true;
        upgradeContext.callback = new ConfigCallback(config, upgradeContext);
        return ;
      default:
        config.progressStart = 100;
        config.progressEnd = 0;
        break;
    }
    // Reached by every mode except ONLY_FC, which returns before this.
    config.load(upgradeContext);
  }
}
