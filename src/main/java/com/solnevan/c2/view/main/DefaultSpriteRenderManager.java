/*
 * Collects the sprites registered during a frame into a reusable pool of SpriteReference objects,
 * each tagged with its distance from a camera point, then sorts them by distance and draws them
 * farthest first. Calls must come in order each frame: resetForFrame recomputes the camera point
 * and marks the pool empty, the register methods fill entries, and renderSprites sorts and draws.
 * Pool entries past spriteListSize are kept rather than removed, so once the pool has grown to a
 * frame's sprite count, later frames allocate no new references.
 */
package com.solnevan.c2.view.main;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.solnevan.c2.State;
import com.solnevan.c2.model.position.Vector2D;
import com.solnevan.c2.sprite.AnimatedSprite;
import com.solnevan.c2.sprite.Sprite;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class DefaultSpriteRenderManager implements SpriteRenderManager {

    private State state;

    private Vector2D cameraPosition;
    /**
     * Grows to the largest sprite count seen in any frame and is never shrunk; only the first
     * spriteListSize entries belong to the current frame.
     */
    private List<SpriteReference> spriteReferences;
    private int spriteListSize;

    private Comparator<SpriteReference> referenceComparator;

    public DefaultSpriteRenderManager(State state) {
        this.state = state;

        this.cameraPosition = new Vector2D();
        this.spriteReferences = new ArrayList<SpriteReference>();
        this.spriteListSize = 0;

        // Compares by sign instead of casting the difference to int, because a cast would turn
        // small fractional gaps such as the 0.1 offset into 0 and make those sprites compare as
        // equal.
        this.referenceComparator = new Comparator<SpriteReference>() {
            @Override
            public int compare(SpriteReference o1, SpriteReference o2) {
                double distanceDiff = o1.getDistance() - o2.getDistance();

                return (distanceDiff > 0) ? 1 : (distanceDiff < 0) ? -1 : 0;
            }
        };
    }

    @Override
    public void resetForFrame(Batch batch) {
        this.spriteListSize = 0;

        float spriteCount = this.spriteReferences.size();
        // Resets every pooled entry, including ones that were not used in the last frame.
        for (int spriteIndex = 0; spriteIndex < spriteCount; spriteIndex++) {
            this.spriteReferences.get(spriteIndex).resetSpriteReferenceForFrame();
        }

        // The camera point is a fixed canvas coordinate projected back into world or level space,
        // depending on state.worldActive, so it lies in the same space as the worldX and worldY
        // passed to the register methods.
        int playerCanvasX = 370;
        int playerCanvasY = -840;
        int playerX;
        int playerY;
        if (this.state.worldActive) {
            playerX = this.state.projection.canvasToWorldX(playerCanvasX, playerCanvasY);
            playerY = this.state.projection.canvasToWorldY(playerCanvasX, playerCanvasY);
        } else {
            playerX = this.state.projection.canvasToLevelX(playerCanvasX, playerCanvasY);
            playerY = this.state.projection.canvasToLevelY(playerCanvasX, playerCanvasY);
        }

        this.cameraPosition.setVectorXY(playerX, playerY);
    }

    /**
     * Hands out the next pool entry, adding a new one only when every existing entry is already in
     * use; for example, with 3 pooled entries and spriteListSize 3, the next call adds a fourth
     * entry and spriteListSize becomes 4.
     */
    private SpriteReference getAvailableSpriteReference() {
        SpriteReference spriteReference;

        if (this.spriteListSize >= this.spriteReferences.size()) {
            spriteReference = new SpriteReference();
            this.spriteReferences.add(spriteReference);
        } else {
            spriteReference = this.spriteReferences.get(this.spriteListSize);
        }
        this.spriteListSize++;

        return spriteReference;
    }

    @Override
    public void registerSprite(Sprite sprite, int worldX, int worldY, int canvasX, int canvasY, boolean alpha) {
        if (sprite == null) {
            return;
        }

        // Null sprites are skipped without taking a pool entry; world coordinates only feed the
        // distance, while canvas coordinates are stored for drawing.
        double distance = this.cameraPosition.getDistanceXY(worldX, worldY);
        SpriteReference spriteReference = getAvailableSpriteReference();
        spriteReference.setValues(sprite, distance, canvasX, canvasY, alpha);
    }

    @Override
    public void registerLargeSprite(Sprite sprite, int worldX, int worldY, int canvasX, int canvasY, boolean alpha) {
        if (sprite == null) {
            return;
        }

        double distance = this.cameraPosition.getDistanceXY(worldX, worldY);
        SpriteReference spriteReference = getAvailableSpriteReference();
        spriteReference.setValues(sprite, distance, canvasX, canvasY, alpha, true);
    }

    @Override
    public void registerOffsetSprite(Sprite sprite, int worldX, int worldY, int canvasX, int canvasY, boolean alpha) {
        if (sprite == null) {
            return;
        }

        double distance = this.cameraPosition.getDistanceXY(worldX, worldY);
        SpriteReference spriteReference = getAvailableSpriteReference();
        spriteReference.setValues(sprite, distance, canvasX, canvasY, alpha);
        // Differs from registerSprite only in the 0.1 distance offset set on the reference.
        spriteReference.setDistanceOffset(0.1);
    }

    @Override
    public void registerAnimatedSprite(AnimatedSprite animatedSprite, int frameIndex, int worldX, int worldY, int canvasX, int canvasY, boolean alpha) {
        if (animatedSprite == null) {
            return;
        }

        double distance = this.cameraPosition.getDistanceXY(worldX, worldY);
        SpriteReference spriteReference = getAvailableSpriteReference();
        spriteReference.setAnimatedValues(animatedSprite, frameIndex, distance, canvasX, canvasY, alpha);
    }

    @Override
    public void registerOffsetAnimatedSprite(AnimatedSprite animatedSprite, int frameIndex, int worldX, int worldY, int canvasX, int canvasY, boolean alpha) {
        if (animatedSprite == null) {
            return;
        }

        double distance = this.cameraPosition.getDistanceXY(worldX, worldY);
        SpriteReference spriteReference = getAvailableSpriteReference();
        spriteReference.setAnimatedValues(animatedSprite, frameIndex, distance, canvasX, canvasY, alpha);
        spriteReference.setDistanceOffset(0.1);
    }

    private void sortByDistance() {
        if (this.spriteListSize >= 2) {
            // Collections.sort is stable, so sprites at equal distances keep their registration
            // order.
            Collections.sort(this.spriteReferences, this.referenceComparator);
        }
    }

    @Override
    public void renderSprites(Batch batch) {
        sortByDistance();
        // Walks from the end of the ascending order to the start, so farther sprites are drawn
        // first and nearer ones are painted over them.
        for (int spriteIndex = this.spriteListSize-1; spriteIndex >= 0; spriteIndex--) {
            this.spriteReferences.get(spriteIndex).renderSprite(batch);
        }
    }
}
