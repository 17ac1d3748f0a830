package com.privoto.likes.famous.fans.tiktok.booster.views;

import java.util.concurrent.atomic.AtomicReference;

/** The errors gathered by an operator, combined and ended through ExceptionHelper (RxJava's internal AtomicThrowable). */
public final class AtomicThrowable extends AtomicReference<Throwable> {
}
