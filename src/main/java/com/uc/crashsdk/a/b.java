/*
 * Saves strings to files under a byte-wise XOR encoding with two check bytes, reads them back, and
 * gzips files. b XORs each byte with an eight-entry key cycled by index and appends the key's
 * first two entries XORed with a running XOR of the plain bytes; a(byte[], int[]) reverses this
 * and rejects input whose check bytes disagree. The string read and write use key a, and the gzip
 * helper writes a compressed copy beside the file or in its place.
 */
package com.uc.crashsdk.a;

import com.privoto.likes.famous.fans.tiktok.booster.views.HashBuilder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.zip.GZIPOutputStream;

public final class b {
    // XOR keys, eight entries each
    public static final int[] a = new int[]{0, 0, 0, 0, 0, 0, 0, 0};
    public static final int[] b = new int[]{0, 0, 0, 0, 0, 0, 0, 0};
    public static final int[] c = new int[]{0, 0, 0, 0, 0, 0, 0, 0};

    /**
     * Deletes any existing file, then writes content encoded with key a; returns true only after
     * the write succeeds. The bytes use the platform default charset, as does the reader.
     */
    public static boolean a(String filePath, String content) {
        FileOutputStream outputStream = null;
        boolean writeSuccess = false;

        try {
            File file = new File(filePath);
            if (file.exists()) {
                file.delete();
            }
            outputStream = new FileOutputStream(file);
        } catch (Throwable th) {
            g.a(th);
        }

        // Opening failed; nothing is written, though an old file may already be deleted.
        if (outputStream == null) {
            return false;
        }

        byte[] encodedContent = b(content.getBytes(), a);

        if (encodedContent == null) {
            g.a(outputStream);
            return false;
        }

        try {
            outputStream.write(encodedContent);
            writeSuccess = true;
        } catch (Throwable th2) {
            g.a(th2);
        } finally {
            g.a(outputStream);
        }

        return writeSuccess;
    }

    // XORs each byte with the key and appends two checksum bytes
    public static byte[] b(byte[] plainBytes, int[] key) {
        // A null input or a key not of length eight yields null instead of encoded bytes.
        if (plainBytes == null) {
            return null;
        }
        if (key == null) {
            return null;
        }
        if (key.length != 8) {
            return null;
        }

        int length = plainBytes.length;
        byte[] encodedBytes;

        try {
            encodedBytes = new byte[length + 2];
            // Example: plain bytes 0x41, 0x42 give a check of 0x41 ^ 0x42 = 0x03, so the output is
            // the two XORed bytes then key[0] ^ 0x03 and key[1] ^ 0x03, four bytes in all.
            byte checksum = 0;
            for (int i = 0; i < length; i++) {
                byte originalByte = plainBytes[i];
                // i % 8 cycles the key, so the byte at index 9 uses key[1].
                encodedBytes[i] = (byte) (originalByte ^ key[i % 8]);
                checksum = (byte) (checksum ^ originalByte);
            }
            encodedBytes[length] = (byte) (key[0] ^ checksum);
            encodedBytes[length + 1] = (byte) (key[1] ^ checksum);
        } catch (Exception e) {
            g.a(e);
            encodedBytes = null;
        }

        return encodedBytes;
    }

    /**
     * Reads the whole file and decodes it with key a, dropping one trailing newline byte (10);
     * returns null if the file is missing, the check fails, decoding gives zero bytes or an
     * exception occurs.
     */
    public static String a(String filePath) {
        File file = new File(filePath);
        if (!file.exists()) {
            return null;
        }

        FileInputStream inputStream = null;
        String decodedText = null;
        byte[] decodedBytes = null;

        try {
            inputStream = new FileInputStream(file);
            byte[] buffer = new byte[(int) file.length()];
            inputStream.read(buffer);
            g.a(inputStream);
            byte[] fileBytes = buffer;

            decodedBytes = a(fileBytes, a);
            if (decodedBytes != null && decodedBytes.length > 0) {
                if (decodedBytes[decodedBytes.length - 1] == 10) {
                    decodedText = new String(decodedBytes, 0, decodedBytes.length - 1);
                } else {
                    decodedText = new String(decodedBytes);
                }
            }
            return decodedText;
        } catch (Exception e) {
            g.a(e);
            return null;
        } finally {
            g.a(inputStream);
        }
    }

