package com.privoto.likes.famous.fans.tiktok.booster.views;

/** Stand-in for Firebase's base exception (Firebase is not served), extended by views/ThrottledException and views/WrappedException. */
public class BaseException extends Exception {
    /**
     * Takes any message; Firebase's FirebaseException rejects an empty one.
     */
    public BaseException(String message) {
        super(message);
    }

    public BaseException(String message, Throwable cause) {
        super(message, cause);
    }
}
