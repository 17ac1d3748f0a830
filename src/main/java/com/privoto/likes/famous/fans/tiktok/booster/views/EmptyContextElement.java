/*
 * Coroutine context element carrying no data of its own, registered under one shared static key.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class EmptyContextElement extends AbstractCoroutineContextElement {

    public static final class Key implements CoroutineContext.Key<EmptyContextElement> {
        public Key(DefaultConstructorMarker marker) {
        }

    }

    /**
     * Coroutine contexts hold one element per key, so adding a second EmptyContextElement replaces
     * the first.
     */
    public static final EmptyContextElement.Key key = (new EmptyContextElement.Key(null));

    public EmptyContextElement() {
        super(key);
    }

}
