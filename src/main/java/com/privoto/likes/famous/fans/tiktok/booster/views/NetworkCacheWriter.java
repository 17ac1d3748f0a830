/*
 * Stores Lottie downloads in a lottie_network_cache folder under the app cache directory.
 * buildCacheName turns a URL and a file extension into a file name, getCacheDir makes sure the
 * folder exists, and writeToCache copies a stream into a file with the temporary name.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import com.airbnb.lottie.network.FileExtension;

public class NetworkCacheWriter {
    public static String buildCacheName(String url, FileExtension cacheKey, boolean isTemp) {
        String extension;
        StringBuilder urlName = HashBuilder.newBuilder("lottie_cache_").append(url.replaceAll("\\W+", ""));
        if (isTemp) {
            if (cacheKey == null) {
                throw null;
            }
            // Temporary names put .temp before the extension's own text.
            extension = HashBuilder.newBuilder(".temp").append(cacheKey.extension).toString();
        } else {
            extension = cacheKey.extension;
        }
        return urlName.append(extension).toString();
    }

    public final Context appContext;

    public NetworkCacheWriter(Context context) {
        // Keeps the application context, so holding this object does not keep alive an activity or
        // other short-lived context passed in.
        this.appContext = context.getApplicationContext();
    }

    public final File getCacheDir() {
        File file = new File(this.appContext.getCacheDir(), "lottie_network_cache");
        // A plain file with the folder's name would block mkdirs, so it is removed first; the
        // results of delete and mkdirs are not checked.
        if (file.isFile()) {
            file.delete();
        }
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    public File writeToCache(String url, InputStream stream, FileExtension cacheKey) throws IOException {
        String cacheFileName = NetworkCacheWriter.buildCacheName(url, cacheKey, true);
        File temporaryFile = new File(this.getCacheDir(), cacheFileName);
        try {
            // Copies in 1 KB chunks until read returns -1; both streams are closed even on
            // failure, so the caller gives up ownership of the input stream.
            OutputStream output = new FileOutputStream(temporaryFile);
            try {
                byte[] buffer = new byte[1024];
                int read;
                while ((read = stream.read(buffer)) != -1) {
                    output.write(buffer, 0, read);
                }
                output.flush();
            } finally {
                output.close();
            }
        } finally {
            stream.close();
        }
        // The returned file still carries the temporary name.
        return temporaryFile;
    }
}
