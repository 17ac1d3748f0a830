package com.privoto.likes.famous.fans.tiktok.booster.views;

/**
 * Has no members, so only its type or identity can carry meaning.
 * Declares no members or behavior of its own.
 */
public class EmptyMarker {
}
