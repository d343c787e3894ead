// Stand-in for Google Play services' Task: the result of an operation, with only the members the game calls.
package com.google.android.gms.tasks;

/**
 * The outcome of a Play services call; listeners hear it once it is complete.
 */
public abstract class Task<TResult> {
	public abstract boolean isSuccessful();

	public abstract boolean isCanceled();

	public abstract TResult getResult();

	public abstract Exception getException();

	public abstract Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener);
}
