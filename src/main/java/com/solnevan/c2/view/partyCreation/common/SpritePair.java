/*
 * Holds one sprite with its screen position and a vertical drift counter. Each updatePosition call
 * moves the sprite 2 pixels right and wraps it to the left edge. On some calls it also nudges the
 * sprite up or down while the counter runs toward zero, and then a new counter is drawn.
 */
package com.solnevan.c2.view.partyCreation.common;

import com.badlogic.gdx.Gdx;
import com.solnevan.c2.sprite.Sprite;
import com.solnevan.c2.util.Rand;

public class SpritePair {
    public final Sprite sprite;

    public float x;
    public float y;
    public int movementDirection;

    public SpritePair(Sprite sprite) {
        this.sprite = sprite;

        this.x = Rand.randomInt(Gdx.graphics.getWidth());
        // Adds 20 to a value whose bound is the height minus 40, keeping the start off the bottom
        // 20 pixels.
        this.y = Rand.randomInt(Gdx.graphics.getHeight() - 40) + 20;
        this.movementDirection = Rand.randomInt(101) - 50;
    }

    public void updatePosition(int screenWidth, int screenHeight) {
        this.x += 2;
        if (this.x >= screenWidth) {
            this.x = 0;
        }

        // Example: with a counter of -3, three calls count it up to 0, and each of them may raise
        // y by 0.33, at most 0.99 in total. The fourth call draws a new counter and does not move
        // y.
        if (this.movementDirection < 0) {
            this.movementDirection++;

            if (Rand.randomInt(2) == 0) {
                this.y += 0.33f;
                if (this.y >= screenHeight) {
                    this.y = 0;
                }
            }
        } else if (this.movementDirection > 0) {
            this.movementDirection--;

            if (Rand.randomInt(2) == 0) {
                this.y -= 0.33f;
                if (this.y < 0) {
                    this.y = screenHeight;
                }
            }
        } else {
            this.movementDirection = Rand.randomInt(101) - 50;
        }
    }
}
