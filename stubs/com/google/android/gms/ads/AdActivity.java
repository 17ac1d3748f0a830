package com.google.android.gms.ads;

import android.app.Activity;

/**
 * Stand-in for the screen AdMob shows its full-screen ads in.
 */
public class AdActivity extends Activity {
}
