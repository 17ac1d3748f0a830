/*
 * Two-level holder: a BackgroundHost wraps an Owner, which wraps the activity whose window is
 * repainted; both references are fixed at construction.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import android.app.Activity;

/** Leads WindowBackgroundSetter to the activity whose window it repaints. */
public final class BackgroundHost {
    public final Owner owner;

    public BackgroundHost(Owner owner) {
        this.owner = owner;
    }

    public static final class Owner {
        public final Activity windowOwner;

        public Owner(Activity windowOwner) {
            this.windowOwner = windowOwner;
        }
    }
}
