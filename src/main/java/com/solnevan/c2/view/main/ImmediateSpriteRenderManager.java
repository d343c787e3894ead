/*
 * A SpriteRenderManager that draws each sprite the moment it is registered, with no collecting or
 * sorting, so the draw order is simply the call order. resetForFrame must run first in each frame
 * to store the batch that the register methods draw into, and renderSprites does nothing. One
 * SpriteReference is reused for every sprite, which works because each is drawn before the next
 * register call.
 */
package com.solnevan.c2.view.main;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.solnevan.c2.sprite.AnimatedSprite;
import com.solnevan.c2.sprite.Sprite;

public class ImmediateSpriteRenderManager implements SpriteRenderManager {

    /**
     * Set by resetForFrame; every register method draws into whichever batch was stored last.
     */
    private Batch batch;

    private SpriteReference singleSpriteReference;

    public ImmediateSpriteRenderManager() {
        this.singleSpriteReference = new SpriteReference();
    }

    @Override
    public void resetForFrame(Batch batch) {
        this.batch = batch;
    }

    /**
     * Clears the shared reference before each use so that values from the previous sprite do not
     * carry over.
     */
    public SpriteReference getSpriteReference() {
        this.singleSpriteReference.resetSpriteReferenceForFrame();
        return this.singleSpriteReference;
    }

    @Override
    public void registerSprite(Sprite sprite, int worldX, int worldY, int canvasX, int canvasY, boolean alpha) {
        if (sprite == null) {
            return;
        }

        SpriteReference spriteReference = getSpriteReference();
        // The distance is fixed at 0.0 and the world coordinates are ignored, since nothing here
        // is ordered by depth.
        spriteReference.setValues(sprite, 0.0, canvasX, canvasY, alpha);
        spriteReference.renderSprite(this.batch);
    }

    @Override
    public void registerLargeSprite(Sprite sprite, int worldX, int worldY, int canvasX, int canvasY, boolean alpha) {
        if (sprite == null) {
            return;
        }

        SpriteReference spriteReference = getSpriteReference();
        spriteReference.setValues(sprite, 0.0, canvasX, canvasY, alpha, true);
        spriteReference.renderSprite(this.batch);
    }

    @Override
    public void registerOffsetSprite(Sprite sprite, int worldX, int worldY, int canvasX, int canvasY, boolean alpha) {
        if (sprite == null) {
            return;
        }

        SpriteReference spriteReference = getSpriteReference();
        // No distance offset is set because ordering does not apply, which makes this behave
        // exactly like registerSprite.
        spriteReference.setValues(sprite, 0.0, canvasX, canvasY, alpha);
        spriteReference.renderSprite(this.batch);
    }

    @Override
    public void registerAnimatedSprite(AnimatedSprite animatedSprite, int frameIndex, int worldX, int worldY, int canvasX, int canvasY, boolean alpha) {
        if (animatedSprite == null) {
            return;
        }

        SpriteReference spriteReference = getSpriteReference();
        // Draws the single frame given by frameIndex at the canvas position, the same way as the
        // static-sprite variants.
        spriteReference.setAnimatedValues(animatedSprite, frameIndex, 0.0, canvasX, canvasY, alpha);
        spriteReference.renderSprite(this.batch);
    }

    @Override
    public void registerOffsetAnimatedSprite(AnimatedSprite animatedSprite, int frameIndex, int worldX, int worldY, int canvasX, int canvasY, boolean alpha) {
        if (animatedSprite == null) {
            return;
        }

        SpriteReference spriteReference = getSpriteReference();
        spriteReference.setAnimatedValues(animatedSprite, frameIndex, 0.0, canvasX, canvasY, alpha);
        spriteReference.renderSprite(this.batch);
    }

    @Override
    public void renderSprites(Batch batch) {
        // do nothing here, as we are doing this immediate
    }
}
