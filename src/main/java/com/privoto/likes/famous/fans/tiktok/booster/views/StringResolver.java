/*
 * Declares one method, resolve, taking a prefix and a value and returning a String.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

public interface StringResolver {

    String resolve(String prefix, String value);
}
