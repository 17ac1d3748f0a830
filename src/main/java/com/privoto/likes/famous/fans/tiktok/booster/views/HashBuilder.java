/*
 * Three small helpers that build text by plain concatenation.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

/**
 * String building helpers for the toString methods.
 */
public final class HashBuilder {
    private HashBuilder() {
    }

    /** A StringBuilder that starts with the given text. */
    public static StringBuilder newBuilder(String start) {
        // The builder starts with start; a null start makes the StringBuilder constructor throw.
        return new StringBuilder(start);
    }

    /** The two texts joined. */
    public static String concat(String first, String second) {
        // A null argument is written as the text null instead of failing.
        return first + second;
    }

    /** A number between two texts, such as the format "%." + 2 + "f". */
    public static String buildFormat(String start, int number, String end) {
        return start + number + end;
    }
}
