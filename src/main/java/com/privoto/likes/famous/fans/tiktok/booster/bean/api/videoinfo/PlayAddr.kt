package com.privoto.likes.famous.fans.tiktok.booster.bean.api.videoinfo

/**
 * The play_addr block of a Video. The app reads none of its fields.
 */
class PlayAddr
