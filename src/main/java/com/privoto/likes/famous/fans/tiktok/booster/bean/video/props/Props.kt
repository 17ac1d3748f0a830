/*
 * Starts the chain Props, PageProps, ItemInfo, ItemStruct, Video, where each link except the last
 * is nullable.
 */
package com.privoto.likes.famous.fans.tiktok.booster.bean.video.props

data class Props(
    val pageProps: PageProps?
)
