/*
 * Writes one element to an Appendable while a joined string is built. The conversion is chosen by
 * transform, then by the element's runtime type.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import kotlin.jvm.functions.Function1;

/**
 * Appends one element of a joined list (CollectionUtilsKt.joinTo), as Kotlin's joinTo does: through
 * transform when there is one, else a text or character as it is and anything else as its string.
 */
public final class ExtensionUtils {
    private ExtensionUtils() {
    }

    public static <T> void appendElement(Appendable buffer, T element, Function1<? super T, ? extends CharSequence> transform) throws java.io.IOException {
        if (transform != null) {
            buffer.append(transform.invoke(element));
        } else if (element == null || element instanceof CharSequence) {
            buffer.append((CharSequence) element);
        } else if (element instanceof Character) {
            // Unboxed to the char overload, so the character itself is written.
            buffer.append((Character) element);
        } else {
            buffer.append(element.toString());
        }
    }
}
