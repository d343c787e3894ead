/*
 * Holds a sprite with a position that starts at random and drifts on each updatePosition call.
 */
package com.solnevan.c2.view.partyCreation;

import com.solnevan.c2.sprite.Sprite;
import com.solnevan.c2.util.Rand;

public class SpritePair {
	public Sprite sprite;
	public float x;
	public float y;

	public SpritePair(Sprite sprite) {
		this.sprite = sprite;
		this.x = Rand.randomInt(1024);
		this.y = Rand.randomInt(718);
	}

	/**
	 * x moves right 3 and wraps at 1024 to 0; y steps 1 up or down or stays, by Rand, wrapping
	 * between 0 and 718.
	 */
	public void updatePosition() {
		x += 3;
		if (x >= 1024) {
			x = 0;
		}

		int direction = Rand.randomInt(3);
		if (direction == 0) {
			y -= 1;
			if (y < 0) {
				y = 718;
			}
		} else if (direction == 1) {
			y += 1;
			if (y >= 718) {
				y = 0;
			}
		}
	}
}
