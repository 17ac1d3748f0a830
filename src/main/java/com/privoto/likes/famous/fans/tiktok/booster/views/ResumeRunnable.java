package com.privoto.likes.famous.fans.tiktok.booster.views;

public final class ResumeRunnable implements Runnable {

	public ResumeRunnable(CoroutineDispatcher resumeTarget, ResumableContinuation<? super Unit> continuation) {
		this.resumeTarget = resumeTarget;
		this.continuation = (ResumableContinuation<Unit>) continuation;
	}

	@Override
	public void run() {
		ResumableContinuation<Unit> target = this.continuation;
		Unit unit = Unit.INSTANCE;
		// Passes Unit to the continuation together with the dispatcher it should resume on.
		target.resumeOn(resumeTarget, unit);
	}


	public final CoroutineDispatcher resumeTarget;
	public final ResumableContinuation<Unit> continuation;
}
