package com.privoto.likes.famous.fans.tiktok.booster.views;

/**
 * A listener AppOpenAdManagerImp may be given for its app-open ads.
 */
public abstract class AdStatusListener extends AbstractOperation {
}
