/*
 * Draws the game canvas each frame as a scene2d widget: either the world map (terrain and party)
 * or the current level (terrain, drops, chests, corpses, monsters, party, effects and health
 * bars). draw decides whether to rebuild the cached TileRow list, which holds the visible column
 * range of each tile row relative to the centre tile, then clips to the widget bounds and calls
 * renderWorld. Terrain, drops and corpses go straight into the batch. Decorations, characters and
 * effect sprites are registered with the SpriteRenderManager, whose renderSprites call comes after
 * all registrations. Lightning and health bars end the batch, draw with the shared ShapeRenderer,
 * then begin it again. The batch field is set by draw and read by every render helper, so the
 * helpers only work when called from draw.
 */
package com.solnevan.c2.view.main.common;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ui.Widget;
import com.badlogic.gdx.utils.Array;
import com.solnevan.c2.State;
import com.solnevan.c2.model.character.CharacterType;
import com.solnevan.c2.model.character.GameCharacter;
import com.solnevan.c2.model.character.PartyCharacter;
import com.solnevan.c2.model.character.PartyPositionComponent;
import com.solnevan.c2.model.character.characteristics.CharacteristicsComponent;
import com.solnevan.c2.model.character.effects.CharacterEffect;
import com.solnevan.c2.model.character.effects.CharacterEffectComponent;
import com.solnevan.c2.model.drop.RoomDrop;
import com.solnevan.c2.model.effect.Effect;
import com.solnevan.c2.model.effect.EffectType;
import com.solnevan.c2.model.gameWorld.GameWorld;
import com.solnevan.c2.model.infoText.InfoText;
import com.solnevan.c2.model.level.Level;
import com.solnevan.c2.model.level.LevelTile;
import com.solnevan.c2.model.level.MapGridCell;
import com.solnevan.c2.model.level.Room;
import com.solnevan.c2.model.position.Vector2D;
import com.solnevan.c2.model.treasure.TreasureChest;
import com.solnevan.c2.model.world.World;
import com.solnevan.c2.model.world.WorldTile;
import com.solnevan.c2.model.world.WorldUtil;
import com.solnevan.c2.sprite.Sprite;
import com.solnevan.c2.sprite.StaticSprite;
import com.solnevan.c2.util.Rand;
import com.solnevan.c2.view.View;
import com.solnevan.c2.view.ViewContext;

import java.util.List;

public class CanvasPanel extends Widget implements View {
	private final State state;
	private final ViewContext viewContext;

	/**
	 * Collects the sprites registered during one frame; renderWorld resets it before any
	 * registration and hands it the batch once all registrations are done.
	 */
	private final SpriteRenderManager renderManager;
	/**
	 * Cached row ranges stored as deltas from the centre tile, ordered from the most negative row
	 * delta to the most positive. They are reused across frames until draw decides to rebuild
	 * them.
	 */
	private final Array<TileRow> tileRows;

	/**
	 * The size, zoom and mode from the last rebuild; a change in any of them forces draw to
	 * rebuild tileRows.
	 */
	private float prevWidth;
	private float prevHeight;
	private float prevZoom;
	private boolean prevWorldActive;
	/**
	 * Frames since the last rebuild. Once it passes 180 the rows are rebuilt even if nothing else
	 * changed.
	 */
	private long frameCount;
	private final Color lightningColor = new Color(0xffd700ff);
	/**
	 * Scratch vector reused each frame to hold the widget's origin in stage coordinates, which
	 * ShapeRenderer drawing adds to canvas-local positions.
	 */
	private final Vector2 localCoordinates = new Vector2();
	private final Color minionHealthColor = new Color(0x007fffff);
	private final Color adventurerHealthColor = new Color(0x8b008bff);

	/**
	 * Set at the start of each draw; every render helper draws into it.
	 */
	private Batch batch;

	public CanvasPanel(State state, ViewContext viewContext) {
		this.state = state;
		this.viewContext = viewContext;

		this.renderManager = new SpriteRenderManager(state);
		this.tileRows = new Array<>();

		// Starting with the opposite mode and a count far above 180 makes the first eligible draw
		// rebuild tileRows.
		this.prevWorldActive = !state.getGameWorld().worldActive;
		this.frameCount = 10000;
	}

	@Override
	public void onPartyCreation() {
		// Nothing to do on game party creation.
	}

	@Override
	public void onDispose() {
		// Nothing to do on game dispose.
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);

		float width = getWidth();
		float height = getHeight();
		float zoom = state.projection.getZoom();
		GameWorld gameWorld = state.getGameWorld();
		// Rebuild when the cache is stale by age, empty, or out of date with the widget size, zoom
		// or world/level mode.
		boolean recalcTerrain = (frameCount > 180) ||
				tileRows.isEmpty() ||
				width != prevWidth ||
				height != prevHeight ||
				zoom != prevZoom ||
				prevWorldActive != gameWorld.worldActive;
		// Incremented on every frame, rebuilt or not. After a rebuild resets it to 0, the frame k
		// frames later checks k-1, so an age-only rebuild happens on the 182nd frame.
		frameCount += 1;

