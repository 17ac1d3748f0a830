/*
 * A single no-argument callback that ad code runs to continue the flow.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

/**
 * What runs once an ad is closed, or at once when there is none to show.
 */
public interface Action {
    void execute();
}
