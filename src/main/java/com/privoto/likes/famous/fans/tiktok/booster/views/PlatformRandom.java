/*
 * Adapts java.util.Random to Kotlin's Random API; subclasses only supply the source.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import kotlin.random.Random;

/**
 * A Kotlin Random drawing its bits from a java.util.Random (the Kotlin library keeps its
 * AbstractPlatformRandom internal).
 */
public abstract class PlatformRandom extends Random {
    public abstract java.util.Random getRandom();

    @Override
    public int nextBits(int bitCount) {
        // Keeps the top bitCount bits: for 8 it shifts right by 24, giving 0..255. 0 is handled
        // separately because a Java shift by 32 shifts by nothing.
        return bitCount == 0 ? 0 : getRandom().nextInt() >>> (32 - bitCount);
    }

    @Override
    public int nextInt() {
        return getRandom().nextInt();
    }
}
