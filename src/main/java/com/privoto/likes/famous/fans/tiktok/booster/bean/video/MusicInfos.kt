package com.privoto.likes.famous.fans.tiktok.booster.bean.video

/**
 * The musicInfos block of the older share-page JSON (see VideoData). The app reads none of its fields.
 */
class MusicInfos
