/*
 * Holds a result together with the callback to run if it is cancelled, as an immutable value with
 * structural equality. equals and hashCode both use the result and the callback, and a null result
 * is allowed and hashes as 0.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CancellableResult {

	public CancellableResult(Object result, Function1<? super Throwable, Unit> onCancellation) {
		this.result = result;
		this.onCancellation = (Function1<Throwable, Unit>)onCancellation;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder("CompletedWithCancellation(result=");
		Object result = this.result;
		builder.append(result).append(", onCancellation=").append(this.onCancellation).append(')');
		String text = builder.toString();
		return text;
	}

	@Override
	public int hashCode() {
		Object result = this.result;
		// The result's hash times 31 plus the callback's hash: a null result with a callback
		// hashing to 7 gives 0 × 31 + 7 = 7.
		int hash = (result == null ? 0 : result.hashCode()) * 31;
		return this.onCancellation.hashCode() + hash;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof CancellableResult)) {
			return false;
		} else {
			CancellableResult that = (CancellableResult)other;
			if (!Intrinsics.areEqual(this.result, that.result)) {
				return false;
			} else {
				return Intrinsics.areEqual(this.onCancellation, that.onCancellation);
			}
		}
	}

  public final Object result;
  public final Function1<Throwable, Unit> onCancellation;
}
