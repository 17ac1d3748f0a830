package com.privoto.likes.famous.fans.tiktok.booster.views;

/**
 * Has no members, so only its type or identity can carry meaning.
 */
public final class EmptyMarker {
}
