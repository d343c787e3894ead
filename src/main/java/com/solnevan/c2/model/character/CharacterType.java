/*
 * Lists the character types, each with an integer code; getCharacterType turns a code back into
 * its constant.
 */
package com.solnevan.c2.model.character;

public enum CharacterType {
    ADVENTURER(0),
    MINION(1),
    MONSTER(2),
    GUARDIAN(3),
    BOSS(4),
    SCROLL(5),
    MINION_BOSS(6);

    private final int code;

    CharacterType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * Returns the first constant whose code matches, or null for an unknown code such as 7.
     */
    public static CharacterType getCharacterType(int code) {
        CharacterType result = null;

        CharacterType[] characterModes = CharacterType.values();
        for (int i = 0; i < characterModes.length; i += 1) {
            if (characterModes[i].getCode() == code) {
                result = characterModes[i];
                break;
            }
        }
        return result;
    }
}
