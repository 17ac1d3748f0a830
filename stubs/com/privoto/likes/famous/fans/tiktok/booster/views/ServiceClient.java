package com.privoto.likes.famous.fans.tiktok.booster.views;

import android.content.ComponentName;

/** Stand-in for a Google Play services internal (not served): a client told which service component it is connected to. */
public class ServiceClient {
    public volatile ComponentName connectedComponent;

    public static void handleComponent(ServiceClient client, ComponentName name) {
        client.connectedComponent = name;
    }
}
