package com.solnevan.c2.view.castle.common;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ui.Widget;
import com.solnevan.c2.State;
import com.solnevan.c2.model.castle.Castle;
import com.solnevan.c2.model.castle.CastleRegionBlock;
import com.solnevan.c2.model.castle.RegionGrid;
import com.solnevan.c2.model.dungeon.Dungeon;
import com.solnevan.c2.model.gameWorld.GameWorld;
import com.solnevan.c2.model.world.World;
import com.solnevan.c2.model.world.WorldUtil;
import com.solnevan.c2.sprite.StaticSprite;
import com.solnevan.c2.view.ViewContext;

import java.util.List;

/**
 * Map of castles.
 * It shows the party location relative to surrounding castles and the location of the castle icons.
 *
 * It shows the unlocked/locked areas.
 * It uses color coding for the status of the castles (ready for attack, conquered, scheduled, etc.).
 */
public class CastleMap extends Widget {

	/**
	 * This is the overall (unscaled) size of the map.
	 */
	private static final int SIZE = 600;

	/**
	 * Stage coordinates of the widget's local origin, used to offset everything that is rendered.
	 */
	private final Vector2 localCoordinates = new Vector2();

	/**
	 * Castle attack scheduled color.
	 */
	private final Color scheduledColor = new Color(0xAA8800FF);

	/**
	 * Castle attack ready color.
	 */
	private final Color attackReadyColor = new Color(0x885500FF);

	/**
	 * Castle ready for attack, but the required monster level is not yet unlocked.
	 */
	private final Color attackNearlyReadyColor = new Color(0xAA3300FF);

	/**
	 * State of the game.
	 */
	private final State state;

	/**
	 * View context (data and helpers for the view).
	 */
	private final ViewContext viewContext;

	/**
	 * The castle tile sprite (the icon).
	 */
	private final StaticSprite castleSprite;

	/**
	 * Constructor.
	 * @param state data for the game
	 * @param viewContext view-specific data (and helpers)
	 */
	public CastleMap(State state, ViewContext viewContext) {
		this.state = state;
		this.viewContext = viewContext;

		// Looked up once here and reused for every castle icon on every frame.
		this.castleSprite = state.sprites.terrainSpritesheet.getSprite("L2_Terrain087.PNG");
	}