    /**
     * Reverses b: input needs at least two bytes for the check pair; the rest is XORed with the
     * cycling key while the running XOR is rebuilt. Example: a two-byte input decodes to an empty
     * array only if its bytes equal (byte) key[0] and (byte) key[1].
     */
    public static byte[] a(byte[] encodedBytes, int[] key) {
        if (encodedBytes.length - 0 < 2) {
            return null;
        }
        if (key == null) {
            return null;
        }
        if (key.length != 8) {
            return null;
        }

        int dataLength = encodedBytes.length - 2 - 0;
        byte[] decodedBytes;

        try {
            decodedBytes = new byte[dataLength];
            byte checksum = 0;
            for (int i = 0; i < dataLength; i++) {
                decodedBytes[i] = (byte) (encodedBytes[i + 0] ^ key[i % 8]);
                checksum = (byte) (checksum ^ decodedBytes[i]);
            }
            // Masking with 255 and casting gives the same byte form b wrote, so any change that
            // alters the running XOR fails one of these checks.
            if (encodedBytes[dataLength + 0] != ((byte) ((key[0] ^ checksum) & 255))) {
                return null;
            }
            if (encodedBytes[(dataLength + 1) + 0] != ((byte) ((key[1] ^ checksum) & 255))) {
                return null;
            }
        } catch (Exception e) {
            g.a(e);
            decodedBytes = null;
        }

        return decodedBytes;
    }

    /**
     * Returns originalFilePath + newExtension after writing gzip data there, or originalFilePath
     * unchanged when shouldGzip is false, g.a(originalFilePath) is true, the file is missing or
     * over 3,145,728 bytes (3 MiB), g.e returns no bytes, or the write fails.
     */
    public static String a(String originalFilePath, String newExtension, boolean shouldGzip) {
        if (!shouldGzip) {
            return originalFilePath;
        }

        if (g.a(originalFilePath)) {
            return originalFilePath;
        }

        File originalFile = new File(originalFilePath);
        if (!originalFile.exists() || originalFile.length() > 3145728) {
            return originalFilePath;
        }

        byte[] fileBytes = g.e(originalFile);
        if (fileBytes == null || fileBytes.length <= 0) {
            return originalFilePath;
        }

        boolean wasCompressed = false;
        String compressedFilePath = originalFilePath;
        if (shouldGzip) {
            ByteArrayOutputStream byteArrayOutputStream = null;
            GZIPOutputStream gzipOutputStream = null;
            try {
                byteArrayOutputStream = new ByteArrayOutputStream();
                gzipOutputStream = new GZIPOutputStream(byteArrayOutputStream);
                gzipOutputStream.write(fileBytes);
                byteArrayOutputStream.flush();
            } catch (Throwable th2) {
                g.a(th2);
            } finally {
                // closing the gzip stream writes its trailer before the bytes are read
                g.a(byteArrayOutputStream);
                g.a(gzipOutputStream);
            }

            try {
                byte[] compressedBytes = byteArrayOutputStream.toByteArray();
                wasCompressed = true;
                fileBytes = compressedBytes;
            } catch (Throwable th) {
                g.a(th);
            }

            if (!wasCompressed || fileBytes == null || fileBytes.length <= 0) {
                return originalFilePath;
            }
            compressedFilePath = HashBuilder.concat(originalFilePath, newExtension);
            wasCompressed = true;
        }

        if (!wasCompressed) {
            return originalFilePath;
        }

        boolean shouldReplaceOriginal = false;
        String targetPath = compressedFilePath;

        // When the new path equals the original's bare name, the data goes to that path plus
        // ".tmp" and is renamed over the original after a successful write.
        if (compressedFilePath.equals(originalFile.getName())) {
            targetPath = HashBuilder.concat(compressedFilePath, ".tmp");
            shouldReplaceOriginal = true;
        }

        File targetFile = new File(targetPath);
        boolean writeSuccess = g.a(targetFile, fileBytes);

        if (!writeSuccess) {
            return originalFilePath;
        }

        if (shouldReplaceOriginal) {
            originalFile.delete();
            targetFile.renameTo(originalFile);
        }

        return compressedFilePath;
    }
}
