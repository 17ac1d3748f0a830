/*
 * Empty class with no fields or methods that only supplies a type.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

public class BaseMarker {
}
