/*
 * Mutable holder pairing a string id with a float progress value.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

public class ProgressInfo {
    public String id;
    public float progress;

    public String toString() {
        return "Info{id=null, p=0.0}";
    }
}
