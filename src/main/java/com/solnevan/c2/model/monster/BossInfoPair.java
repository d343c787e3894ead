/*
 * Immutable pairing of a sprite file name with a boss display name, both set once in the
 * constructor.
 */
package com.solnevan.c2.model.monster;

public class BossInfoPair {

	private final String spriteName;
	private final String bossName;

	public BossInfoPair(String spriteName, String bossName) {
		this.spriteName = spriteName;
		this.bossName = bossName;
	}

	public String getSpriteName() {
		return spriteName;
	}

	public String getBossName() {
		return bossName;
	}
}
