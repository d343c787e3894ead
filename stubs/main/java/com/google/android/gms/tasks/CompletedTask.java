// Stand-in for Google Play services' finished Tasks: a Task that already holds its result or its failure.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

/**
 * A Task that is complete from the start: successful with a result, or failed with an exception.
 * Listeners run at once on the calling thread, or, with onMainLooper, are posted to the main
 * Looper as the real SDK does.
 */
public class CompletedTask<TResult> extends Task<TResult> {
	private final TResult result;
	private final Exception exception;
	private final boolean onMainLooper;

	/**
	 * A null exception makes a successful task.
	 */
	public CompletedTask(TResult result, Exception exception, boolean onMainLooper) {
		this.result = result;
		this.exception = exception;
		this.onMainLooper = onMainLooper;
	}

	@Override
	public boolean isSuccessful() {
		return exception == null;
	}

	@Override
	public boolean isCanceled() {
		return false;
	}

	@Override
	public TResult getResult() {
		return result;
	}

	@Override
	public Exception getException() {
		return exception;
	}

	@Override
	public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
		if (onMainLooper) {
			new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(this));
		} else {
			listener.onComplete(this);
		}
		return this;
	}
}
