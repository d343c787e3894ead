/*
 * Holds the shared game State and hands out whichever World is stored as the current one.
 */
package com.solnevan.c2.model.world;

import com.solnevan.c2.State;

public class WorldManager {

	private World world;
	private World challengeWorld;
	private World currentWorld;
	private final State state;

	public WorldManager(State state) {
		this.state = state;
	}

	public World getCurrentWorld() {
		return this.currentWorld;
	}

}
