/*
 * Holds one cell of the level grid: its fixed column and row, a map cell kind, three sprite layers
 * and a holder for area effects. resetLevelTile puts the tile back to an empty cell with no
 * sprites and no effects, so the same object can be reused for a later level. Its level position
 * comes from column and row at 26 units per tile.
 */
package com.solnevan.c2.model.level;

import com.badlogic.gdx.utils.Array;
import com.solnevan.c2.model.effect.Effect;
import com.solnevan.c2.sprite.StaticSprite;
import com.solnevan.c2.util.Log;

public class LevelTile {

  private StaticSprite decorationSprite;
  private StaticSprite secondDecorationSprite;
  private StaticSprite terrainSprite;

  private MapGridCell mapGridCell;
  private final AreaEffectHolder areaEffectHolder;
  private final int levelCol;
  private final int levelRow;

  /**
   * A new tile starts as an EMPTY cell with no sprites. Its column and row never change.
   */
  public LevelTile(int levelCol, int levelRow) {
    this.mapGridCell = MapGridCell.EMPTY;
    this.levelCol = levelCol;
    this.levelRow = levelRow;

    this.areaEffectHolder = new AreaEffectHolder();
  }

  public void resetLevelTile() {
    this.terrainSprite = null;
    this.decorationSprite = null;
    this.secondDecorationSprite = null;
    this.mapGridCell = MapGridCell.EMPTY;

    resetEffects();
  }

  public void resetEffects() {
    areaEffectHolder.clear();
  }

  public MapGridCell getMapGridCell() {
    return mapGridCell;
  }

  public void setMapGridCell(MapGridCell mapGridCell) {
    this.mapGridCell = mapGridCell;
  }

  public int getLevelCol() {
    return levelCol;
  }

  public int getLevelRow() {
    return levelRow;
  }

  // Tiles are 26 units wide and high.
  public int getLevelX() {
    // For example, column 3 gives x = 78, the left edge that Level.getLevelCol maps back to column
    // 3.
    return levelCol * 26;
  }

  public int getLevelY() {
    return levelRow * 26;
  }


  public StaticSprite getTerrainSprite() { return terrainSprite; }

  public void setTerrainSprite(StaticSprite terrainSprite) { this.terrainSprite = terrainSprite; }

  public StaticSprite getDecorationSprite() {return decorationSprite; }

  public void setDecorationSprite(StaticSprite decorationSprite) { this.decorationSprite = decorationSprite; }

  public StaticSprite getSecondDecorationSprite() {return secondDecorationSprite; }

  public void setSecondDecorationSprite(StaticSprite decorationSprite) { this.secondDecorationSprite = decorationSprite; }

  public Array<Effect> getAreaEffects() {
    return areaEffectHolder.getEffects();
  }

  /**
   * The index refers to the array returned by getAreaEffects.
   */
  public void removeAreaEffectAtIndex(int index) {
    areaEffectHolder.removeEffect(index);
  }

  public void addAreaEffect(Effect effect) {
    // A null effect is logged and ignored.
    if (effect == null) {
      Log.error("LevelTile.addAreaEffect() null effect");
      return;
    }

    // Finished effects are purged before the capacity check, so they do not take up room that a
    // new effect could use.
    areaEffectHolder.clearFinishedEffects();

    if (isEffectsFull()) {
      // When the holder is still full, the new effect is dropped without notice.
      return;
    }

    areaEffectHolder.addEffect(effect);
  }

  public boolean isEffectsFull() {
    return areaEffectHolder.isFull();
  }
}
