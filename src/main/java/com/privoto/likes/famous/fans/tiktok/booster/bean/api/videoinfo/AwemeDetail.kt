package com.privoto.likes.famous.fans.tiktok.booster.bean.api.videoinfo

/**
 * One entry of VideoDiggedJson.aweme_details. The app reads none of its fields.
 */
class AwemeDetail
