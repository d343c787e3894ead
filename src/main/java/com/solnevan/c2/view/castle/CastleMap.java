/*
 * A scene2d widget that draws the castle map in two passes. First, a ShapeRenderer fills the grid
 * blocks of each castle's regions with a colour chosen by the castle's status. Then the Batch
 * draws the castle sprite at each castle's own block. Block size is the widget size divided by the
 * grid span, recomputed every frame from state.regionGrid. localCoordinates holds the widget's
 * stage-space origin, which both passes use.
 */
package com.solnevan.c2.view.castle;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ui.Widget;
import com.solnevan.c2.State;
import com.solnevan.c2.model.castle.Castle;
import com.solnevan.c2.model.castle.CastleRegionBlock;
import com.solnevan.c2.model.castle.RegionGrid;
import com.solnevan.c2.sprite.Sprite;
import com.solnevan.c2.view.ViewContext;

import java.util.List;

public class CastleMap extends Widget {

	private State state;
	private ViewContext viewContext;

	/**
	 * Reused on every frame; draw sets it to the stage position of the widget's bottom-left corner
	 * before either pass.
	 */
	private Vector2 localCoordinates = new Vector2();
	private Sprite castleSprite;

	/**
	 * Same values as CastleUtil's scheduled, ready and ready-but-level-too-low colours, so the map
	 * matches the status cells.
	 */
	private Color scheduledColor = new Color(0xaa8800ff);
	private Color attackReadyColor = new Color(0x885500ff);
	private Color attackNearlyReadyColor = new Color(0xaa3300ff);

	public CastleMap(State state, ViewContext viewContext) {
		this.state = state;
		this.viewContext = viewContext;

		// Looked up once at construction, and every castle icon uses this one sprite.
		castleSprite = state.sprites.terrainSpritesheet.getSprite(state.castleManager.getCastleSpriteName());
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);

		// Ending the batch flushes its sprites before the shape renderer draws, so the order of
		// drawing is kept and the two renderers are never active at once.
		batch.end();

		// Sharing the batch's projection lets the shape rectangles and the sprites use the same
		// stage coordinates.
		viewContext.shapeRenderer.setProjectionMatrix(batch.getProjectionMatrix());

		localCoordinates.set(0, 0);
		localToStageCoordinates(localCoordinates);

		renderMap();

		batch.begin();
		// Resets the tint so that castle icons are drawn in their own colours.
		batch.setColor(Color.WHITE);

		renderCastleIcons(batch);

