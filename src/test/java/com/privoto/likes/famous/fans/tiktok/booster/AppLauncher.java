/*
 * Runs the app end to end on the JVM. main starts the two local servers, passes the backend
 * address to the app through the backend.url system property, and runs Host.launch through
 * JUnitCore so that Robolectric hosts the app. launch follows each activity the app starts: it
 * waits on the activity, saves a picture of it and tears it down if it finishes. main then prints
 * any failure, stops the servers and exits with 0 only if launch passed.
 */
package com.privoto.likes.famous.fans.tiktok.booster;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import backend.BackendServer;
import tiktokweb.TikTokWebServer;

/**
 * The start command (README): starts the stand-in servers of stubs/, then hosts the app under
 * Robolectric from its launcher intent, with the real MyApp and SplashActivity, and lets it run as
 * a user would until it settles on the screen after Splash. Each screen it reaches is printed and
 * saved as target/screens/N-Name.png. Not a test: surefire does not pick it up.
 */
public final class AppLauncher {
    /** How long the launcher waits for the app to leave the launcher screen, then any later one, in seconds. */
    static final int LAUNCHER_WAIT_SECONDS = 20;
    /**
     * Seconds a later screen gets to start another screen before the run ends on it.
     */
    static final int SCREEN_WAIT_SECONDS = 3;

    public static void main(String[] args) throws Exception {
        // Started with port 0, and the real port is read back from port() rather than assumed.
        BackendServer backend = BackendServer.start(0);
        // Set before the Robolectric run starts, so it is already in place when the app is
        // created.
        System.setProperty("backend.url", "http://localhost:" + backend.port() + "/");
        TikTokWebServer web = TikTokWebServer.startDemo(0);
        System.out.println("backend stand-in at " + System.getProperty("backend.url"));
        System.out.println("TikTok web stand-in at " + web.getBaseUrl());
        // Request.method runs only launch, under the runner that Host names in RunWith.
        Result result = new JUnitCore().run(Request.method(Host.class, "launch"));
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        backend.stop();
        web.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** The Robolectric host of the app. */
    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static final class Host {
        @Test
        public void launch() throws Exception {
            Application app = RuntimeEnvironment.getApplication();
            // The launcher activity is found the way a home screen finds it, by resolving MAIN and
            // LAUNCHER within the app's package. The class is then set explicitly because start
            // loads it from the intent's component.
            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(app.getPackageName());
            ResolveInfo info = app.getPackageManager().resolveActivity(launcher, 0);
            launcher.setClassName(app, info.activityInfo.name);
            File dir = new File("target/screens");
            dir.mkdirs();
            int screen = 0;
            ActivityController<? extends Activity> current = start(launcher);
            String first = current.get().getClass().getName();
            while (current != null) {
                screen++;
                Activity activity = current.get();
                System.out.println("screen " + screen + ": " + activity.getClass().getName());
                ActivityController<? extends Activity> next = null;
                // The launcher screen gets 20 seconds, which is up to 200 rounds below, and any
                // other screen gets 3 seconds, up to 30 rounds.
                int wait = activity.getClass().getName().equals(first) ? LAUNCHER_WAIT_SECONDS : SCREEN_WAIT_SECONDS;
                for (int i = 0; i < wait * 10 && next == null; i++) {
                    // Each round moves the main looper 100 ms of fake time and sleeps 100 ms of
                    // real time, so background threads can finish and post their results.
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                    Thread.sleep(100);
                    // Reading the next started intent removes it, and the loop stops at the first
                    // one, so only one next screen is followed from each screen.
                    Intent started = shadowOf(app).getNextStartedActivity();
                    if (started != null) {
                        next = start(started);
                    }
                }
                save(activity, new File(dir, screen + "-" + activity.getClass().getSimpleName() + ".png"));
                // Only a finishing activity is paused, stopped and destroyed; any other stays
                // alive behind the next screen.
                if (activity.isFinishing()) {
                    current.pause().stop().destroy();
                }
                // The run ends on the first screen after the launcher screen that stays put.
                current = next != null || activity.getClass().getName().equals(first) ? next : null;
            }
        }

        private static ActivityController<? extends Activity> start(Intent intent) throws ClassNotFoundException {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
            shadowOf(Looper.getMainLooper()).idle();
            return controller;
        }

        private static void save(Activity activity, File file) throws Exception {
            View root = activity.getWindow().getDecorView().getRootView();
            // Both sides are at least 1 because createBitmap rejects a zero size, as for a view
            // that is not laid out yet.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("  saved " + file.getPath());
        }
    }
}
