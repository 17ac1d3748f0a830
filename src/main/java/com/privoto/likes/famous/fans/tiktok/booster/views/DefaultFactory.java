/*
 * Each call to create returns a new ThreadLocalRandomSource as the Random.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import kotlin.random.Random;

public class DefaultFactory extends SuppressingStrategy {
    @Override
    public Random create() {
        return new ThreadLocalRandomSource();
    }
}
