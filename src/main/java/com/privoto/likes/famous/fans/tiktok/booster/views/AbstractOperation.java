/*
 * Declares an empty abstract base class that has no members and no behavior.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

public abstract class AbstractOperation {
}
