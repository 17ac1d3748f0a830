package com.privoto.likes.famous.fans.tiktok.booster.views;

import androidx.annotation.Nullable;

/**
 * Returns null when no item is made for the request.
 */
public interface ItemFactory {

    @Nullable
    ListItem create(RequestContext requestContext, RequestParams requestParams);
}
