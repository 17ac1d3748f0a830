/*
 * Number that keeps its original text and parses it again on every conversion call. Nothing is
 * cached, so malformed text fails only when a conversion is requested.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import java.math.BigDecimal;

public final class StringNumber extends Number {
    public final String value;

    public StringNumber(String value) {
        this.value = value;
    }

    /**
     * Non-numeric text throws NumberFormatException here and in floatValue.
     */
    @Override // java.lang.Number
    public double doubleValue() {
        return Double.parseDouble(this.value);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof StringNumber) {
            StringNumber other = (StringNumber) obj;
            // Text equality: "1" and "1.0" are unequal even though both convert to 1.
            return value == other.value || value.equals(other.value);
        }
        return false;
    }

    @Override // java.lang.Number
    public float floatValue() {
        return Float.parseFloat(this.value);
    }

    public int hashCode() {
        return this.value.hashCode();
    }

    @Override // java.lang.Number
    public int intValue() {
        try {
            try {
                return Integer.parseInt(this.value);
            } catch (NumberFormatException unused) {
                // The long fallback keeps only the low 32 bits: "4294967297" parses as a long,
                // then casts to 1.
                return (int) Long.parseLong(this.value);
            }
        } catch (NumberFormatException unused2) {
            // BigDecimal accepts decimals and exponents and drops the fraction: "1.5" gives 1, and
            // "1e3" gives 1000.
            return new BigDecimal(this.value).intValue();
        }
    }

    @Override // java.lang.Number
    public long longValue() {
        try {
            return Long.parseLong(this.value);
        } catch (NumberFormatException unused) {
            return new BigDecimal(this.value).longValue();
        }
    }

    public String toString() {
        return this.value;
    }
}
