/*
 * Draws the game scene inside a scene2d widget each frame, either as the overworld or as a dungeon
 * level, depending on the shared State. Terrain, drops and corpses are drawn straight to the
 * batch. Decorations, chests, characters and sprite effects are registered with a
 * SpriteRenderManager, which is reset at the start of each frame and later draws them in one
 * renderSprites call, so they land above everything drawn directly before it. Lightning and health
 * bars use the context's ShapeRenderer, which requires ending the batch around them and converting
 * the widget origin to stage coordinates. Info text and the fps counter go last, on top of
 * everything.
 */
package com.solnevan.c2.view.main;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ui.Widget;
import com.solnevan.c2.State;
import com.solnevan.c2.model.character.Character;
import com.solnevan.c2.model.character.CharacterType;
import com.solnevan.c2.model.character.characteristics.CharacteristicsComponent;
import com.solnevan.c2.model.character.effects.CharacterEffect;
import com.solnevan.c2.model.drop.RoomDrop;
import com.solnevan.c2.model.effect.Effect;
import com.solnevan.c2.model.effect.EffectType;
import com.solnevan.c2.model.infoText.InfoText;
import com.solnevan.c2.model.level.LevelTile;
import com.solnevan.c2.model.level.MapGridCell;
import com.solnevan.c2.model.level.Room;
import com.solnevan.c2.model.position.Vector2D;
import com.solnevan.c2.model.treasure.TreasureChest;
import com.solnevan.c2.model.world.World;
import com.solnevan.c2.model.world.WorldTile;
import com.solnevan.c2.sprite.AnimatedSprite;
import com.solnevan.c2.sprite.Sprite;
import com.solnevan.c2.util.Rand;
import com.solnevan.c2.view.View;
import com.solnevan.c2.view.ViewContext;

import java.util.List;

/**
 * Most private render helpers read the batch field, so they may run only from inside draw, after
 * that field has been set for the frame.
 */
public class CanvasPanel extends Widget implements View {

    /**
     * The batch handed to the current draw call. It is null until the first draw and is never
     * owned or disposed here.
     */
    private Batch batch;

    private BitmapFont font = new BitmapFont();
    /**
     * Colors are built from packed RGBA8888 ints.
     */
    private Color lightningColor = new Color(0xffd700ff);
    /**
     * Scratch vector reused by the shape passes. Before each pass it is reset to local (0,0) and
     * converted to the widget's stage position, so shape coordinates can be given relative to the
     * widget.
     */
    private Vector2 localCoordinates = new Vector2();
    private Color minionHealthColor = new Color(0x007fffff);
    private Color adventurerHealthColor = new Color(0x8b008bff);

    private State state;
    private ViewContext viewContext;

    /**
     * Collects sprites that need ordering for the frame. It is created per panel and bound to the
     * same State.
     */
    private SpriteRenderManager renderManager;

    public CanvasPanel(State state, ViewContext viewContext) {
        this.state = state;
        this.viewContext = viewContext;

        // The manager gets the panel's own State.
        renderManager = new DefaultSpriteRenderManager(state);

        // The panel has a fixed size, and clipping in draw uses these bounds.
        setSize(740.0F, 420.0F);
    }

    @Override
    public void onPartyCreation() {
        // Nothing to do.
    }

