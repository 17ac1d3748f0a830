/*
 * Supplies the calling thread's ThreadLocalRandom as the platform Random, so each thread gets its
 * own generator without contention.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;
import kotlin.jvm.internal.Intrinsics;

public final class ThreadLocalRandomSource extends PlatformRandom {

	@Override
	public Random getRandom() {
		ThreadLocalRandom random = ThreadLocalRandom.current();
		Intrinsics.checkNotNullExpressionValue(random, "ThreadLocalRandom.current()");
		return random;
	}
}
