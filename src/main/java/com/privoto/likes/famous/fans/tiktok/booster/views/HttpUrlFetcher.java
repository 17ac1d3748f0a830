/*
 * Gives the measurement runtime its HTTP helpers. openConnection turns a URL into an
 * HttpURLConnection with no default caching, no redirect following, input enabled and fixed
 * timeouts. readStream then drains that connection's response body into a byte array. The SSL
 * socket factory is set to null in the constructor, so connections keep the platform's default
 * factory.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import androidx.annotation.WorkerThread;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

/** Opens HTTP connections and reads their response bodies. */
public final class HttpUrlFetcher extends ComponentBase {
    /**
     * Reads in 1024-byte chunks into a growing buffer; the input stream is closed in finally even
     * when a read throws, but the connection itself is left open.
     */
    public static byte[] readStream(HttpURLConnection connection) throws IOException {
        InputStream is = null;
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            is = connection.getInputStream();
            byte[] buffer = new byte[1024];
            int read;
            // read returns -1 at end of stream; a return of 0 would also end the loop.
            while ((read = is.read(buffer)) > 0) {
                bytes.write(buffer, 0, read);
            }
            return bytes.toByteArray();
        } finally {
            if (is != null) {
                is.close();
            }
        }
    }

    public final SSLSocketFactory sslSocketFactory;

    @Override
    public final boolean handlesInitialization() {
        return false;
    }

    public HttpUrlFetcher(MeasurementRuntime runtime) {
        super(runtime);
        // With a null factory, the HTTPS branch in openConnection is always skipped.
        this.sslSocketFactory = null;
    }

    @WorkerThread
    public final HttpURLConnection openConnection(URL url) throws IOException {
        URLConnection urlConnection = url.openConnection();
        // URLs whose handler gives back a connection that is not HTTP are rejected with an
        // IOException before any settings are applied.
        if (!(urlConnection instanceof HttpURLConnection)) {
            throw new IOException("Failed to obtain HTTP connection");
        }
        if (sslSocketFactory != null && urlConnection instanceof HttpsURLConnection) {
            ((HttpsURLConnection) urlConnection).setSSLSocketFactory(sslSocketFactory);
        }
        HttpURLConnection connection = (HttpURLConnection) urlConnection;
        connection.setDefaultUseCaches(false);
        // The connect timeout is 60,000 ms (60 s) and the read timeout is 61,000 ms (61 s).
        connection.setConnectTimeout(60000);
        connection.setReadTimeout(61000);
        // Redirects are not followed, so a 3xx response reaches the caller as it is.
        connection.setInstanceFollowRedirects(false);
        connection.setDoInput(true);
        return connection;
    }
}
