package com.privoto.likes.famous.fans.tiktok.booster.views;

import java.util.ListIterator;

/**
 * Works through an iterator, which allows removal or replacement during the walk.
 */
public interface ListProcessor {

    void process(ListIterator<ListItem> listIterator);
}