		// Rows are only built once the party exists and the game is initialized. Until then the
		// previous values stay unchanged, so the check passes again on the next frame and
		// rendering runs with whatever rows are cached.
		if (state.partyCreated && state.globalState.gameInitialized && recalcTerrain) {
			calculateTileRows(tileRows);
			prevWidth = width;
			prevHeight = height;
			prevZoom = zoom;
			prevWorldActive = gameWorld.worldActive;
			frameCount = 0;
		}

		this.batch = batch;

		// Flushing first draws what other actors have already batched, so this widget's scissor
		// clip doesn't cut them off.
		batch.flush();
		boolean clipStarted = clipBegin();
		renderWorld();
		// clipBegin returns false when the clip area is empty, and clipEnd must only pair with a
		// clip that actually started.
		if (clipStarted) {
			batch.flush();
			clipEnd();
		}
	}

	/**
	 * Draws immediately at the region size times zoom. The caller passes stage coordinates,
	 * meaning the canvas-local position plus getX/getY. A null sprite draws nothing.
	 */
	private void renderSprite(Sprite sprite, float xCoordinate, float yCoordinate) {
		if (sprite == null) {
			return;
		}

		float zoom = state.projection.getZoom();

		TextureRegion textureRegion = sprite.getTextureRegion();
		int spriteWidth = textureRegion.getRegionWidth();
		int spriteHeight = textureRegion.getRegionHeight();
		float scaledWidth = zoom * spriteWidth;
		float scaledHeight = zoom * spriteHeight;

		batch.draw(textureRegion, xCoordinate, yCoordinate, scaledWidth, scaledHeight);
	}

	/**
	 * Builds the centre row first, then walks up with row deltas -1, -2 and so on, inserting each
	 * row at the front. It then walks down with 1, 2 and so on. Each walk stops at the first row
	 * with no visible tile. If the centre row itself has none, the list stays empty, and draw
	 * rebuilds again on the next frame.
	 */
	private void calculateTileRows(Array<TileRow> tileRows) {
		tileRows.clear();

		GameWorld gameWorld = state.getGameWorld();
		Level level = gameWorld.level;
		World world = gameWorld.world;
		int centerCol = gameWorld.worldActive ? WorldUtil.getWorldCol(world.getWorldCenterX()) : level.getLevelCol(level.getLevelCenterX());
		int centerRow = gameWorld.worldActive ? WorldUtil.getWorldRow(world.getWorldCenterY()) : level.getLevelRow(level.getLevelCenterY());

		TileRow centerTileRow = calculateTileRow(centerCol, centerRow, 0);
		if (centerTileRow != null) {
			tileRows.add(centerTileRow);

			int rowDelta = -1;
			TileRow tileRow;
			// The post-decrement passes the current delta and then lowers it, so the first call
			// uses -1.
			while ((tileRow = calculateTileRow(centerCol, centerRow, rowDelta--)) != null) {
				tileRows.insert(0, tileRow);
			}

			rowDelta = 1;
			while ((tileRow = calculateTileRow(centerCol, centerRow, rowDelta++)) != null) {
				tileRows.add(tileRow);
			}
		}
	}

	private TileRow calculateTileRow(int centerCol, int centerRow, int rowDelta) {
		int row = centerRow + rowDelta;
		float zoom = state.projection.getZoom();
		// Tiles step 26 pixels at zoom 1. The scan reaches half the widget width in tiles plus a
		// margin. Example: width 800 and zoom 1 give 800/26 = 30.77, plus 6 is 36.77, truncated to
		// 36, which is even, halved to 18, plus 3 gives 21. Columns centre-21 to centre+21 are
		// tested. An odd count such as 37 would first become 38.
		float tileScreenSize = 26 * zoom;
		int numTilesEachDirection = (int) ((getWidth() / tileScreenSize) + 6);
		if (numTilesEachDirection % 2 != 0) {
			numTilesEachDirection += 1;
		}
		numTilesEachDirection /= 2;
		numTilesEachDirection += 3;

		// Calculate the starting column.
		int startCol = centerCol - numTilesEachDirection;
		int endCol = centerCol + numTilesEachDirection;
		int minimumStartCol = Integer.MAX_VALUE;
		for (int col = startCol; col <= endCol; col += 1) {
			// Scanning from the left, the first column the projection reports as visible becomes
			// the row's start.
			if (state.projection.isTileVisible(col, row)) {
				minimumStartCol = col;
				break;
			}
		}
		if (minimumStartCol == Integer.MAX_VALUE) {
			return null;
		}

		// Calculate the ending column;
		int maximumEndCol = Integer.MAX_VALUE;
		// Scanning from the right, the first visible column becomes the row's end.
		for (int col = endCol; col >= startCol; col -= 1) {
			if (state.projection.isTileVisible(col, row)) {
				maximumEndCol = col;
				break;
			}
		}
		if (maximumEndCol == Integer.MAX_VALUE) {
			return null;
		}

		// Stores the range as deltas from the centre, widened by two columns on each side. The
		// terrain renderers add these deltas to the centre as it is at render time, so the band
		// follows the centre between rebuilds. isSpriteVisible later drops tiles that end up off
		// screen.
		return new TileRow(rowDelta, minimumStartCol - centerCol - 2, maximumEndCol - centerCol + 2);
	}

	private void renderWorldTerrain() {
		World world = state.getGameWorld().world;

		// The centre is recomputed on every frame rather than taken from the rebuild, so only the
		// shape of each row is cached.
		int centerCol = WorldUtil.getWorldCol(world.getWorldCenterX());
		int centerRow = WorldUtil.getWorldRow(world.getWorldCenterY());

		for (int i = 0; i < tileRows.size; i += 1) {
			TileRow tileRow = tileRows.get(i);
			int row = centerRow + tileRow.getRowDelta();
			int startCol = centerCol + tileRow.getStartColDelta();
			int endCol = centerCol + tileRow.getEndColDelta();

			for (int col = startCol; col <= endCol; col += 1) {
				renderWorldTile(col, row);
			}
		}
	}

	private void renderLevelTerrain() {
		Level level = state.getGameWorld().level;

		int centerCol = level.getLevelCol(level.getLevelCenterX());
		int centerRow = level.getLevelRow(level.getLevelCenterY());

		for (int i = 0; i < tileRows.size; i += 1) {
			TileRow tileRow = tileRows.get(i);
			int row = centerRow + tileRow.getRowDelta();
			int startCol = centerCol + tileRow.getStartColDelta();
			int endCol = centerCol + tileRow.getEndColDelta();

			for (int col = startCol; col <= endCol; col += 1) {
				renderLevelTile(level, col, row);
			}
		}
	}

	private void renderWorldTile(int col, int row) {
		// Indices outside the block grid, or tiles without a terrain sprite, are skipped.
		WorldTile worldTile = state.worldBlockGrid.getWorldTileByIndex(col, row);
		if (worldTile == null) {
			return;
		}

		StaticSprite terrainSprite = worldTile.getTerrainSprite();
		if (terrainSprite == null) {
			return;
		}

		float xCoordinate = state.projection.tileToCanvasX(col, row);
		float yCoordinate = state.projection.tileToCanvasYInt(col, row);

		// Visibility is tested in canvas-local coordinates. The widget origin is added only after
		// the test, for drawing.
		if (isSpriteVisible(xCoordinate, yCoordinate, terrainSprite)) {
			xCoordinate += getX();
			yCoordinate += getY();

			// Terrain is drawn into the batch at once, before renderSprites runs, so it lies under
			// everything that is registered.
			renderSprite(terrainSprite, xCoordinate, yCoordinate);

			StaticSprite decorationSprite = worldTile.getDecorationSprite();
			if (decorationSprite != null) {
				// The decoration is registered with its world position as well as its screen
				// position, and the manager draws it later.
				renderManager.registerSprite(decorationSprite, worldTile.getWorldX(), worldTile.getWorldY(), xCoordinate, yCoordinate, false);
			}
		}
	}

	private void renderLevelTile(Level level, int col, int row) {
		LevelTile levelTile = level.getLevelTileByIndex(col, row);
		// Missing tiles and EMPTY grid cells draw nothing.
		if (levelTile == null || levelTile.getMapGridCell() == MapGridCell.EMPTY) {
			return;
		}

		StaticSprite terrainSprite = levelTile.getTerrainSprite();
		if (terrainSprite == null) {
			return;
		}

		float xCoordinate = state.projection.tileToCanvasX(col, row);
		float yCoordinate = state.projection.tileToCanvasYInt(col, row);

		if (isSpriteVisible(xCoordinate, yCoordinate, terrainSprite)) {
			xCoordinate += getX();
			yCoordinate += getY();

			renderSprite(terrainSprite, xCoordinate, yCoordinate);

			StaticSprite decorationSprite = levelTile.getDecorationSprite();
			if (decorationSprite != null) {
				renderManager.registerSprite(decorationSprite, levelTile.getLevelX(), levelTile.getLevelY(), xCoordinate, yCoordinate, false);
			}
			// A tile can carry a second decoration, which uses the offset registration instead of
			// the plain one.
			decorationSprite = levelTile.getSecondDecorationSprite();
			if (decorationSprite != null) {
				renderManager.registerOffsetSprite(decorationSprite, levelTile.getLevelX(), levelTile.getLevelY(), xCoordinate, yCoordinate, false);
			}
		}
	}

	/**
	 * Drops are drawn into the batch at once rather than registered, so they sit on the terrain
	 * and under all registered sprites.
	 */
	private void renderDrops(Array<? extends RoomDrop> drops) {
		if (drops == null || drops.isEmpty()) {
			return;
		}

		float canvasX = getX();
		float canvasY = getY();

		for (int i = 0; i < drops.size; i++) {
			RoomDrop drop = drops.get(i);
			int levelX = drop.getLevelX();
			int levelY = drop.getLevelY();
			StaticSprite sprite = drop.getSprite();
			if (sprite != null) {
				float spriteX = state.projection.levelToCanvasX2(levelX, levelY);
				float spriteY = state.projection.levelToCanvasY2(levelX, levelY);
				if (isSpriteVisible(spriteX, spriteY, sprite)) {
					renderSprite(sprite, spriteX + canvasX, spriteY + canvasY);
				}
			}
		}
	}

	/**
	 * Takes canvas-local coordinates of the sprite's lower-left corner. The sprite is hidden only
	 * if it starts past the right or top edge, or ends before the left or bottom edge. Example: a
	 * 26 px region at zoom 2 with x = -50 ends at -50 + 52 = 2, which is >= 0, so it is visible. A
	 * null sprite or texture region counts as not visible.
	 */
	private boolean isSpriteVisible(float spriteX, float spriteY, Sprite sprite) {
		if (sprite == null) {
			return false;
		}

		if (spriteX > getWidth()) {
			return false;
		}

		if (spriteY > getHeight()) {
			return false;
		}

		TextureRegion textureRegion = sprite.getTextureRegion();
		if (textureRegion == null) {
			return false;
		}

		float zoom = state.projection.getZoom();
		int spriteWidth = textureRegion.getRegionWidth();
		int spriteHeight = textureRegion.getRegionHeight();
		float scaledWidth = zoom * spriteWidth;
		float scaledHeight = zoom * spriteHeight;

		return spriteX + scaledWidth >= 0 && spriteY + scaledHeight >= 0;
	}

	private void renderLevelDrops() {
		Level level = state.getGameWorld().level;
		// Only rooms that are both visible and lootable have their drops drawn.
		for (Room room : level.getRooms()) {
			if (room.isRoomVisible()) {
				if (room.isRoomLootable()) {
					renderDrops(room.getDrops());
				}
			}
		}
	}

	private void renderTreasureChests() {
		GameWorld gameWorld = state.getGameWorld();
		List<TreasureChest> treasureChests = gameWorld.treasureChestManager.getTreasureChests();
		// The widget origin is truncated to whole pixels here, unlike the float offsets used for
		// drops and corpses.
		int canvasX = (int) getX();
		int canvasY = (int) getY();
		int treasureChestCount = treasureChests.size();
		for (int i = 0; i < treasureChestCount; i += 1) {
			TreasureChest curTreasureChest = treasureChests.get(i);
			Room treasureRoom = curTreasureChest.getTreasureRoom();
			// Chests in rooms that are not visible are skipped entirely.
			if (treasureRoom.isRoomVisible()) {
				StaticSprite sprite = curTreasureChest.getTreasureChestSprite();
				if (sprite != null) {
					int levelX = curTreasureChest.getTreasureLevelX();
					int levelY = curTreasureChest.getTreasureLevelY();
					float spriteX = state.projection.levelToCanvasX2(levelX, levelY);
					float spriteY = state.projection.levelToCanvasY2(levelX, levelY);
					if (isSpriteVisible(spriteX, spriteY, sprite)) {
						spriteX += canvasX;
						spriteY += canvasY;
						// Chests standing directly on a wall are registered through the offset
						// variant; all others use the plain registration.
						if (curTreasureChest.isDirectlyOnWall()) {
							renderManager.registerOffsetSprite(sprite, levelX, levelY, spriteX, spriteY, false);
						} else {
							renderManager.registerSprite(sprite, levelX, levelY, spriteX, spriteY, false);
						}
					}
				}
			}
		}
	}

	/**
	 * Corpses are drawn into the batch at once, like drops, so living characters registered later
	 * appear above them. The fractional level position is truncated to an int before projection.
	 */
	private void renderLevelCorpses(Array<GameCharacter> corpses) {
		float canvasX = getX();
		float canvasY = getY();

		for (int i = 0; i < corpses.size; i++) {
			GameCharacter corpse = corpses.get(i);

			int levelX = (int) corpse.getPositionComponent().getLevelX();
			int levelY = (int) corpse.getPositionComponent().getLevelY();

			Sprite sprite = corpse.getSprite();
			if (sprite != null) {
				float spriteX = state.projection.levelToCanvasX2(levelX, levelY);
				float spriteY = state.projection.levelToCanvasY2(levelX, levelY);
				if (isSpriteVisible(spriteX, spriteY, sprite)) {
					renderSprite(sprite, spriteX + canvasX, spriteY + canvasY);
				}
			}
		}
	}

	private void renderMonsterLevelCharacterArray(Array<GameCharacter> characters) {
		float canvasX = getX();
		float canvasY = getY();

		for (int i = 0; i < characters.size; i++) {
			GameCharacter character = characters.get(i);

			Sprite sprite = character.getSprite();

			if (sprite != null) {
				int levelX = (int) character.getPositionComponent().getLevelX();
				int levelY = (int) character.getPositionComponent().getLevelY();
				// Characters use the rounding projection, whereas drops, chests and corpses use
				// the X2/Y2 variants.
				float spriteX = state.projection.levelToCanvasXRound(levelX, levelY);
				float spriteY = state.projection.levelToCanvasYRound(levelX, levelY);

				if (isSpriteVisible(spriteX, spriteY, sprite)) {
					spriteX += canvasX;
					spriteY += canvasY;

					CharacterType characterType = character.getCharacterType();
					if (characterType == CharacterType.BOSS ||
							characterType == CharacterType.MINION_BOSS) {
						// Large boss sprites are shifted down and left by one zoomed tile (26 px at
						// zoom 1), so they stay centred on the character's tile.
						float largeOffset = 26 * state.projection.getZoom();
						renderManager.registerLargeSprite(sprite, levelX, levelY, spriteX - largeOffset, spriteY - largeOffset, false);
					} else {
						renderManager.registerSprite(sprite, levelX, levelY, spriteX, spriteY, false);
					}
				}
			}
		}
	}

	private void renderAdventurerLevelCharacterArray(Array<? extends PartyCharacter> characters) {
		float canvasX = getX();
		float canvasY = getY();

		// Iterates from the last element to the first, so registration order is the reverse of the
		// array order.
		for (int i = characters.size - 1; i >= 0; i--) {
			GameCharacter character = characters.get(i);

			int levelX = (int) character.getPositionComponent().getLevelX();
			int levelY = (int) character.getPositionComponent().getLevelY();

			Sprite sprite = character.getSprite();
			if (sprite != null) {
				float spriteX = state.projection.levelToCanvasXRound(levelX, levelY);
				float spriteY = state.projection.levelToCanvasYRound(levelX, levelY);
				if (isSpriteVisible(spriteX, spriteY, sprite)) {
					spriteX += canvasX;
					spriteY += canvasY;

					CharacterType characterType = character.getCharacterType();
					if (characterType == CharacterType.BOSS ||
							characterType == CharacterType.MINION_BOSS) {
						float largeOffset = 26 * state.projection.getZoom();
						renderManager.registerLargeSprite(sprite, levelX, levelY, spriteX - largeOffset, spriteY - largeOffset, false);
					} else {
						// Stealth-affected party characters are registered with the shadow flag
						// set. Large boss sprites never get it.
						CharacterEffectComponent characterEffectComponent = character.getCharacterEffectComponent();
						boolean renderShadow = characterEffectComponent.isStealthEffected();
						renderManager.registerSprite(sprite, levelX, levelY, spriteX, spriteY, renderShadow);
					}
				}
			}
		}
	}

	private void renderMonsterCharacterEffects(Array<GameCharacter> monsters) {
		for (int i = 0; i < monsters.size; i += 1) {
			renderCharacterEffectsForMonster(monsters.get(i));
		}
	}

	private void renderCharacterEffectsForMonster(GameCharacter monster) {
		if (monster == null || monster.isCharacterDead()) {
			return;
		}

		CharacterEffectComponent characterEffectComponent = monster.getCharacterEffectComponent();
		CharacterEffect turnEffect = characterEffectComponent.getTurnCharacterEffect();
		CharacterEffect disableEffect = characterEffectComponent.getDisabledCharacterEffect();

		// Continues when a turn effect exists, or when a disable effect exists whose sprite is
		// marked for rendering.
		if (turnEffect == null && disableEffect == null) {
			return;
		}

		// Reaching this point with turnEffect null means disableEffect is non-null, because of the
		// check above.
		if (turnEffect == null && !disableEffect.isEffectSpriteRendered()) {
			return;
		}

		Sprite monsterSprite = monster.getSprite();
		if (monsterSprite == null) {
			return;
		}

		int levelX = (int) monster.getPositionComponent().getLevelX();
		int levelY = (int) monster.getPositionComponent().getLevelY();
		float spriteX = state.projection.levelToCanvasXRound(levelX, levelY);
		float spriteY = state.projection.levelToCanvasYRound(levelX, levelY);
		// Effects are skipped whenever the monster's own sprite is off screen, even if the effect
		// sprite would reach into view.
		if (!isSpriteVisible(spriteX, spriteY, monsterSprite)) {
			return;
		}
		spriteX += getX();
		spriteY += getY();

		if (turnEffect != null) {
			Sprite effectSprite = turnEffect.getEffectSprite();
			if (effectSprite != null && effectSprite.getTextureRegion() != null) {
				int frameIndex = turnEffect.getEffectSpriteFrameIndex();
				// Animated effects are registered with their current frame index and drawn through
				// the offset variant, at the monster's position.
				renderManager.registerOffsetAnimatedSprite(effectSprite, frameIndex, levelX, levelY, spriteX, spriteY, false);
			}
		}

		if (disableEffect != null) {
			if (disableEffect.isEffectSpriteRendered()) {
				Sprite effectSprite = disableEffect.getEffectSprite();
				if (effectSprite != null && effectSprite.getTextureRegion() != null) {
					int frameIndex = disableEffect.getEffectSpriteFrameIndex();
					renderManager.registerOffsetAnimatedSprite(effectSprite, frameIndex, levelX, levelY, spriteX, spriteY, false);
				}
			}
		}
	}

	private void renderSpecialEffects() {
		Array<Effect> effects = state.effectManager.getEffects();
		if (effects == null || effects.isEmpty()) {
			return;
		}

		int canvasX = (int) getX();
		int canvasY = (int) getY();

		Room effectRoom = null;
		boolean renderEffectRoom = false;
		boolean renderLightning = false;
		for (int i = 0; i < effects.size; i += 1) {
			Effect effect = effects.get(i);

			EffectType effectType = effect.getEffectType();
			// Sprite effects are registered in this loop. Lightning and area effects only set
			// flags here and are drawn after the loop.
			if (effectType == EffectType.SPRITE_EFFECT) {
				Sprite sprite = effect.getAnimatedSprite();
				Vector2D effectPos = effect.getEffectPosition();
				int frameIndex = effect.getFrameIndex();

				int effectLevelX = (int) effectPos.getXCoord();
				int effectLevelY = (int) effectPos.getYCoord();
				// The 10 px shift is not scaled by zoom.
				float spriteX = state.projection.levelToCanvasXRound(effectLevelX, effectLevelY) + 10;
				float spriteY = state.projection.levelToCanvasYRound(effectLevelX, effectLevelY) + 10;
				if (isSpriteVisible(spriteX, spriteY, sprite)) {
					renderManager.registerOffsetAnimatedSprite(sprite, frameIndex, effectLevelX, effectLevelY, spriteX + canvasX, spriteY + canvasY, false);
				}
			} else if (effectType == EffectType.LIGHTNING_EFFECT) {
				renderLightning = true;
			} else if (effectType == EffectType.AREA_EFFECT) {
				// Each AREA_EFFECT overwrites the room, so only the room of the last such effect
				// in the list is rendered.
				effectRoom = effect.getEffectRoom();
				renderEffectRoom = true;
			}
		}

		if (renderLightning) {
			// Lightning is drawn with the ShapeRenderer here, before renderWorld calls
			// renderSprites, so registered sprites are drawn over the lines.
			renderLightningEffects(effects);
		}
		if (renderEffectRoom) {
			renderAreaEffects(effectRoom);
		}
	}

	private void renderLightningEffects(Array<Effect> effects) {
		// The batch is ended so the ShapeRenderer can draw. Copying the batch projection matrix
		// puts the lines in the same space as the sprites, and the batch is begun again before
		// returning.
		batch.end();
		viewContext.shapeRenderer.setProjectionMatrix(batch.getProjectionMatrix());
		viewContext.shapeRenderer.setColor(lightningColor);

		localCoordinates.set(0, 0);
		// Converts the widget origin to stage coordinates; drawLightningSegment adds this origin
		// to every canvas-local point.
		localToStageCoordinates(localCoordinates);

		for (int i = 0; i < effects.size; i += 1) {
			Effect effect = effects.get(i);
			if (effect.getEffectType() == EffectType.LIGHTNING_EFFECT) {
				renderLightningEffect(effect);
			}
		}
		batch.begin();
	}

	private void renderLightningEffect(Effect effect) {
		Vector2D effectStartPosition = effect.getEffectStartPosition();
		double levelX = effectStartPosition.getXCoord();
		double levelY = effectStartPosition.getYCoord();

		// 26 is added to both ends of the bolt, and this shift is not scaled by zoom.
		int x1 = state.projection.levelToCanvasXRound(levelX, levelY) + 26;
		int y1 = state.projection.levelToCanvasYRound(levelX, levelY) + 26;

		Vector2D effectEndPosition = effect.getEffectEndPosition();
		levelX = effectEndPosition.getXCoord();
		levelY = effectEndPosition.getYCoord();

		int x2 = state.projection.levelToCanvasXRound(levelX, levelY) + 26;
		int y2 = state.projection.levelToCanvasYRound(levelX, levelY) + 26;

		// The bolt bends at two jittered points. Example: x1 = 0 and x2 = 90 give dX = 30, so x3
		// is 30 plus the jitter, say 33. The next step is (90 - 33) / 2 = 28, so x4 is 61 plus its
		// own jitter. The last segment runs straight to the end point.
		int dX = (x2 - x1) / 3;
		int dY = (y2 - y1) / 3;
		int x3 = x1 + dX + randomAdjustment();
		int y3 = y1 + dY + randomAdjustment();
		drawLightningSegment(x1, y1, x3, y3);

		dX = (x2 - x3) / 2;
		dY = (y2 - y3) / 2;
		int x4 = x3 + dX + randomAdjustment();
		int y4 = y3 + dY + randomAdjustment();
		drawLightningSegment(x3, y3, x4, y4);

		drawLightningSegment(x4, y4, x2, y2);
	}

	private void drawLightningSegment(int x1, int y1, int x2, int y2) {
		// Each segment opens and closes its own Line batch on the ShapeRenderer.
		viewContext.shapeRenderer.begin(ShapeRenderer.ShapeType.Line);
		viewContext.shapeRenderer.line(localCoordinates.x + x1, localCoordinates.y + y1, localCoordinates.x + x2, localCoordinates.y + y2);
		viewContext.shapeRenderer.end();
	}

	private int randomAdjustment() {
		// The magnitude is at least 2. The sign is picked with equal odds from Math.random.
		int val = Math.max(2, Rand.randomInt(5));
		return Math.random() < 0.5 ? -val : val;
	}

	private void renderAreaEffects(Room effectRoom) {
		if (effectRoom == null) {
			return;
		}

		int startCol = effectRoom.getRoomCol();
		int startRow = effectRoom.getRoomRow();
		int endCol = startCol + effectRoom.getRoomTileWidth();
		int endRow = startRow + effectRoom.getRoomTileHeight();

		int canvasX = (int) getX();
		int canvasY = (int) getY();

		// Both loop bounds are inclusive, so columns run from startCol to startCol + width and
		// rows from startRow to startRow + height. Tiles outside the level come back null and are
		// skipped.
		for (int col = startCol; col <= endCol; col += 1) {
			for (int row = startRow; row <= endRow; row += 1) {
				LevelTile levelTile = state.getGameWorld().level.getLevelTileByIndex(col, row);
				if (levelTile == null) {
					continue;
				}

				Array<Effect> areaEffects = levelTile.getAreaEffects();
				for (int i = 0; i < areaEffects.size; i += 1) {
					Effect effect = areaEffects.get(i);
					if (effect == null) {
						continue;
					}
					// Only effects that have started and not finished are drawn.
					if (!effect.isEffectStarted() || effect.isEffectFinished()) {
						continue;
					}
					Sprite sprite = effect.getAnimatedSprite();
					if (sprite == null) {
						continue;
					}
					int frameIndex = effect.getFrameIndex();
					int levelX = levelTile.getLevelX();
					int levelY = levelTile.getLevelY();
					int spriteX = state.projection.levelToCanvasXRound(levelX, levelY) + 10;
					int spriteY = state.projection.levelToCanvasYRound(levelX, levelY) + 10;
					if (isSpriteVisible(spriteX, spriteY, sprite)) {
						// Area effects use the non-offset animated registration, unlike the
						// per-effect sprites, which use the offset variant.
						renderManager.registerAnimatedSprite(sprite, frameIndex, levelX, levelY, spriteX + canvasX, spriteY + canvasY, false);
					}
				}
			}

		}
	}

	private void renderLevelCharacters() {
		// Corpses are drawn first and directly. Monsters, minions and adventurers are then
		// registered in that order.
		renderLevelCorpses(state.monsterManager.getCorpses());
		renderMonsterLevelCharacterArray(state.monsterManager.getMonsters());
		renderAdventurerLevelCharacterArray(state.minionManager.getMinions());
		renderAdventurerLevelCharacterArray(state.adventurers);
	}

	private void renderWorldCharacters() {
		renderWorldCharacterArray(state.minionManager.getMinions());
		renderWorldCharacterArray(state.adventurers);
	}

	private void renderWorldCharacterArray(Array<? extends PartyCharacter> characters) {
		float canvasX = getX();
		float canvasY = getY();

		for (int i = characters.size - 1; i >= 0; i--) {
			PartyCharacter character = characters.get(i);

			Sprite sprite = character.getSprite();
			if (sprite != null) {
				PartyPositionComponent positionComponent = character.getPositionComponent();
				double worldX = positionComponent.getWorldX();
				double worldY = positionComponent.getWorldY();
				float spriteX = state.projection.worldToCanvasX(worldX, worldY);
				float spriteY = state.projection.worldToCanvasY(worldX, worldY);
				if (isSpriteVisible(spriteX, spriteY, sprite)) {
					spriteX += canvasX;
					spriteY += canvasY;

					// On the world map only MINION_BOSS gets the large sprite, shifted by one
					// zoomed tile.
					if (character.getCharacterType() == CharacterType.MINION_BOSS) {
						float largeOffset = 26 * state.projection.getZoom();
						// World coordinates are truncated to ints for registration, while the
						// screen position keeps the fractional projection.
						renderManager.registerLargeSprite(sprite, (int) worldX, (int) worldY, spriteX - largeOffset, spriteY - largeOffset, false);
					} else {
						renderManager.registerSprite(sprite, (int) worldX, (int) worldY, spriteX, spriteY, false);
					}
				}
			}
		}
	}

	private void renderInfoText() {
		List<InfoText> infoText = state.infoTextProcessor.getInfoText();
		if (!infoText.isEmpty()) {
			int canvasX = (int) getX();
			int canvasY = (int) getY();

			// Info text is drawn after renderSprites, so it appears above all sprites. Its
			// positions are canvas-local and are shifted by the truncated widget origin.
			BitmapFont fnt = viewContext.SKIN.getFont("default");

			int textCount = infoText.size();
			for (int i = 0; i < textCount; i += 1) {
				InfoText curText = infoText.get(i);
				fnt.draw(batch, curText.getText(), curText.getTextX() + canvasX, curText.getTextY() + canvasY);
			}
		}
	}

	private void renderCharactersHealthBars() {
		// Same batch switch as for lightning: end the batch, copy the projection, draw with the
		// ShapeRenderer, then begin the batch again.
		batch.end();
		viewContext.shapeRenderer.setProjectionMatrix(batch.getProjectionMatrix());

		localCoordinates.set(0, 0);
		localToStageCoordinates(localCoordinates);

		// Living monsters always get bars; minion and adventurer bars are drawn only while the
		// encounter is unfinished.
		renderMonsterCharacterHealth(state.monsterManager.getMonsters());
		if (!state.encounter.isEncounterFinished()) {
			renderCharacterHealth(state.minionManager.getMinions(), minionHealthColor);
			renderCharacterHealth(state.adventurers, adventurerHealthColor);
		}
		batch.begin();
	}

	private void renderMonsterCharacterHealth(Array<GameCharacter> monsters) {
		// The bar is 30 px wide at zoom 1, truncated after scaling; for example zoom 1.5 gives 45.
		int healthBarWidth = (int) (30 * state.projection.getZoom());

		for (int i = 0; i < monsters.size; i++) {
			GameCharacter character = monsters.get(i);
			if (!character.isCharacterDead()) {
				renderHealth(Color.RED, character, healthBarWidth);
			}
		}
	}

	private void renderCharacterHealth(Array<? extends PartyCharacter> characters, Color color) {
		int healthBarWidth = (int) (30 * state.projection.getZoom());

		for (int i = 0; i < characters.size; i++) {
			GameCharacter character = characters.get(i);

			renderHealth(color, character, healthBarWidth);
		}
	}

	private void renderHealth(Color color, GameCharacter character, int healthBarWidth) {
		CharacterType characterType = character.getCharacterType();
		// The bar sits 43 px above the character's projected position, or 65 px for bosses. This
		// offset is not scaled by zoom.
		int healthYOffset = 43;
		if (characterType == CharacterType.BOSS ||
				characterType == CharacterType.MINION_BOSS) {
			healthYOffset = 65;
		}
		double levelX = character.getPositionComponent().getLevelX();
		double levelY = character.getPositionComponent().getLevelY();
		int healthX = state.projection.levelToCanvasXRound(levelX, levelY);
		int healthY = state.projection.levelToCanvasYRound(levelX, levelY);
		CharacteristicsComponent characteristicsComponent = character.getCharacteristicsComponent();
		long characterHealth = characteristicsComponent.getCharacterHealth();
		long maxCharacterHealth = characteristicsComponent.getMaxHealthComponent().getTotalValue();
		// At exactly full health a single coloured bar is drawn. Otherwise a white full-width bar
		// is drawn first and the coloured remaining portion over it.
		if (characterHealth == maxCharacterHealth) {
			renderHealthBar(healthX, healthY, healthBarWidth, color, healthYOffset);
		} else {
			renderHealthBar(healthX, healthY, healthBarWidth, Color.WHITE, healthYOffset);
			// Example: width 30 at 25 of 100 health gives 7.5, truncated to 7 px. Math.min keeps
			// the bar from exceeding full width when health is above the maximum.
			int remainingHealthBarWidth = (int) Math.min(healthBarWidth, (double) characterHealth / maxCharacterHealth * healthBarWidth);
			renderHealthBar(healthX, healthY, remainingHealthBarWidth, color, healthYOffset);
		}
	}

	private void renderHealthBar(int healthX, int healthY, int healthBarWidth, Color color, int healthYOffset) {
		float zoom = state.projection.getZoom();
		viewContext.shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
		viewContext.shapeRenderer.setColor(color);
		// The bar is shifted right by 10 zoomed pixels and is 4 zoomed pixels tall, placed
		// relative to the stage-space origin held in localCoordinates.
		viewContext.shapeRenderer.rect(localCoordinates.x + (int) (healthX + 10 * zoom),
				localCoordinates.y + (healthY + healthYOffset),
				healthBarWidth,
				4 * zoom);
		viewContext.shapeRenderer.end();
	}

	private void renderFps() {
		// The FPS text is placed using the UI scale factor rather than the map zoom, so its spot
		// does not move when the map zooms.
		float uiZoom = viewContext.getScaleFactor();
		BitmapFont fnt = viewContext.SKIN.getFont("default");
		fnt.draw(batch, Integer.toString(state.currentFps), getX() + (int) (20 * uiZoom), getY() + (int) (30 * uiZoom));
	}

	private void renderWorld() {
		// The manager is cleared at the start of every frame, before any registration.
		renderManager.resetForFrame();

		if (state.getGameWorld().worldActive) {
			renderWorldTerrain();
			renderWorldCharacters();

			// renderSprites is called only after all terrain has been drawn and all sprites
			// registered, so registered sprites appear over the terrain.
			renderManager.renderSprites(batch);
		} else {
			renderLevelTerrain();
			renderLevelDrops();
			renderTreasureChests();
			renderLevelCharacters();

			renderMonsterCharacterEffects(state.monsterManager.getMonsters());
			renderSpecialEffects();
			renderManager.renderSprites(batch);

			// Health bars come after renderSprites, so they are drawn above every registered
			// sprite.
			renderCharactersHealthBars();
		}

		if (state.globalState.gameOptions.isInfoTextVisible()) {
			renderInfoText();
		}

		if (state.globalState.gameOptions.isFpsVisible()) {
			renderFps();
		}
	}
}
