/*
 * NullPointerException subclass that adds no fields, constructors or methods.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

public class MissingViewException extends NullPointerException {
}
