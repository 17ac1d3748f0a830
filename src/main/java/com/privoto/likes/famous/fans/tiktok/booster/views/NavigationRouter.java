/*
 * Holds the callback contract for resuming navigation. A listener resumes through onContinue and
 * filters events through shouldHandle, whose default defers to a shared static rule that accepts
 * everything.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

/**
 * Where navigation goes on after an interruption such as the force-upgrade dialog.
 */
public final class NavigationRouter {

    /** Told to go on once the dialog that held navigation back is closed. */
    public interface UpdateListener {
        void onContinue();

        /** Whether this listener takes the event: by the shared rule unless it has its own. */
        default boolean shouldHandle(RouteEvent event) {
            // Delegating to a static method lets an implementation override shouldHandle, while
            // every listener that doesn't override it shares one rule.
            return UpdateListenerDefaults.shouldHandle(this, event);
        }

        /** A step of navigation handed to the listeners. */
        final class RouteEvent {
        }

        /** The shared rule of shouldHandle: a listener takes every event. */
        final class UpdateListenerDefaults {
            public static boolean shouldHandle(UpdateListener listener, RouteEvent event) {
                // Both arguments are ignored, so any listener answers true for any event.
                return true;
            }
        }
    }
}
