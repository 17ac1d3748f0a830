/*
 * Declares one native string method, backed by native-lib, which is loaded at class
 * initialisation.
 */
package com.privoto.likes.famous.fans.tiktok.booster.utils;

public class j {


    public static native String kk(String input);

    static {
        System.loadLibrary("native-lib");
    }
}
