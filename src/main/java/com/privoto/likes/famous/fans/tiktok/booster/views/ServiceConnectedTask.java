/*
 * Runnable that, when run, passes the owner's client and the stored component name to
 * ServiceClient.handleComponent.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import android.content.ComponentName;

public final class ServiceConnectedTask implements Runnable {
    public final ComponentName name;
    public final ServiceConnectionCallbacks owner;

    public ServiceConnectedTask(ServiceConnectionCallbacks owner, ComponentName componentName) {
        this.owner = owner;
        this.name = componentName;
    }

    @Override
    public final void run() {
        ServiceClient.handleComponent(this.owner.client, this.name);
    }
}
