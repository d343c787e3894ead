/*
 * Ammunition kinds, each paired with a fixed integer code.
 */
package com.solnevan.c2.model.item;

public enum AmmoType {
	ARROW(1),
	BOLT(2),
	STAR(3);

	final int code;

	AmmoType(int code) {
		this.code = code;
	}

	public int getCode() {
		return code;
	}
}
