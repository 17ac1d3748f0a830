/*
 * Certificate data that keeps the full byte array for toByteArray while the superclass gets a copy
 * of its first 25 bytes.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import java.util.Arrays;

public final class KeyBytes extends CertificateData {
    public final byte[] data;

    public KeyBytes(byte[] data) {
        super(Arrays.copyOfRange(data, 0, 25));
        this.data = data;
    }

    @Override
    public final byte[] toByteArray() {
        return this.data;
    }
}
