package com.privoto.likes.famous.fans.tiktok.booster.views

import com.google.gson.annotations.SerializedName

/** The JSON key of a bean field: Gson's own annotation. */
typealias JsonName = SerializedName
