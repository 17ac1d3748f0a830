/*
 * Resumes a suspended coroutine with Unit when run. resumeUndispatched continues the coroutine on
 * the thread running this runnable instead of dispatching again, with resumeTarget naming the
 * dispatcher that does the running.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import kotlin.Unit;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CoroutineDispatcher;

public final class ResumeRunnable implements Runnable {

	public ResumeRunnable(CoroutineDispatcher resumeTarget, CancellableContinuation<? super Unit> continuation) {
		this.resumeTarget = resumeTarget;
		this.continuation = (CancellableContinuation<Unit>) continuation;
	}

	@Override
	public void run() {
		CancellableContinuation<Unit> target = this.continuation;
		Unit unit = Unit.INSTANCE;
		target.resumeUndispatched(resumeTarget, unit);
	}


	public final CoroutineDispatcher resumeTarget;
	public final CancellableContinuation<Unit> continuation;
}
