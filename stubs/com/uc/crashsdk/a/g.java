package com.uc.crashsdk.a;

import android.util.Log;
import java.io.Closeable;
import java.io.File;
import java.nio.file.Files;

/**
 * Stand-in for the UC crash SDK's internal helper (the SDK is not served), with what
 * com/uc/crashsdk/a/b.java calls: log a throwable, close quietly, test an empty text, read and
 * write a whole file.
 */
public final class g {
    private g() {
    }

    public static void a(Throwable th) {
        Log.w("crashsdk", th);
    }

    public static void a(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Throwable th) {
                a(th);
            }
        }
    }

    public static boolean a(String text) {
        return text == null || text.trim().isEmpty();
    }

    public static byte[] e(File file) {
        try {
            return Files.readAllBytes(file.toPath());
        } catch (Throwable th) {
            a(th);
            return null;
        }
    }

    public static boolean a(File file, byte[] data) {
        try {
            Files.write(file.toPath(), data);
            return true;
        } catch (Throwable th) {
            a(th);
            return false;
        }
    }
}
