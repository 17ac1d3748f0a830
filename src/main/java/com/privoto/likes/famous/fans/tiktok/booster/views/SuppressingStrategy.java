package com.privoto.likes.famous.fans.tiktok.booster.views;

/**
 * Adds exception to cause as a suppressed throwable. Both must be non-null.
 */
public class SuppressingStrategy extends ThrowableSuppressor {

    @Override
    public void addSuppressed(Throwable cause, Throwable exception) {
        NullChecks.checkParameter(cause, "cause");
        NullChecks.checkParameter(exception, "exception");
        cause.addSuppressed(exception);
    }

}
