/*
 * Runnable around one zzad instance: run sets its field f to 4 and then calls showDialog, so
 * showDialog sees the new value.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import com.google.android.gms.ads.internal.util.zzad;

public final class DialogRunnable implements Runnable {
    public final zzad adDialog;

    @Override
    public final void run() {
        zzad dialog = this.adDialog;
        dialog.f = 4;
        dialog.showDialog();
    }

    public DialogRunnable(zzad adDialog) {
        super();
        this.adDialog = adDialog;
    }
}
