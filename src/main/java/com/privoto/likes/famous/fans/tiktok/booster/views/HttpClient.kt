/*
 * Sends blocking GET requests through one shared OkHttpClient with 15-second connect and read
 * timeouts. An interceptor reads the tiktok.web.url property on every request, so the property can
 * be set or cleared at run time. For matching hosts, only the scheme, host and port of the URL are
 * rewritten.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views

import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.util.concurrent.TimeUnit

/**
 * The app's one OkHttp client for TikTok's web pages. Redirects are followed, so
 * response.request() is the request that gave the final page.
 *
 * When the system property [TIKTOK_WEB_URL] holds a base URL (runs and tests point it at the
 * stand-in server on this machine), requests to tiktok.com and its subdomains go to that base with
 * their path and query kept. The URLs written in the code stay as they are.
 */
object HttpClient {
    const val TIKTOK_WEB_URL = "tiktok.web.url"

    private val client = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(15, TimeUnit.SECONDS)
        .followRedirects(true)
        .followSslRedirects(true)
        .addInterceptor { chain ->
            val request = chain.request()
            val url = request.url()
            // Read on each call; a missing or unparsable value leaves every request untouched.
            val base = System.getProperty(TIKTOK_WEB_URL)?.let { HttpUrl.parse(it) }
            if (base == null || !(url.host() == "tiktok.com" || url.host().endsWith(".tiktok.com"))) {
                chain.proceed(request)
            } else {
                // Path, query and fragment are kept from url; only the place the request is sent
                // changes.
                val local = url.newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build()
                chain.proceed(request.newBuilder().url(local).build())
            }
        }
        .build()

    /** A GET of [url] with [headers]; throws on a network failure. */
    fun request(url: String, headers: Map<String, String>): Response {
        val builder = Request.Builder().url(url)
        headers.forEach { (name, value) -> builder.header(name, value) }
        // execute blocks the calling thread, and the caller owns the Response and must close it.
        return client.newCall(builder.build()).execute()
    }
}
