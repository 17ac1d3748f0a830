/*
 * Records exception as suppressed on cause through Throwable.addSuppressed, after Kotlin null
 * checks that reject either argument being null.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import kotlin.jvm.internal.Intrinsics;

public class SuppressingStrategy extends ThrowableSuppressor {

    @Override
    public void addSuppressed(Throwable cause, Throwable exception) {
        Intrinsics.checkNotNullParameter(cause, "cause");
        Intrinsics.checkNotNullParameter(exception, "exception");
        cause.addSuppressed(exception);
    }

}
