/*
 * Collects the sprites to draw in one frame, orders them by tile distance from a camera reference
 * tile, and draws them from far to near so that nearer sprites cover farther ones. Each frame,
 * resetForFrame clears the pooled references and recomputes the camera tile. The register methods
 * then fill references with each sprite's distance, and renderSprites sorts and draws them.
 * References live in spriteReferences and are reused across frames, while spriteListSize counts
 * how many are in use this frame.
 */
package com.solnevan.c2.view.main.common;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.solnevan.c2.State;
import com.solnevan.c2.sprite.Sprite;
import com.solnevan.c2.util.Fast;

import java.util.Comparator;

public class SpriteRenderManager {
	private final State state;

	private final Vector2 cameraPosition = new Vector2();

	private final Array<SpriteReference> spriteReferences = new Array<>();
	/**
	 * Number of pooled references filled this frame; entries at this index and beyond are
	 * inactive.
	 */
	private int spriteListSize = 0;

	/**
	 * Returns the sign instead of casting the float difference, which would truncate small gaps
	 * such as -0.1 to 0; the order is ascending by distance.
	 */
	private final Comparator<SpriteReference> referenceComparator = (SpriteReference o1, SpriteReference o2) -> {
		float distanceDifference = o1.getDistance() - o2.getDistance();
		if (distanceDifference > 0) {
			return 1;
		} else if (distanceDifference < 0) {
			return -1;
		} else {
			return 0;
		}
	};

	public SpriteRenderManager(State state) {
		this.state = state;
	}

	public void resetForFrame() {
		spriteListSize = 0;
		for (int index = 0; index < spriteReferences.size; index++) {
			spriteReferences.get(index).resetSpriteReferenceForFrame();
		}

		int cameraTileX;
		int cameraTileY;
		// The fixed canvas point (370, -840) is converted to a tile using world-map or level
		// coordinates, depending on which mode is active.
		if (state.getGameWorld().worldActive) {
			cameraTileX = state.projection.canvasToWorldX(370, -840);
			cameraTileY = state.projection.canvasToWorldY(370, -840);
		} else {
			cameraTileX = state.projection.canvasToLevelX(370, -840);
			cameraTileY = state.projection.canvasToLevelY(370, -840);
		}
		cameraPosition.set(cameraTileX, cameraTileY);
	}

	private SpriteReference getAvailableSpriteReference() {
		SpriteReference spriteReference;
		// The pool grows only when every existing reference is in use; otherwise the next slot is
		// reused, and the pool never shrinks.
		if (spriteListSize >= spriteReferences.size) {
			spriteReference = new SpriteReference();
			spriteReferences.add(spriteReference);
		} else {
			spriteReference = spriteReferences.get(spriteListSize);
		}
		++spriteListSize;
		return spriteReference;
	}

	public void registerSprite(Sprite sprite, int tileX, int tileY, float canvasX, float canvasY, boolean alpha) {
		if (sprite == null) {
			return;
		}

		// Distance is measured between tile coordinates, not canvas coordinates, so sprites on the
		// same tile tie.
		float distance = Fast.dist(cameraPosition.x, cameraPosition.y, tileX, tileY);

		SpriteReference spriteReference = getAvailableSpriteReference();
		spriteReference.setValues(sprite, distance, canvasX, canvasY, alpha);
	}

	public void registerLargeSprite(Sprite sprite, int tileX, int tileY, float canvasX, float canvasY, boolean alpha) {
		if (sprite == null) {
			return;
		}

		float distance = Fast.dist(cameraPosition.x, cameraPosition.y, tileX, tileY);

		SpriteReference spriteReference = getAvailableSpriteReference();
		spriteReference.setValues(sprite, distance, canvasX, canvasY, alpha, true);
	}

	public void registerOffsetSprite(Sprite sprite, int tileX, int tileY, float canvasX, float canvasY, boolean alpha) {
		if (sprite == null) {
			return;
		}
		float distance = Fast.dist(cameraPosition.x, cameraPosition.y, tileX, tileY);

		SpriteReference spriteReference = getAvailableSpriteReference();
		spriteReference.setValues(sprite, distance, canvasX, canvasY, alpha);
		// The 0.1 offset makes this sprite sort as nearer than a plain sprite on the same tile, so
		// it is drawn after it and on top.
		spriteReference.setDistanceOffset(0.1f);
	}

	public void registerAnimatedSprite(Sprite sprite, int frameIndex, int tileX, int tileY, float canvasX, float canvasY, boolean alpha) {
		if (sprite == null) {
			return;
		}
		float distance = Fast.dist(cameraPosition.x, cameraPosition.y, tileX, tileY);

		SpriteReference spriteReference = getAvailableSpriteReference();
		spriteReference.setAnimatedValues(sprite, frameIndex, distance, canvasX, canvasY, alpha);
	}

	public void registerOffsetAnimatedSprite(Sprite sprite, int frameIndex, int tileX, int tileY, float canvasX, float canvasY, boolean alpha) {
		if (sprite == null) {
			return;
		}
		float distance = Fast.dist(cameraPosition.x, cameraPosition.y, tileX, tileY);

		SpriteReference spriteReference = getAvailableSpriteReference();
		spriteReference.setAnimatedValues(sprite, frameIndex, distance, canvasX, canvasY, alpha);
		spriteReference.setDistanceOffset(0.1f);
	}

	private void sortByDistance() {
		if (spriteListSize < 2) {
			return; // no need to sort anything
		}
		// The whole array is sorted, including inactive references, which stay at the end because
		// reset gave them a distance of 100000.
		spriteReferences.sort(referenceComparator);
	}

	public void renderSprites(Batch canvasBatch) {
		sortByDistance(); // closest first; drawn in reverse so the furthest sprites are drawn first

		float projectionZoom = state.projection.getZoom();
		// Only the first spriteListSize entries are active, and walking them backwards draws the
		// farthest one first.
		for (int spriteIndex = spriteListSize - 1; spriteIndex >= 0; spriteIndex--) {
			SpriteReference spriteReference = spriteReferences.get(spriteIndex);
			spriteReference.renderSprite(canvasBatch, projectionZoom);
		}
	}
}
