/*
 * Immutable bundle of four flags that say which optional views are available; they are fixed at
 * construction and only read back through the getters.
 */
package com.solnevan.c2.model.gameWorld;

public class ViewSettings {
  private final boolean pityButtonSupported;
  private final boolean dungeonScreenSupported;
  private final boolean monstersScreenSupported;
  private final boolean challengeCastleMapSupported;

  /**
   * All four parameters are booleans taken by position, so swapping two arguments still compiles
   * but turns on the wrong view.
   */
  public ViewSettings(boolean pityButtonSupported,
                      boolean dungeonScreenSupported,
                      boolean monstersScreenSupported,
                      boolean challengeCastleMapSupported) {
    this.pityButtonSupported = pityButtonSupported;
    this.dungeonScreenSupported = dungeonScreenSupported;
    this.monstersScreenSupported = monstersScreenSupported;
    this.challengeCastleMapSupported = challengeCastleMapSupported;
  }

  public boolean isPityButtonSupported() {
    return pityButtonSupported;
  }

  public boolean isDungeonScreenSupported() {
    return dungeonScreenSupported;
  }

  public boolean isMonstersScreenSupported() {
    return monstersScreenSupported;
  }

  public boolean isChallengeCastleMapSupported() {
    return challengeCastleMapSupported;
  }

}
