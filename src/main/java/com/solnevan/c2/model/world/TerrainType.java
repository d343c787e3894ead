/*
 * Lists the terrain kinds, each with a one-letter code that matches keys such as "GGGG" for GRASS.
 */
package com.solnevan.c2.model.world;

public enum TerrainType {
    OCEAN ("O"),
    GRASS ("G"),
    DESERT ("D"),
    POND ("P"),
    SNOW ("S"),
    ICE ("I"),
    LAVA ("L"),
    STONE ("T");

    private final String code;

    TerrainType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