	/**
	 * Draw the map.
	 * The batch is ended while the map is rendered with the ShapeRenderer, then begun again to render the icons on top of the map.
	 * @param batch The scene2d Actor/Widget batch (used to render other sprites/textures besides shapes).
	 * @param parentAlpha alpha of the parent.
	 */
	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);

		// ShapeRenderer and Batch cannot both be active at once. Ending the batch flushes the
		// sprites drawn so far, so the map shapes land on top of them. The batch is begun again
		// below so the icons land on top of the shapes.
		batch.end();

		// Shapes use the batch's projection so they line up with sprites in the same stage
		// coordinates.
		viewContext.shapeRenderer.setProjectionMatrix(batch.getProjectionMatrix());
		// localToStageCoordinates converts the vector in place. Without this reset, the offset
		// would keep adding up from frame to frame.
		localCoordinates.set(0, 0);
		localToStageCoordinates(localCoordinates);

		renderMap();

		batch.begin();
		// The batch color tints every texture drawn. White keeps the icons in their own colors.
		batch.setColor(Color.WHITE);
		renderCastleIcons(batch);
		if (state.getGameWorld().viewSettings.isChallengeCastleMapSupported()){
			renderChallengeDungeonIcons(batch);
		}
		// Submits the icons now. The batch stays begun for the widgets drawn after this one.
		batch.flush();
	}

	/**
	 * Do all the low-level rendering of the map.
	 * Locked castle regions render as gray, conquered ones as green, the rest by their attack status.
	 * The player party location is rendered as a small blue/white rectangle box.
	 */
	private void renderMap() {
		// Gather all the game state data that we need to calculate all the correct locations of map parts.
		GameWorld gameWorld = state.getGameWorld();
		RegionGrid regionGrid = gameWorld.regionGrid;
		int originCol = regionGrid.getOriginCol();
		int originRow = regionGrid.getOriginRow();
		int maxCol = regionGrid.getMaxCol();
		int maxRow = regionGrid.getMaxRow();

		int mapSize = viewContext.getScaledSize(SIZE);
		// Integer division, so leftover pixels stay unused. For example, a map size of 600 over 7
		// columns gives 85, covering 595. This requires maxCol > originCol, otherwise it divides
		// by zero.
		int cellWidth = mapSize / (maxCol - originCol);
		int cellHeight = mapSize / (maxRow - originRow);

		int maxUnlockedMonsterLevel = gameWorld.monsterTypeManager.getMaxUnlockedLevel();

		List<Castle> castles = gameWorld.castleManager.getCastles();
		int castlesNum = castles.size();

		// Locked castle regions in gray.
		viewContext.shapeRenderer.setColor(Color.GRAY);
		// Each pass draws over the earlier ones. A castle matching more than one state ends up in
		// the color of the last matching pass.
		for (int castleNum = 0; castleNum < castlesNum; castleNum++) {
			Castle castle = castles.get(castleNum);
			if (castle.isCastleRegionLocked()) {
				renderCastleRegions(castle, cellWidth, cellHeight);
			}
		}

		// Conquered castle regions in green.
		viewContext.shapeRenderer.setColor(Color.GREEN);
		for (int castleNum = 0; castleNum < castlesNum; castleNum++) {
			Castle castle = castles.get(castleNum);
			if (castle.isConquered()) {
				renderCastleRegions(castle, cellWidth, cellHeight);
			}
		}

		// Castles with a scheduled attack.
		viewContext.shapeRenderer.setColor(scheduledColor);
		for (int castleNum = 0; castleNum < castlesNum; castleNum++) {
			Castle castle = castles.get(castleNum);
			if (castle.isAttackScheduled()) {
				renderCastleRegions(castle, cellWidth, cellHeight);
			}
		}

		// Castles ready for attack whose required monster level is unlocked.
		viewContext.shapeRenderer.setColor(attackReadyColor);
		for (int castleNum = 0; castleNum < castlesNum; castleNum++) {
			Castle castle = castles.get(castleNum);
			if (castle.isCastleReadyForAttack()) {
				if (maxUnlockedMonsterLevel >= castle.getRequiredMonsterLevel()) {
					renderCastleRegions(castle, cellWidth, cellHeight);
				}
			}
		}

		// Castles ready for attack whose required monster level is not yet unlocked.
		viewContext.shapeRenderer.setColor(attackNearlyReadyColor);
		for (int castleNum = 0; castleNum < castlesNum; castleNum++) {
			Castle castle = castles.get(castleNum);
			if (castle.isCastleReadyForAttack()) {
				if (maxUnlockedMonsterLevel < castle.getRequiredMonsterLevel()) {
					renderCastleRegions(castle, cellWidth, cellHeight);
				}
			}
		}

		// All remaining castles in white.
		viewContext.shapeRenderer.setColor(Color.WHITE);
		// Only castles matching none of the earlier states, so this pass never overpaints them.
		for (int castleNum = 0; castleNum < castlesNum; castleNum++) {
			Castle castle = castles.get(castleNum);
			if (!castle.isCastleReadyForAttack()) {
				if (!castle.isCastleRegionLocked()) {
					if (!castle.isAttackScheduled()) {
						if (!castle.isConquered()) {
							renderCastleRegions(castle, cellWidth, cellHeight);
						}
					}
				}
			}
		}
		// Drawn last so the party box sits on top of all region blocks.
		renderPartyLocation(cellWidth, cellHeight);
	}

	/**
	 * Render the party location.
	 * @param cellWidth width of a single map element.
	 * @param cellHeight height of a single map element.
	 */
	private void renderPartyLocation(int cellWidth, int cellHeight) {
		GameWorld gameWorld = state.getGameWorld();
		World world = gameWorld.world;
		// The party's block is the one holding the world's center point.
		int partyCol = WorldUtil.getWorldBlockCol(world.getWorldCenterX());
		int partyRow = WorldUtil.getWorldBlockRow(world.getWorldCenterY());
		RegionGrid regionGrid = gameWorld.regionGrid;
		int originCol = regionGrid.getOriginCol();
		int originRow = regionGrid.getOriginRow();
		// The box is inset 5 pixels on each side. With a cellWidth of 30, the box is 20 wide and
		// centered in its cell.
		float partyX = localCoordinates.x + (partyCol - originCol) * cellWidth + 5;
		float partyY = localCoordinates.y + (partyRow - originRow) * cellHeight + 5;

		// A blue fill followed by a white outline of the same rectangle.
		viewContext.shapeRenderer.setColor(Color.BLUE);
		viewContext.shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
		viewContext.shapeRenderer.rect(partyX, partyY, cellWidth - 10, cellHeight - 10);
		viewContext.shapeRenderer.end();

		viewContext.shapeRenderer.setColor(Color.WHITE);
		viewContext.shapeRenderer.begin(ShapeRenderer.ShapeType.Line);
		viewContext.shapeRenderer.rect(partyX, partyY, cellWidth - 10, cellHeight - 10);
		viewContext.shapeRenderer.end();
	}

	/**
	 * Render the region blocks of a single castle on the map.
	 * @param castle the castle to render.
	 * @param cellWidth width of a single map element.
	 * @param cellHeight height of a single map element.
	 */
	private void renderCastleRegions(Castle castle, int cellWidth, int cellHeight) {
		List<CastleRegionBlock> regionBlocks = castle.getRegionBlocks();
		RegionGrid regionGrid = state.getGameWorld().regionGrid;
		int originCol = regionGrid.getOriginCol();
		int originRow = regionGrid.getOriginRow();
		for (int blockNum = 0; blockNum < regionBlocks.size(); blockNum++) {
			CastleRegionBlock regionBlock = regionBlocks.get(blockNum);
			// Offsets are relative to the grid origin, so the origin block draws at the widget's
			// local (0, 0). Stage y grows upward, so higher rows draw higher up.
			int blockX = (regionBlock.getBlockCol() - originCol) * cellWidth;
			int blockY = (regionBlock.getBlockRow() - originRow) * cellHeight;
			viewContext.shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
			// A small gap between blocks makes it clearer where one block begins/ends, hence the 1 and -2.
			viewContext.shapeRenderer.rect(localCoordinates.x + blockX + 1, localCoordinates.y + blockY + 1, cellWidth - 2, cellHeight - 2);
			viewContext.shapeRenderer.end();
		}
	}

	/**
	 * Render the tile icons of all castles.
	 * This calls the low-level routine to render icons for individual castles.
	 * @param batch The scene2d Actor/Widget batch (used to render other sprites/textures besides shapes).
	 */
	private void renderCastleIcons(Batch batch) {
		RegionGrid regionGrid = state.getGameWorld().regionGrid;
		int originCol = regionGrid.getOriginCol();
		int originRow = regionGrid.getOriginRow();
		int maxCol = regionGrid.getMaxCol();
		int maxRow = regionGrid.getMaxRow();

		int mapSize = viewContext.getScaledSize(SIZE);
		// Same cell size as renderMap, so the icons sit on the region blocks drawn there.
		int cellWidth = mapSize / (maxCol - originCol);
		int cellHeight = mapSize / (maxRow - originRow);

		List<Castle> castles = state.getGameWorld().castleManager.getCastles();
		int castlesNum = castles.size();
		for (int castleNum = 0; castleNum < castlesNum; castleNum++) {
			Castle castle = castles.get(castleNum);
			renderCastleIcon(batch, castle, cellWidth, cellHeight);
		}
	}

	/**
	 * Render the icons of the dungeons that are not yet conquered.
	 */
	private void renderChallengeDungeonIcons(Batch batch) {
		List<Castle> castles = state.getGameWorld().castleManager.getCastles();
		int castlesNum = castles.size();

		RegionGrid regionGrid = state.getGameWorld().regionGrid;
		int originCol = regionGrid.getOriginCol();
		int originRow = regionGrid.getOriginRow();
		int maxCol = regionGrid.getMaxCol();
		int maxRow = regionGrid.getMaxRow();

		int mapSize = viewContext.getScaledSize(SIZE);
		int cellWidth = mapSize / (maxCol - originCol);
		int cellHeight = mapSize / (maxRow - originRow);

		for (int castleNum = 0; castleNum < castlesNum; castleNum++) {
			Castle castle = castles.get(castleNum);
			// Skips castles whose dungeons are all conquered, and below, each conquered dungeon on
			// its own.
			if (!castle.isDungeonsConquered()) {
				List<Dungeon> dungeons = castle.getDungeons();
				for (Dungeon dungeon : dungeons) {
					if (dungeon.isConquered()) {
						continue;
					}
					renderDungeon(batch, dungeon, cellWidth, cellHeight);
				}
			}
		}
	}

	/**
	 * Draws one dungeon's sprite, looked up by name on each call, centered in its world block at
	 * the scaled 32 size.
	 */
	private void renderDungeon(Batch batch, Dungeon dungeon, int cellWidth, int cellHeight) {
		String dungeonSprite = dungeon.getDungeonSpriteName();
		StaticSprite dungeonsSprite = state.sprites.terrainSpritesheet.getSprite(dungeonSprite);
		int col = dungeon.getWorldBlockCol();
		int row = dungeon.getWorldBlockRow();
		RegionGrid regionGrid = state.getGameWorld().regionGrid;
		int originCol = regionGrid.getOriginCol();
		int originRow = regionGrid.getOriginRow();
		// The center of the block. With col - originCol = 3 and cellWidth = 30, this gives 90 + 15
		// = 105. A 32-pixel icon then starts at 89.
		int centerX = (col - originCol) * cellWidth + cellWidth / 2;
		int centerY = (row - originRow) * cellHeight + cellHeight / 2;
		int castleIconSize = viewContext.getScaledSize(32);
		int halfIconSize = castleIconSize / 2;
		float castleIconX = localCoordinates.x + (centerX - halfIconSize);
		float castleIconY = localCoordinates.y + (centerY - halfIconSize);
		batch.draw(dungeonsSprite.getTextureRegion(), castleIconX, castleIconY, castleIconSize, castleIconSize);
	}

	/**
	 * Render the tile icon of a single castle.
	 * @param batch The scene2d Actor/Widget batch (used to render other sprites/textures besides shapes).
	 * @param castle single castle to render.
	 * @param cellWidth width of a single map element.
	 * @param cellHeight height of a single map element.
	 */
	private void renderCastleIcon(Batch batch, Castle castle, int cellWidth, int cellHeight) {
		int col = castle.getCastleBlockCol();
		int row = castle.getCastleBlockRow();
		RegionGrid regionGrid = state.getGameWorld().regionGrid;
		int originCol = regionGrid.getOriginCol();
		int originRow = regionGrid.getOriginRow();
		// Same centering as renderDungeon, using the castle's own block.
		int centerX = (col - originCol) * cellWidth + cellWidth / 2;
		int centerY = (row - originRow) * cellHeight + cellHeight / 2;
		int castleIconSize = viewContext.getScaledSize(32);
		int halfIconSize = castleIconSize / 2;
		float castleIconX = localCoordinates.x + (centerX - halfIconSize);
		float castleIconY = localCoordinates.y + (centerY - halfIconSize);
		batch.draw(castleSprite.getTextureRegion(), castleIconX, castleIconY, castleIconSize, castleIconSize);
	}
}
