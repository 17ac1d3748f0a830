package com.privoto.likes.famous.fans.tiktok.booster.views;

/**
 * Has one abstract method, so a lambda can implement it.
 */
public interface ValuePredicate<T> {

    /**
     * Tests the given value.
     *
     * @param t the value to test
     * @return true if the value fulfills the condition
     */
    boolean test(T t);
}
