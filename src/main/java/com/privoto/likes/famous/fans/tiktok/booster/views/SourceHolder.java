/*
 * Immutable wrapper holding one SourceConfig reference that is set at construction.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

public final class SourceHolder {
    public final SourceConfig source;

    public SourceHolder(SourceConfig source) {
        this.source = source;
    }
}
