/*
 * Maps the two game worlds to integer codes and back.
 */
package com.solnevan.c2.model.gameWorld;

public enum WorldIdentifier {
  CLASSIC(0),
  CHALLENGE(1),
  ;

  private final int code;

  WorldIdentifier(int code) {
    this.code = code;
  }

  public int getCode() {
    return code;
  }

  /**
   * Unknown codes, such as 2, return null instead of throwing.
   */
  public static WorldIdentifier fromCode(int code) {
    for (WorldIdentifier worldIdentifier : WorldIdentifier.values()) {
      if (worldIdentifier.getCode() == code) {
        return worldIdentifier;
      }
    }
    return null;
  }
}
