/*
 * Pairs InitialProps and PageProps under one object, both declared non-null.
 */
package com.privoto.likes.famous.fans.tiktok.booster.bean.user

data class Props(
    val initialProps: InitialProps,
    val pageProps: PageProps
)
