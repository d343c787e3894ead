// Stand-in for Google Play Games v2's AnnotatedData: a loaded value.
package com.google.android.gms.games;

/**
 * Data returned by a load call.
 */
public class AnnotatedData<T> {
	private final T data;

	public AnnotatedData(T data) {
		this.data = data;
	}

	public T get() {
		return data;
	}
}
