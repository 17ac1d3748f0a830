/*
 * Glide cache key for a remote image, built from either a string or a URL, with default headers.
 * getCacheKeyString picks whichever source was given and feeds equals, hashCode, toString and the
 * disk-cache digest. toUrl escapes that text and parses it into a URL for fetching, caching both
 * steps in fields.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.net.MalformedURLException;
import java.net.URL;
import java.security.MessageDigest;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.model.Headers;
import com.bumptech.glide.util.Preconditions;

/**
 * Equality, hashing and digest use the unescaped string or URL plus headers, never the encoded
 * form returned by toUrl.
 */
public class GlideUrl implements Key {
    @Nullable
    public final URL url;
    @Nullable
    public final String stringUrl;
    public final Headers headers;
    /**
     * Escaped form of the source text, filled on the first toUrl call and reused afterwards.
     */
    @Nullable
    public String resolvedUrlString;
    /**
     * URL parsed from resolvedUrlString; once set, toUrl returns it without further work.
     */
    @Nullable
    public URL parsedUrl;
    public int cachedHash;
    /**
     * Key text encoded with Key's CHARSET, computed on the first digest update and then reused.
     */
    @Nullable
    public volatile byte[] cacheKeyBytes;

    public GlideUrl(URL url) {
        Headers defaultHeaders = Headers.DEFAULT;
        Preconditions.checkNotNull(url, "Argument must not be null");
        this.stringUrl = null;
        this.url = url;
        Preconditions.checkNotNull(defaultHeaders, "Argument must not be null");
        this.headers = defaultHeaders;
    }

    /**
     * Null or empty text is rejected with IllegalArgumentException, so after either constructor
     * exactly one of url and stringUrl is non-null.
     */
    public GlideUrl(String str) {
        Headers defaultHeaders = Headers.DEFAULT;
        this.url = null;
        if (!TextUtils.isEmpty(str)) {
            this.stringUrl = str;
            Preconditions.checkNotNull(defaultHeaders, "Argument must not be null");
            this.headers = defaultHeaders;
            return;
        }
        throw new IllegalArgumentException("Must not be null or empty");
    }

    public URL toUrl() throws MalformedURLException {
        if (this.parsedUrl == null) {
            if (TextUtils.isEmpty(this.resolvedUrlString)) {
                String str = this.stringUrl;
                if (TextUtils.isEmpty(str)) {
                    URL url = this.url;
                    Preconditions.checkNotNull(url, "Argument must not be null");
                    str = url.toString();
                }
                // Escapes unsafe characters while keeping URL delimiters intact.
                this.resolvedUrlString = Uri.encode(str, "@#&=*+-_.,:!?()/~'%;$");
            }
            this.parsedUrl = new URL(this.resolvedUrlString);
        }
        return this.parsedUrl;
    }

    public String getCacheKeyString() {
        String str = this.stringUrl;
        if (str != null) {
            return str;
        }
        URL url = this.url;
        Preconditions.checkNotNull(url, "Argument must not be null");
        return url.toString();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        if (this.cacheKeyBytes == null) {
            this.cacheKeyBytes = getCacheKeyString().getBytes(CHARSET);
        }
        messageDigest.update(this.cacheKeyBytes);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof GlideUrl)) {
            return false;
        }
        GlideUrl glideUrl = (GlideUrl) other;
        // A key built from a string and one built from a URL with the same text and headers
        // compare equal, because both reduce to getCacheKeyString.
        if (getCacheKeyString().equals(glideUrl.getCacheKeyString()) && this.headers.equals(glideUrl.headers)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The hash is 31 * keyHash + headers.hashCode(). A result of 0 is never treated as cached,
        // so it is recomputed on every call.
        if (this.cachedHash == 0) {
            int hashCode = getCacheKeyString().hashCode();
            this.cachedHash = hashCode;
            this.cachedHash = this.headers.hashCode() + (hashCode * 31);
        }
        return this.cachedHash;
    }

    @Override
    public String toString() {
        return getCacheKeyString();
    }
}
