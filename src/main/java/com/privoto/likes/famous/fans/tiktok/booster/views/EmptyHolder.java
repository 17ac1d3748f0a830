/*
 * Empty class with no fields or methods.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

public class EmptyHolder {
}
