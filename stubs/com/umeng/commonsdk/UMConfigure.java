/*
 * Unlike the real SDK, nothing starts and pushSecret is ignored.
 */
package com.umeng.commonsdk;

import android.content.Context;

/**
 * Stand-in for Umeng's SDK set-up (the Umeng analytics service is not rebuilt here): it keeps the
 * app key and channel it is given.
 */
public final class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    public static String appKey;
    public static String channel;

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        UMConfigure.appKey = appKey;
        UMConfigure.channel = channel;
    }
}
