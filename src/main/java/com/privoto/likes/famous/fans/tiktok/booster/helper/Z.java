/*
 * Loading this class loads the native library tik-native-lib, which must provide the body of z.
 */
package com.privoto.likes.famous.fans.tiktok.booster.helper;

public class Z {
    static {
        System.loadLibrary("tik-native-lib");
    }

    public static native String z(Object value);
}
