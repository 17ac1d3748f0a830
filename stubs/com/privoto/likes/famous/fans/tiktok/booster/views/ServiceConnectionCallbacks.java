package com.privoto.likes.famous.fans.tiktok.booster.views;

/** Stand-in for a Google Play services internal (not served): the service connection of a client (views/ServiceConnectedTask). */
public class ServiceConnectionCallbacks {
    public final ServiceClient client;

    public ServiceConnectionCallbacks(ServiceClient client) {
        this.client = client;
    }
}