		// force batch to render
		batch.flush();
	}

	/**
	 * The passes run in a fixed order and later passes paint over earlier ones, so a castle that
	 * matches several states ends up in the colour of the last matching pass; for example, a
	 * castle that is both locked and conquered ends up green. The final pass skips any castle that
	 * has one of the four flags, so it never overwrites them.
	 */
	private void renderMap() {
		RegionGrid grid = state.regionGrid;
		int gridOriginX = grid.getOriginCol();
		int gridOriginY = grid.getOriginRow();
		int gridMaxX = grid.getMaxCol();
		int gridMaxY = grid.getMaxRow();
		int gridWidth = gridMaxX - gridOriginX;
		int gridHeight = gridMaxY - gridOriginY;

		int canvasWidth = (int) getWidth();
		int canvasHeight = (int) getHeight();

		// Integer division, so leftover pixels stay unfilled: a span of 10 columns on a 580-px
		// width gives 58-px blocks. A span of zero columns or rows throws ArithmeticException.
		int blockWidth = canvasWidth / gridWidth;
		int blockHeight = canvasHeight / gridHeight;

		// Splits ready castles into the two passes below, depending on whether this level reaches
		// the castle's required level.
		int unlockedMonsterLevel =  state.monsterTypeManager.getMaxUnlockedLevel();

		List<Castle> castles = state.castleManager.getCastles();
		int castlesSize = castles.size();

		// Castles behind veils of darkness.
		viewContext.shapeRenderer.setColor(Color.GRAY);
		for (int i = 0; i < castlesSize; i++) {
			Castle castle = castles.get(i);
			if (castle.isCastleRegionLocked()) {
				renderCastleRegions(castle, blockWidth, blockHeight);
			}
		}

		// Conquered castles.
		viewContext.shapeRenderer.setColor(Color.GREEN);
		for (int i = 0; i < castlesSize; i++) {
			Castle castle = castles.get(i);
			if (castle.isConquered()) {
				renderCastleRegions(castle, blockWidth, blockHeight);
			}
		}

		// Scheduled castles.
		viewContext.shapeRenderer.setColor(scheduledColor);
		for (int i = 0; i < castlesSize; i++) {
			Castle castle = castles.get(i);
			if (castle.isAttackScheduled()) {
				renderCastleRegions(castle, blockWidth, blockHeight);
			}
		}

		// Ready for attack.
		viewContext.shapeRenderer.setColor(attackReadyColor);
		for (int i = 0; i < castlesSize; i++) {
			Castle castle = castles.get(i);
			// This pass takes castles that are ready and whose required level is already unlocked.
			if (!castle.isCastleReadyForAttack()) {
				continue;
			}
			if (unlockedMonsterLevel < castle.getRequiredMonsterLevel()) {
				continue;
			}
			renderCastleRegions(castle, blockWidth, blockHeight);
		}

		// Nearly ready for attack.
		viewContext.shapeRenderer.setColor(attackNearlyReadyColor);
		for (int i = 0; i < castlesSize; i++) {
			Castle castle = castles.get(i);
			if (!castle.isCastleReadyForAttack()) {
				continue;
			}
			// This pass takes castles that are ready but whose required level is above the
			// unlocked level.
			if (unlockedMonsterLevel >= castle.getRequiredMonsterLevel()) {
				continue;
			}
			renderCastleRegions(castle, blockWidth, blockHeight);
		}

		// All other castles.
		viewContext.shapeRenderer.setColor(Color.WHITE);
		for (int i = 0; i < castlesSize; i++) {
			Castle castle = castles.get(i);
			if (castle.isCastleReadyForAttack() || castle.isCastleRegionLocked()
					|| castle.isAttackScheduled() || castle.isConquered()) {
				continue;
			}
			renderCastleRegions(castle, blockWidth, blockHeight);
		}
	}

	/**
	 * The fill colour is whatever renderMap set last. Each block becomes a rectangle offset from
	 * the grid origin and inset by 1 px on every side, leaving a 2-px gap between neighbours. For
	 * example, with blockWidth 58, column 3 and origin column 0, x is 174 + 1 and the width is 56.
	 * Each rectangle has its own begin/end pair.
	 */
	private void renderCastleRegions(Castle castle, int blockWidth, int blockHeight) {
		List<CastleRegionBlock> blocks = castle.getRegionBlocks();
		RegionGrid grid = state.regionGrid;
		int gridOriginX = grid.getOriginCol();
		int gridOriginY = grid.getOriginRow();
		for (int i = 0; i < blocks.size(); i++) {
			CastleRegionBlock block = blocks.get(i);
			int blockX = blockWidth * (block.getBlockCol() - gridOriginX);
			int blockY = blockHeight * (block.getBlockRow() - gridOriginY);

			this.viewContext.shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
			this.viewContext.shapeRenderer.rect(
					localCoordinates.x + blockX + 1,
					localCoordinates.y + blockY + 1,
					blockWidth - 2,
					blockHeight - 2);
			this.viewContext.shapeRenderer.end();
		}
	}

	private void renderCastleIcons(Batch batch) {
		RegionGrid grid = state.regionGrid;
		int gridOriginX = grid.getOriginCol();
		int gridOriginY = grid.getOriginRow();
		int gridMaxX = grid.getMaxCol();
		int gridMaxY = grid.getMaxRow();
		int gridWidth = gridMaxX - gridOriginX;
		int gridHeight = gridMaxY - gridOriginY;

		int canvasWidth = (int) getWidth();
		int canvasHeight = (int) getHeight();

		int blockWidth = canvasWidth / gridWidth;
		int blockHeight = canvasHeight / gridHeight;

		List<Castle> castles = state.castleManager.getCastles();
		int castlesSize = castles.size();

		for (int i = 0; i < castlesSize; i++) {
			Castle castle = castles.get(i);
			renderCastleIcon(batch, castle, blockWidth, blockHeight);
		}
	}

	/**
	 * The icon is placed 2 px inside the bottom-left corner of the castle's own block at a fixed
	 * 34 by 34 size, whatever the block size.
	 */
	private void renderCastleIcon(Batch batch, Castle castle, int blockWidth, int blockHeight) {
		int castleBlockX = castle.getCastleBlockCol();
		int castleBlockY = castle.getCastleBlockRow();

		RegionGrid grid = state.regionGrid;
		int gridOriginX = grid.getOriginCol();
		int gridOriginY = grid.getOriginRow();

		int blockX = blockWidth * (castleBlockX - gridOriginX);
		int blockY = blockHeight * (castleBlockY - gridOriginY);

		int canvasX = blockX;
		int canvasY = blockY;

		float castleX = localCoordinates.x + canvasX;
		float castleY = localCoordinates.y + canvasY;

		TextureRegion castleTexture = castleSprite.getTextureRegion();

		batch.draw(castleTexture, castleX + 2, castleY + 2, 34, 34);
	}

}
