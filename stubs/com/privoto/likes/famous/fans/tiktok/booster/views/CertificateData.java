package com.privoto.likes.famous.fans.tiktok.booster.views;

import java.util.Arrays;

/** Stand-in for a Google Play services internal (not served): certificate bytes compared by their first bytes. */
public abstract class CertificateData {
    private final int hash;

    protected CertificateData(byte[] prefix) {
        this.hash = Arrays.hashCode(prefix);
    }

    public abstract byte[] toByteArray();

    @Override
    public int hashCode() {
        return hash;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CertificateData && Arrays.equals(toByteArray(), ((CertificateData) other).toByteArray());
    }
}
