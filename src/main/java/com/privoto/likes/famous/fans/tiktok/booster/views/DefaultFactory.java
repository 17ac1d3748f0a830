package com.privoto.likes.famous.fans.tiktok.booster.views;

public class DefaultFactory extends SuppressingStrategy {
    /**
     * Returns a new ThreadLocalRandomSource on every call, never a shared one.
     */
    @Override
    public Service create() {
        return new ThreadLocalRandomSource();
    }
}
