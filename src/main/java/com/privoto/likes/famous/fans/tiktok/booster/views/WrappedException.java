/*
 * Exception subclass of BaseException with a message-only constructor and a
 * message-plus-nullable-cause constructor, both passed straight to the superclass.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class WrappedException extends BaseException {
    public WrappedException(@NonNull String message) {
        super(message);
    }

    public WrappedException(@NonNull String message, @Nullable Throwable cause) {
        super(message, cause);
    }
}
