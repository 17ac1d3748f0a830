package com.privoto.likes.famous.fans.tiktok.booster.views;

/**
 * Where navigation goes on after an interruption such as the force-upgrade dialog.
 */
public final class NavigationRouter {

    /** Told to go on once the dialog that held navigation back is closed. */
    public interface UpdateListener {
        void onContinue();
    }
}