    /**
     * Pending batch content is flushed before clipBegin so earlier actors are not cut by this
     * widget's scissor. It is flushed again before clipEnd so the scene is drawn while the scissor
     * is still active. When clipBegin returns false (for example a zero-area clip), the scene is
     * still drawn, but no clipEnd is done.
     */
    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);

        this.batch = batch;
        batch.flush();
        boolean clipSuccess = clipBegin();
        renderWorld();
        if (clipSuccess) {
            batch.flush();
            clipEnd();
        }
    }

    /**
     * Null sprites are skipped, so tiles, drops or characters without a sprite for this frame
     * simply draw nothing.
     */
    private void renderSprite(Sprite sprite, int canvasX, int canvasY) {
        if (sprite != null) {
            batch.draw(sprite.getTextureRegion(), canvasX, canvasY);
        }
    }

    /**
     * Terrain goes to the batch at once, while the decoration is only registered. Because of that,
     * a decoration always ends up above every terrain tile, whichever row it belongs to. Indices
     * outside the world give a null tile and are skipped.
     */
    private void renderWorldTile(int worldColumnIndex, int worldRowIndex) {
        WorldTile worldTile = state.world.getWorldTileByIndex(worldColumnIndex, worldRowIndex);
        if (worldTile != null) {
            int canvasX = (int) getX() + state.projection.worldTileToCanvasX(worldColumnIndex, worldRowIndex);
            int canvasY = (int) getY() + state.projection.worldTileToCanvasY(worldColumnIndex, worldRowIndex);
            renderSprite(worldTile.getTerrainSprite(), canvasX, canvasY);
            Sprite decorationSprite = worldTile.getDecorationSprite();
            if (decorationSprite != null) {
                renderManager.registerSprite(decorationSprite, worldTile.getWorldX(), worldTile.getWorldY(), canvasX, canvasY, false);
            }
        }
    }

    /**
     * Tiles that are missing or marked EMPTY draw nothing at all, not even decorations. The second
     * decoration uses the offset registration, unlike the first.
     */
    private void renderLevelTile(int levelColumnIndex, int levelRowIndex) {
        LevelTile levelTile = state.level.getLevelTileByIndex(levelColumnIndex, levelRowIndex);
        if (levelTile != null && levelTile.getMapGridCell() != MapGridCell.EMPTY) {
            int canvasX = (int) getX() + state.projection.levelTileToCanvasX(levelColumnIndex, levelRowIndex);
            int canvasY = (int) getY() + state.projection.levelTileToCanvasY(levelColumnIndex, levelRowIndex);
            renderSprite(levelTile.getTerrainSprite(), canvasX, canvasY);
            Sprite decorationSprite = levelTile.getDecorationSprite();
            if (decorationSprite != null) {
                renderManager.registerSprite(decorationSprite, levelTile.getLevelX(), levelTile.getLevelY(), canvasX, canvasY, false);
            }
            Sprite secondDecorationSprite = levelTile.getSecondDecorationSprite();
            if (secondDecorationSprite != null) {
                renderManager.registerOffsetSprite(secondDecorationSprite, levelTile.getLevelX(), levelTile.getLevelY(), canvasX, canvasY, false);
            }
        }
    }

    /**
     * The column range is half-open: endCol is excluded.
     */
    private void renderWorldTerrainRow(int row, int startCol, int endCol) {
        for (int col = startCol; col < endCol; col++) {
            renderWorldTile(col, row);
        }
    }

    private void renderLevelTerrainRow(int row, int startCol, int endCol) {
        for (int col = startCol; col < endCol; col++) {
            renderLevelTile(col, row);
        }
    }

    /**
     * Draws a fixed diamond-shaped window of world tiles around the tile under the world center.
     * It covers 35 rows, from row+16 down to row-18. Each row's column span first widens and then
     * narrows: it starts at 3 tiles (col to col+2), reaches 32 tiles (col-20 to col+11) at row-3,
     * and ends at 2 tiles (col-5 to col-4). Rows are drawn from the highest index to the lowest,
     * so where terrain sprites overlap, later rows cover earlier ones.
     */
    private void renderWorldTerrain() {
        World world = state.world;

        int col = world.getWorldCol(world.getWorldCenterX());
        int row = world.getWorldRow(world.getWorldCenterY());

        // Start 16 rows past the center row. Each call uses the current startRow and then moves
        // one row toward lower indices.
        int startRow = row + 16;

        renderWorldTerrainRow(startRow--, col, col + 3);
        renderWorldTerrainRow(startRow--, col - 1, col + 4);
        renderWorldTerrainRow(startRow--, col - 2, col + 5);
        renderWorldTerrainRow(startRow--, col - 3, col + 6);
        renderWorldTerrainRow(startRow--, col - 4, col + 7);
        renderWorldTerrainRow(startRow--, col - 5, col + 8);
        renderWorldTerrainRow(startRow--, col - 6, col + 9);
        renderWorldTerrainRow(startRow--, col - 7, col + 10);
        renderWorldTerrainRow(startRow--, col - 8, col + 11);
        renderWorldTerrainRow(startRow--, col - 9, col + 12);
        renderWorldTerrainRow(startRow--, col - 10, col + 13);
        renderWorldTerrainRow(startRow--, col - 11, col + 14);
        renderWorldTerrainRow(startRow--, col - 12, col + 15);
        renderWorldTerrainRow(startRow--, col - 13, col + 16);
        renderWorldTerrainRow(startRow--, col - 14, col + 16);
        renderWorldTerrainRow(startRow--, col - 16, col + 16);
        renderWorldTerrainRow(startRow--, col - 17, col + 15);
        renderWorldTerrainRow(startRow--, col - 18, col + 14);
        renderWorldTerrainRow(startRow--, col - 19, col + 13);
        renderWorldTerrainRow(startRow--, col - 20, col + 12);
        renderWorldTerrainRow(startRow--, col - 19, col + 11);
        renderWorldTerrainRow(startRow--, col - 18, col + 10);
        renderWorldTerrainRow(startRow--, col - 17, col + 9);
        renderWorldTerrainRow(startRow--, col - 16, col + 8);
        renderWorldTerrainRow(startRow--, col - 15, col + 7);
        renderWorldTerrainRow(startRow--, col - 14, col + 6);
        renderWorldTerrainRow(startRow--, col - 13, col + 5);
        renderWorldTerrainRow(startRow--, col - 12, col + 4);
        renderWorldTerrainRow(startRow--, col - 11, col + 3);
        renderWorldTerrainRow(startRow--, col - 10, col + 2);
        renderWorldTerrainRow(startRow--, col - 9, col + 1);
        renderWorldTerrainRow(startRow--, col - 8, col);
        renderWorldTerrainRow(startRow--, col - 7, col - 1);
        renderWorldTerrainRow(startRow--, col - 6, col - 2);
        // Last row: no decrement is needed because nothing follows.
        renderWorldTerrainRow(startRow, col - 5, col - 3);
    }

    /**
     * Uses the same 35-row diamond and row order as renderWorldTerrain, but over level tiles and
     * the level center.
     */
    private void renderLevelTerrain() {
        int col = state.level.getLevelCol(state.level.getLevelCenterX());
        int row = state.level.getLevelRow(state.level.getLevelCenterY());

        int startRow = row + 16;

        renderLevelTerrainRow(startRow--, col, col + 3);
        renderLevelTerrainRow(startRow--, col - 1, col + 4);
        renderLevelTerrainRow(startRow--, col - 2, col + 5);
        renderLevelTerrainRow(startRow--, col - 3, col + 6);
        renderLevelTerrainRow(startRow--, col - 4, col + 7);
        renderLevelTerrainRow(startRow--, col - 5, col + 8);
        renderLevelTerrainRow(startRow--, col - 6, col + 9);
        renderLevelTerrainRow(startRow--, col - 7, col + 10);
        renderLevelTerrainRow(startRow--, col - 8, col + 11);
        renderLevelTerrainRow(startRow--, col - 9, col + 12);
        renderLevelTerrainRow(startRow--, col - 10, col + 13);
        renderLevelTerrainRow(startRow--, col - 11, col + 14);
        renderLevelTerrainRow(startRow--, col - 12, col + 15);
        renderLevelTerrainRow(startRow--, col - 13, col + 16);
        renderLevelTerrainRow(startRow--, col - 14, col + 16);
        renderLevelTerrainRow(startRow--, col - 16, col + 16);
        renderLevelTerrainRow(startRow--, col - 17, col + 15);
        renderLevelTerrainRow(startRow--, col - 18, col + 14);
        renderLevelTerrainRow(startRow--, col - 19, col + 13);
        renderLevelTerrainRow(startRow--, col - 20, col + 12);
        renderLevelTerrainRow(startRow--, col - 19, col + 11);
        renderLevelTerrainRow(startRow--, col - 18, col + 10);
        renderLevelTerrainRow(startRow--, col - 17, col + 9);
        renderLevelTerrainRow(startRow--, col - 16, col + 8);
        renderLevelTerrainRow(startRow--, col - 15, col + 7);
        renderLevelTerrainRow(startRow--, col - 14, col + 6);
        renderLevelTerrainRow(startRow--, col - 13, col + 5);
        renderLevelTerrainRow(startRow--, col - 12, col + 4);
        renderLevelTerrainRow(startRow--, col - 11, col + 3);
        renderLevelTerrainRow(startRow--, col - 10, col + 2);
        renderLevelTerrainRow(startRow--, col - 9, col + 1);
        renderLevelTerrainRow(startRow--, col - 8, col);
        renderLevelTerrainRow(startRow--, col - 7, col - 1);
        renderLevelTerrainRow(startRow--, col - 6, col - 2);
        renderLevelTerrainRow(startRow, col - 5, col - 3);
    }

    /**
     * Drops are drawn straight to the batch rather than registered, so they sit above terrain but
     * below every registered sprite drawn later in the frame. No visibility check is made here.
     * Each drop is placed using its own level coordinates through the levelToCanvas*2 projection.
     */
    private void renderDrops(List<? extends RoomDrop> drops) {
        int x = (int) getX();
        int y = (int) getY();
        for (int i = 0, size = drops.size(); i < size; i++) {
            RoomDrop drop = drops.get(i);
            int levelX = drop.getLevelX();
            int levelY = drop.getLevelY();
            int canvasX = x + state.projection.levelToCanvasX2(levelX, levelY);
            int canvasY = y + state.projection.levelToCanvasY2(levelX, levelY);
            renderSprite(drop.getSprite(), canvasX, canvasY);
        }
    }
    private void renderGoldDrops() {
        renderDrops(state.goldDropManager.getDrops());
    }

    private void renderScrollDrops() {
        renderDrops(state.scrollDropManager.getDrops());
    }

    private void renderPotionDrops() {
        renderDrops(state.potionDropManager.getDrops());
    }

    private void renderItemDrops() {
        renderDrops(state.itemDropManager.getDrops());
    }

    /**
     * Only chests whose room reports itself visible are drawn. Chests standing directly on a wall
     * use the offset registration, and all others use the plain one.
     */
    private void renderTreasureChests() {
        List<TreasureChest> treasureChests = state.treasureChestManager.getTreasureChests();
        int x = (int) getX();
        int y = (int) getY();
        for (int i = 0, size = treasureChests.size(); i < size; i++) {
            TreasureChest treasureChest = treasureChests.get(i);
            if (treasureChest.getTreasureRoom().isRoomVisible()) {
                int levelX = treasureChest.getTreasureLevelX();
                int levelY = treasureChest.getTreasureLevelY();
                int canvasX = x + state.projection.levelToCanvasX2(levelX, levelY);
                int canvasY = y + state.projection.levelToCanvasY2(levelX, levelY);
                Sprite sprite = treasureChest.getTreasureChestSprite();
                if (treasureChest.isDirectlyOnWall()) {
                    renderManager.registerOffsetSprite(sprite, levelX, levelY, canvasX, canvasY, false);
                } else {
                    renderManager.registerSprite(sprite, levelX, levelY, canvasX, canvasY, false);
                }
            }
        }
    }

    /**
     * Corpses are drawn directly, like drops, so living characters and other registered sprites
     * always appear above them. Fractional level positions are truncated before projection.
     */
    private void renderLevelCorpses(List<Character> corpses) {
        int x = (int) getX();
        int y = (int) getY();
        for (int i = 0, size = corpses.size(); i < size; i++) {
            Character character = corpses.get(i);
            int levelX = (int) character.getPositionComponent().getLevelX();
            int levelY = (int) character.getPositionComponent().getLevelY();
            int canvasX = x + state.projection.levelToCanvasX2(levelX, levelY);
            int canvasY = y + state.projection.levelToCanvasY2(levelX, levelY);
            renderSprite(character.getSprite(), canvasX, canvasY);
        }
    }

    /**
     * Monsters are registered in list order, and none of them is drawn with stealth. BOSS and
     * MINION_BOSS sprites are registered as large sprites, shifted 27 pixels left and down. For
     * example, a boss that projects to (200, 100) is registered at (173, 73).
     */
    private void renderLevelCharacterArray(List<Character> characters) {
        int offset = 27;

        int x = (int) getX();
        int y = (int) getY();
        for (int i = 0, size = characters.size(); i < size; i++) {
            Character character = characters.get(i);
            int levelX = (int) character.getPositionComponent().getLevelX();
            int levelY = (int) character.getPositionComponent().getLevelY();
            int canvasX = x + state.projection.levelToCanvasXRound(levelX, levelY);
            int canvasY = y + state.projection.levelToCanvasYRound(levelX, levelY);
            Sprite sprite = character.getSprite();
            CharacterType characterType = character.getCharacterType();
            if (characterType == CharacterType.BOSS || characterType == CharacterType.MINION_BOSS) {
                renderManager.registerLargeSprite(sprite, levelX, levelY, canvasX - offset, canvasY - offset, false);
            } else {
                renderManager.registerSprite(sprite, levelX, levelY, canvasX, canvasY, false);
            }
        }
    }

    /**
     * Same placement as renderLevelCharacterArray, but the list is walked from last to first, so
     * registration happens in reverse list order. Non-boss characters also pass their stealth
     * state to the manager.
     */
    private void renderAdventurerLevelCharacterArray(List<Character> characters) {
        int x = (int) getX();
        int y = (int) getY();
        int offset = 27;
        for (int i = characters.size() - 1; i >= 0; i--) {
            Character character = characters.get(i);
            int levelX = (int) character.getPositionComponent().getLevelX();
            int levelY = (int) character.getPositionComponent().getLevelY();
            int canvasX = x + state.projection.levelToCanvasXRound(levelX, levelY);
            int canvasY = y + state.projection.levelToCanvasYRound(levelX, levelY);
            Sprite sprite = character.getSprite();
            CharacterType characterType = character.getCharacterType();
            if (characterType == CharacterType.BOSS || characterType == CharacterType.MINION_BOSS) {
                renderManager.registerLargeSprite(sprite, levelX, levelY, canvasX - offset, canvasY - offset, false);
            } else {
                boolean stealth = character.getCharacterEffectComponent().isStealthEffected();
                renderManager.registerSprite(sprite, levelX, levelY, canvasX, canvasY, stealth);
            }
        }
    }


    /**
     * Dead characters are skipped entirely. For each living character, the canvas position is
     * worked out only once, at the first effect that actually has a sprite to show, and then
     * reused for its remaining effects. The flag is reset for each character, so a stale position
     * from the previous character is never used. The +10 shifts the effect's origin right and up
     * from the character's projected point.
     */
    private void renderCharacterEffects(List<Character> characters) {
        int levelX = 0;
        int levelY = 0;
        int canvasX = 0;
        int canvasY = 0;
        int x = (int) getX();
        int y = (int) getY();
        for (int i = 0, size = characters.size(); i < size; i++) {
            Character character = characters.get(i);
            if (character.isCharacterDead()) {
                continue;
            }

            boolean coordinatesCalculatedForCharacter = false;
            List<CharacterEffect> characterEffects = character.getCharacterEffectComponent().getCharacterEffects();
            for (int j = 0, charEffectSize = characterEffects.size(); j < charEffectSize; j++) {
                CharacterEffect characterEffect = characterEffects.get(j);
                if (characterEffect.isEffectSpriteRendered()) {
                    AnimatedSprite effectSprite = characterEffect.getEffectSprite();
                    if (effectSprite != null) {
                        int effectSpriteFrameIndex = characterEffect.getEffectSpriteFrameIndex();
                        if (!coordinatesCalculatedForCharacter) {
                            levelX = (int) character.getPositionComponent().getLevelX();
                            levelY = (int) character.getPositionComponent().getLevelY();
                            canvasX = state.projection.levelToCanvasXRound(levelX, levelY) + x + 10;
                            canvasY = state.projection.levelToCanvasYRound(levelX, levelY) + y + 10;
                            coordinatesCalculatedForCharacter = true;
                        }
                        renderManager.registerOffsetAnimatedSprite(effectSprite, effectSpriteFrameIndex, levelX, levelY, canvasX, canvasY, false);
                    }
                }
            }
        }
    }

    /**
     * A single pass sorts effects by type. Sprite effects are registered at once. Lightning only
     * sets a flag, and the lines are drawn in a second pass over the same list. For area effects,
     * only the room of the last AREA_EFFECT in list order is kept. For example, with area effects
     * in room A and then room B, only room B's tiles are scanned.
     */
    private void renderSpecialEffects() {
        List<Effect> effects = state.effectManager.getEffects();
        if (effects == null || effects.isEmpty()) {
            return;
        }

        Room areaEffectRoom = null;
        boolean areaEffectsActive = false;
        boolean lightningEffectPresent = false;
        int x = (int) getX();
        int y = (int) getY();

        for (int i = 0, size = effects.size(); i < size; i++) {
            Effect effect = effects.get(i);
            EffectType effectType = effect.getEffectType();
            if (effectType == EffectType.SPRITE_EFFECT) {
                AnimatedSprite animatedSprite = effect.getAnimatedSprite();
                Vector2D effectPosition = effect.getEffectPosition();
                int frameIndex = effect.getFrameIndex();
                int levelX = (int) effectPosition.getXCoord();
                int levelY = (int) effectPosition.getYCoord();
                int canvasX = state.projection.levelToCanvasXRound(levelX, levelY) + x + 10;
                int canvasY = state.projection.levelToCanvasYRound(levelX, levelY) + y + 10;
                renderManager.registerOffsetAnimatedSprite(animatedSprite, frameIndex, levelX, levelY, canvasX, canvasY, false);
            } else if (effectType == EffectType.LIGHTNING_EFFECT) {
                lightningEffectPresent = true;
            } else if (effectType == EffectType.AREA_EFFECT) {
                areaEffectRoom = effect.getEffectRoom();
                areaEffectsActive = true;
            }
        }

        // Lightning is drawn here, before renderSprites, so registered sprites drawn afterwards
        // cover the lines where they overlap.
        if (lightningEffectPresent) {
            renderLightningEffects(effects);
        }
        if (areaEffectsActive) {
            renderAreaEffects(areaEffectRoom);
        }
    }

    /**
     * The batch has to be ended while the ShapeRenderer draws, because only one of them may be
     * active at a time. It must be begun again before returning, since later steps keep drawing to
     * it. The shape renderer takes the batch's projection so both use the same stage coordinates.
     */
    private void renderLightningEffects(List<Effect> effects) {
        batch.end();

        viewContext.shapeRenderer.setProjectionMatrix(batch.getProjectionMatrix());;
        viewContext.shapeRenderer.setColor(lightningColor);
        localCoordinates.set(0 ,0);
        localToStageCoordinates(localCoordinates);

        int size = effects.size();
        for (int i = 0; i < size; i++) {
            Effect effect = effects.get(i);
            EffectType effectType = effect.getEffectType();
            if (effectType == EffectType.LIGHTNING_EFFECT) {
                renderLightningEffect(effect);
            }
        }

        batch.begin();
    }

    /**
     * Draws a three-segment jagged line between the projected start and end points, each shifted
     * by 27 pixels. The first bend sits one third of the way from start to end. The second sits
     * halfway from the first bend to the end. Both get random jitter. For example, with start
     * (0,0) and end (90,30), the first bend lands near (30,10) and the second near (60,20), each
     * moved by the jitter. Integer division truncates toward zero.
     */
    private void renderLightningEffect(Effect effect) {
        Vector2D startPosition = effect.getEffectStartPosition();
        double startX = startPosition.getXCoord();
        double startY = startPosition.getYCoord();
        int startCanvasX = state.projection.levelToCanvasXRound(startX, startY) + 27;
        int startCanvasY = state.projection.levelToCanvasYRound(startX, startY) + 27;
        Vector2D effectPosition = effect.getEffectEndPosition();
        double endX = effectPosition.getXCoord();
        double endY = effectPosition.getYCoord();
        int endCanvasX = state.projection.levelToCanvasXRound(endX, endY) + 27;
        int endCanvasY = state.projection.levelToCanvasYRound(endX, endY) + 27;

        int firstArcX = ((endCanvasX - startCanvasX) / 3) + startCanvasX + randomAdjustment();
        int firstArcY = ((endCanvasY - startCanvasY) / 3) + startCanvasY + randomAdjustment();
        drawLightningSegment(startCanvasX, startCanvasY, firstArcX, firstArcY);
        int secondArcX = ((endCanvasX - firstArcX) / 2) + firstArcX + randomAdjustment();
        int secondArcY = ((endCanvasY - firstArcY) / 2) + firstArcY + randomAdjustment();
        drawLightningSegment(firstArcX, firstArcY, secondArcX, secondArcY);
        drawLightningSegment(secondArcX, secondArcY, endCanvasX, endCanvasY);
    }

    /**
     * Each segment opens and closes its own Line batch on the shape renderer.
     */
    private void drawLightningSegment(int x1, int y1, int x2, int y2) {
        viewContext.shapeRenderer.begin(ShapeRenderer.ShapeType.Line);
        viewContext.shapeRenderer.line(localCoordinates.x + x1, localCoordinates.y + y1, localCoordinates.x + x2, localCoordinates.y + y2);
        viewContext.shapeRenderer.end();
    }

    /**
     * The magnitude is at least 2 because of Math.max, and the sign is chosen 50/50, so the result
     * is never zero.
     */
    private int randomAdjustment() {
        int offset = Math.max(2, Rand.randomInt(5));
        return Math.random() < 0.5 ? -offset : offset;
    }

    /**
     * Scans the room's tiles with inclusive bounds on both axes, so it covers width+1 columns and
     * height+1 rows. For example, column 4 with width 6 scans columns 4 through 10. Only tile
     * effects that have started and not yet finished are registered, using the plain animated
     * registration with a +10 shift.
     */
    private void renderAreaEffects(Room areaEffectRoom) {
        if (areaEffectRoom == null) {
            return;
        }
        int westCol = areaEffectRoom.getRoomCol();
        int northRow = areaEffectRoom.getRoomRow();
        int eastCol = westCol + areaEffectRoom.getRoomTileWidth();
        int southRow = northRow + areaEffectRoom.getRoomTileHeight();

        int x = (int) getX();
        int y = (int) getY();

        for (int col = westCol; col <= eastCol; col++) {
            for (int row = northRow; row <= southRow; row++) {
                LevelTile levelTile = state.level.getLevelTileByIndex(col, row);
                if (levelTile != null) {
                    Effect areaEffect = levelTile.getAreaEffect();
                    if (areaEffect != null && areaEffect.isEffectStarted() && !areaEffect.isEffectFinished()) {
                        AnimatedSprite animatedSprite = areaEffect.getAnimatedSprite();
                        int frameIndex = areaEffect.getFrameIndex();
                        int levelX = levelTile.getLevelX();
                        int levelY = levelTile.getLevelY();
                        int canvasX = state.projection.levelToCanvasXRound(levelX, levelY) + x + 10;
                        int canvasY = state.projection.levelToCanvasYRound(levelX, levelY) + y + 10;
                        renderManager.registerAnimatedSprite(animatedSprite, frameIndex, levelX, levelY, canvasX, canvasY, false);
                    }
                }
            }
        }
    }

    /**
     * Corpses come first because they are drawn directly. Then monsters, minions and adventurers
     * are registered in that order.
     */
    private void renderLevelCharacters() {
        renderLevelCorpses(state.monsterManager.getCorpses());
        renderLevelCharacterArray(state.monsterManager.getMonsters());
        renderAdventurerLevelCharacterArray(state.minionManager.getMinions());
        renderAdventurerLevelCharacterArray(state.adventurers);
    }

    /**
     * In the overworld, only minions and adventurers are shown, and monsters and corpses are not.
     */
    private void renderWorldCharacters() {
        renderWorldCharacterArray(state.minionManager.getMinions());
        renderWorldCharacterArray(state.adventurers);
    }

    /**
     * Positions use the world projection. Only MINION_BOSS gets the large, shifted sprite here,
     * and BOSS is not checked. The world coordinates are truncated to int when registered.
     */
    private void renderWorldCharacterArray(List<Character> characters) {
        int x = (int) getX();
        int y = (int) getY();
        int offset = 27;
        for (int i = characters.size() - 1; i >= 0; i--) {
            Character character = characters.get(i);
            double worldX = character.getPositionComponent().getWorldX();
            double worldY = character.getPositionComponent().getWorldY();
            int canvasX = x + state.projection.worldToCanvasX(worldX, worldY);
            int canvasY = y + state.projection.worldToCanvasY(worldX, worldY);
            Sprite sprite = character.getSprite();
            CharacterType characterType = character.getCharacterType();
            if (characterType == CharacterType.MINION_BOSS) {
                renderManager.registerLargeSprite(sprite, (int) worldX, (int) worldY, canvasX - offset, canvasY - offset, false);
            } else {
                renderManager.registerSprite(sprite, (int) worldX, (int) worldY, canvasX, canvasY, false);
            }
        }
    }

    /**
     * The text coordinates are relative to the widget, so the widget's position is added to them.
     * The font draws straight to the batch, after renderSprites, so text sits above all sprites.
     */
    private void renderInfoText() {
        List<InfoText> infoText = state.infoTextProcessor.getInfoText();
        if (!infoText.isEmpty()) {
            int x = (int) getX();
            int y = (int) getY();
            for (int i = 0, size = infoText.size(); i < size; i++) {
                InfoText currentText = infoText.get(i);
                font.draw(batch, currentText.getText(), currentText.getTextX() + x, currentText.getTextY() + y);
            }
        }
    }

    /**
     * Health bars are drawn after renderSprites, so they appear above every sprite. Monster bars
     * are always drawn. Minion and adventurer bars are drawn only while the encounter is still
     * running.
     */
    private void renderCharactersHealthBars() {
        batch.end();

        viewContext.shapeRenderer.setProjectionMatrix(batch.getProjectionMatrix());;
        localCoordinates.set(0 ,0);
        localToStageCoordinates(localCoordinates);

        renderCharacterHealth(state.monsterManager.getMonsters(), Color.RED);
        if (!state.encounter.isEncounterFinished()) {
            renderCharacterHealth(state.minionManager.getMinions(), minionHealthColor);
            renderCharacterHealth(state.adventurers, adventurerHealthColor);
        }

        batch.begin();
    }

    /**
     * Dead characters get no bar. Bosses use a higher bar offset (65 instead of 43). At full
     * health, one colored bar of width 30 is drawn. Otherwise a white 30-pixel background is drawn
     * first, and a colored bar is drawn over it with the width scaled by health/maxHealth and
     * truncated. For example, 15 of 40 health gives a ratio of 0.375 and a width of 11.
     */
    private void renderCharacterHealth(List<Character> characters, Color healthBarColor) {
        int width = 30;

        for (int i = 0, size = characters.size(); i < size; i++) {
            Character character = characters.get(i);
            if (!character.isCharacterDead()) {
                CharacterType characterType = character.getCharacterType();
                int offsetY;
                if (characterType == CharacterType.BOSS || characterType == CharacterType.MINION_BOSS) {
                    offsetY = 65;
                } else {
                    offsetY = 43;
                }
                double levelX = character.getPositionComponent().getLevelX();
                double levelY = character.getPositionComponent().getLevelY();
                int canvasX = state.projection.levelToCanvasXRound(levelX, levelY);
                int canvasY = state.projection.levelToCanvasYRound(levelX, levelY);
                CharacteristicsComponent characteristics = character.getCharacteristicsComponent();
                int health = characteristics.getCharacterHealth();
                int maxHealth = characteristics.getMaxHealthComponent().getTotalValue();
                if (health == maxHealth) {
                    renderHealthBar(canvasX, canvasY, width, healthBarColor, offsetY);
                } else {
                    renderHealthBar(canvasX, canvasY, width, Color.WHITE, offsetY);
                    double healthRatio = (double) health / maxHealth;
                    renderHealthBar(canvasX, canvasY, (int) (width * healthRatio), healthBarColor, offsetY);
                }
            }
        }
    }

    /**
     * Bars are 4 pixels tall and start 10 pixels right of the character's projected point. They
     * are placed relative to the widget's stage origin stored in localCoordinates. Each bar opens
     * and closes its own Filled batch.
     */
    private void renderHealthBar(int x, int y, int width, Color color, int offsetY) {
        int height = 4;
        int offsetX = 10;
        viewContext.shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
        viewContext.shapeRenderer.setColor(color);
        viewContext.shapeRenderer.rect(localCoordinates.x + x + offsetX, localCoordinates.y + y + offsetY, width, height);
        viewContext.shapeRenderer.end();
    }

    /**
     * Drawn inside the clip area, 10 and 20 pixels in from the widget's origin.
     */
    private void renderFps() {
        font.draw(batch, "fps: " + state.currentFps, getX() + 10, getY() + 20);
    }

    /**
     * The manager is reset before anything is registered, so sprites from the previous frame are
     * dropped even when the world is not initialized. In both modes, every registration must
     * happen before renderSprites, because anything registered afterwards would not be drawn this
     * frame. The fps counter is shown whenever it is enabled, even before the world is
     * initialized.
     */
    private void renderWorld() {
        renderManager.resetForFrame(batch);
        if (state.world.isWorldInitialized()) {
            if (state.worldActive) {
                renderWorldTerrain();
                renderWorldCharacters();
                renderManager.renderSprites(batch);
                if (state.gameOptions.isInfoTextVisible()) {
                    renderInfoText();
                }
            } else {
                renderLevelTerrain();
                renderGoldDrops();
                renderScrollDrops();
                renderPotionDrops();
                renderItemDrops();
                renderTreasureChests();
                renderLevelCharacters();
                // Effects for all three groups are registered after the characters themselves.
                renderCharacterEffects(state.monsterManager.getMonsters());
                renderCharacterEffects(state.minionManager.getMinions());
                renderCharacterEffects(state.adventurers);
                renderSpecialEffects();
                renderManager.renderSprites(batch);
                renderCharactersHealthBars();
                if (state.gameOptions.isInfoTextVisible()) {
                    renderInfoText();
                }
            }
        }
        if (state.gameOptions.isFpsVisible()) {
            renderFps();
        }
    }
}
