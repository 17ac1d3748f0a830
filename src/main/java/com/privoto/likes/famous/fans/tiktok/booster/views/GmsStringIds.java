/*
 * Holds one string resource id, assigned in a static block, so it is read at run time instead of
 * being inlined.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

public final class GmsStringIds {
    public static final int common_google_play_services_unknown_issue;

    static {
        common_google_play_services_unknown_issue = 2131951717;
    }
}
