/*
 * Enum of four start modes with no fields or behaviour.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

public enum CoroutineStart {
    DEFAULT,
    LAZY,
    ATOMIC,
    UNDISPATCHED;

    CoroutineStart() {
    }
}
