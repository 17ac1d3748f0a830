/*
 * Lists the buttons a listener can be told about; only POSITIVE exists.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

/** A button of a BaseDialog. */
public enum DialogAction {
    POSITIVE
}
