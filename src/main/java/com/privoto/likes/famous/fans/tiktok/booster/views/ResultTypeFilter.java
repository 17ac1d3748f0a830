/*
 * A shared one-argument function that passes a coroutine context element through if it is a
 * ThreadContextElement and maps anything else to null, which suits filtering a context's elements.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.ThreadContextElement;

public final class ResultTypeFilter extends Lambda implements Function1 {

	@Override
	public Object invoke(Object p1) {
		CoroutineContext.Element element = (CoroutineContext.Element)p1;
		return element instanceof ThreadContextElement ? (ThreadContextElement)element : null;
	}

	public ResultTypeFilter() {
		super(1);
	}

  public static final ResultTypeFilter INSTANCE = new ResultTypeFilter();
}
