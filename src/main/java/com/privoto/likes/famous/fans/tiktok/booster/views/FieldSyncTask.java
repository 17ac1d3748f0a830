/*
 * Runnable that, when run, copies the owner's latest value into its current field.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

public final class FieldSyncTask implements Runnable {
    public final SyncState owner;

    public FieldSyncTask(SyncState owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.current = this.owner.latest;
    }
}
